/*
 * Drives CountActivity's statistics pages the way a member reaches them, under Robolectric on a
 * tall phone-width screen. Each test logs in through LoginActivity, navigates from the user tab,
 * the home grid or the org tab, and compares shown texts, chart models and private view fields
 * with figures that follow from the server's seeded data. Some tests first add rows to the
 * server's store while holding its lock, then let the screen fetch them. Jobs.waitFor guards each
 * step whose view fills in only after an answer comes back. The helpers switch pages through the
 * right-hand drawer, confirm the organisation picker and flatten view trees into lists of strings
 * to compare.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * The statistics pages of CountActivity, reached from the user tab, the home
 * grid and the org tab, through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StatisticsJobsTest {
    /**
     * Taken afresh from Jobs.server() before each test; every write to its store() here happens
     * inside a block synchronized on that store object.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void assessmentRankingsByScopePeriodAndExamFromTheUserTab() throws Exception {
        // Logs in with a second account rather than Jobs.PHONE; the names each ranking scope lists
        // below depend on which member this is.
        MainActivity main = login("13800000002");
        Jobs.click(main, R.id.action_user);
        Jobs.click(main, R.id.ll_assessment_info);
        CountActivity count = Jobs.next(main, CountActivity.class);
        // The pager exists only once the assessment page is inflated, so it is looked up after
        // this wait; page(pager, 0) then reads the first tab's fragment view.
        Jobs.waitFor("the assessment page", () -> count.findViewById(R.id.viewpager) != null);
        ViewPager pager = count.findViewById(R.id.viewpager);
        Jobs.waitFor("committee ranking", () -> page(pager, 0).contains("赵丽"));
        assertEquals("考核排行", text(count, R.id.toolbar_title));

        Jobs.click(count, R.id.tv_branch);
        // The wait needs both conditions: a branch name alone could pass while the committee list
        // is still shown, so the committee-only name must be gone too.
        Jobs.waitFor("branch ranking", () -> !page(pager, 0).contains("赵丽") && page(pager, 0).contains("李红梅"));
        assertTrue(page(pager, 0).containsAll(Arrays.asList("王志强", "孙立平")));
        assertFalse(page(pager, 0).contains("张建国"));
        Jobs.click(count, R.id.tv_year);
        // With the year period chosen, the period label shows only the current year plus the 年
        // suffix, with no month.
        assertEquals(LocalDate.now().getYear() + "年", text(count, R.id.tv_count_time));

        // Tab labels are plain texts; clickable() climbs to the ancestor that takes the click.
        Jobs.click(clickable(Jobs.find(pager.getRootView(), "考试排行")));
        Jobs.waitFor("exam ranking", () -> page(pager, 1).containsAll(Arrays.asList("李红梅", "07分00秒", "王志强", "10分00秒")));
        // Before an exam is chosen the exam page counts both listed members, and it hides the date
        // row that the study page shows again at the end.
        assertEquals("2人", text(count, R.id.tv_k_number));
        assertEquals(View.GONE, count.findViewById(R.id.ll_date).getVisibility());
        // the exams to filter by come in their own answer: the button opens them once they are back
        Jobs.waitFor("the exams to filter by", () -> {
            // Clicking inside the condition retries the filter button on each check, so a click
            // made before the exams arrived does not leave the test waiting on an empty dialog.
            Jobs.click(count, R.id.bt_brush);
            Dialog exams = ShadowDialog.getLatestDialog();
            return exams != null && exams.isShowing()
                    && Jobs.find(exams.getWindow().getDecorView(), "党史知识竞赛") != null;
        });
        Jobs.click(clickable(Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "党史知识竞赛")));
        // Filtering to that exam leaves a single taker, so the count drops from 2人 to 1人.
        Jobs.waitFor("chosen exam", () -> page(pager, 1).contains("张建国"));
        assertEquals("1人", text(count, R.id.tv_k_number));

        Jobs.click(clickable(Jobs.find(pager.getRootView(), "学习排行")));
        Jobs.waitFor("study ranking", () -> page(pager, 2).contains("李红梅"));
        // The study ranking is the third pager page and brings the date row back.
        assertEquals(View.VISIBLE, count.findViewById(R.id.ll_date).getVisibility());
    }

    @Test
    public void branchIndicatorsFromTheHomeGridForTheOwnAndAChosenOrganisation() throws Exception {
        // Jobs.PHONE's member belongs to the organisation named first in the figures below, which
        // the page shows by default.
        MainActivity main = login(Jobs.PHONE);
        // The grid's tiles come with a server answer, so the wait checks both the container and
        // the tile text before clicking.
        Jobs.waitFor("the home grid", () -> main.findViewById(R.id.lay_col) != null
                && Jobs.find(main.findViewById(R.id.lay_col), "党建数据") != null);
        Jobs.click(clickable(Jobs.find(main.findViewById(R.id.lay_col), "党建数据")));
        CountActivity count = Jobs.next(main, CountActivity.class);
        // 60% depends on the member counts, so seeing it means the indicators are filled in.
        Jobs.waitForText(count, "60%");
        assertEquals("支部相关指标", text(count, R.id.toolbar_title));
        // texts() joins the fields as List.toString does. The shares follow from 5 members: 3 of 5
        // is 60% and 2 of 5 is 40%.
        assertEquals("[七一云党委, 5, 5, 60%, 3人, 40%, 2人, 2人, 2人, 1人]", texts(count, R.id.tv_org, R.id.tv_number_part,
                R.id.tv_number, R.id.tv_sex_man, R.id.tv_sex_man_number, R.id.tv_sex_wom, R.id.tv_sex_wom_number,
                R.id.tv_deu_title1, R.id.tv_deu_title2, R.id.tv_deu_title3));
        // The progress bar takes the same 60 as the first percentage.
        assertEquals(60, ((ProgressBar) count.findViewById(R.id.progesss)).getProgress());
        // The three wave views keep their level in a private mProgress, read by reflection; 40, 40
        // and 20 are the counts 2, 2 and 1 above, each out of 5.
        assertEquals("[40, 40, 20]", "[" + field(count.findViewById(R.id.dynamicWave1), "mProgress") + ", "
                + field(count.findViewById(R.id.dynamicWave2), "mProgress") + ", "
                + field(count.findViewById(R.id.dynamicWave3), "mProgress") + "]");
        // The age slices are shares, so their values must add up to 100; the 0.01 tolerance
        // absorbs float rounding.
        float ages = 0;
        for (SliceValue slice : ((PieChartView) count.findViewById(R.id.pie_chart)).getPieChartData().getValues()) {
            ages += slice.getValue();
        }
        assertEquals(100f, ages, 0.01f);

        Jobs.click(count, R.id.ll_select_org);
        // Confirming without moving the wheel takes the picker's default entry, which the figures
        // below show to be a branch.
        confirmPicker();
        // 67% is a share of the branch's 3 members: 2 of 3 is 66.7%, shown rounded.
        Jobs.waitForText(count, "67%");
        assertEquals("[机关第一党支部, 2, 3, 1人, 2人, 0人]", texts(count, R.id.tv_org, R.id.tv_number_part,
                R.id.tv_number, R.id.tv_deu_title1, R.id.tv_deu_title2, R.id.tv_deu_title3));
    }

    @Test
    public void studyTimeByWeekForAChosenOrganisationAndWeek() throws Exception {
        // The log is stamped now in epoch seconds, so it falls in the current week's data; the
        // expected columns below include it.
        synchronized (server.store()) {
            JsonObject log = new JsonObject();
            log.addProperty("id", 100);
            log.addProperty("uid", 2);
            log.addProperty("learn_duration", 7200);
            log.addProperty("create_time", System.currentTimeMillis() / 1000);
            server.store().table("study_logs").add(log);
        }
        CountActivity count = statistics();
        drawer(count, R.id.action_study_time);
        ColumnChartView chart = count.findViewById(R.id.chart);
        // columns() rounds each column's first value to whole per cent, so the check tolerates
        // small float error.
        Jobs.waitFor("this week", () -> columns(chart).equals(Arrays.asList(80, 0, 0, 20)));
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        // The default week runs from this week's Monday in the system zone to the Sunday six days
        // later, each date as yyyy/MM/dd.
        LocalDate monday = LocalDate.now(ZoneId.systemDefault()).with(DayOfWeek.MONDAY);
        assertEquals(monday.format(day) + "-" + monday.plusDays(6).format(day), text(count, R.id.tv_study_time));

        Jobs.click(count, R.id.ll_select_org);
        confirmPicker();
        // For the branch the same week's columns change to 67 and 33.
        Jobs.waitFor("the branch", () -> columns(chart).equals(Arrays.asList(67, 0, 0, 33)));
        assertEquals("机关第一党支部", text(count, R.id.tv_org));
        // The week dialog's entries use the same from-to label format, so the week two back is
        // found by its exact text.
        Jobs.click(count, R.id.ll_brush);
        String weeks = monday.minusWeeks(2).format(day) + "-" + monday.minusWeeks(2).plusDays(6).format(day);
        Jobs.click(clickable(Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), weeks)));
        // Two weeks back only the first column has data, so it takes all 100 per cent.
        Jobs.waitFor("two weeks ago", () -> columns(chart).equals(Arrays.asList(100, 0, 0, 0)));
        assertEquals(weeks, text(count, R.id.tv_study_time));
    }

    @Test
    public void organisationLifeByStateAndClassForAChosenMonthFromTheOrgTab() throws Exception {
        MainActivity main = login(Jobs.PHONE);
        Jobs.click(main, R.id.action_org);
        // the org tab's buttons come with the server's answer
        Jobs.waitFor("the org tab", () -> main.findViewById(R.id.im_data) != null);
        Jobs.click(main, R.id.im_data);
        CountActivity count = Jobs.next(main, CountActivity.class);
        // the first page is shown once the organisations are back
        Jobs.waitFor("the first page", () -> "支部相关指标".equals(text(count, R.id.toolbar_title)));
        // Two meetings fall in the month picked below and one in the month before it, so only two
        // should count; each lasts two hours and is long over.
        synchronized (server.store()) {
            meeting(101, 151, 9, "2020-12-10T09:00:00Z");
            meeting(102, 152, 12, "2020-12-20T09:00:00Z");
            meeting(103, 150, 10, "2020-11-20T09:00:00Z");
        }
        drawer(count, R.id.action_lift);
        assertEquals("组织生活统计", text(count, R.id.toolbar_title));
        // Until a month is chosen the page shows the empty-list text.
        Jobs.waitForText(count, "暂无数据");
        Jobs.click(count, R.id.ll_select_time);
        // Only the year and month matter here; the label below shows them without a day.
        Jobs.pickDate(2020, 12, 1);
        Jobs.waitForText(count, "已召开");
        assertEquals("2020年12月", text(count, R.id.tv_time));
        // Both meetings of the month are over, so held is 2 of 2, 100%, and not started is 0 of 2,
        // 0%.
        assertTrue(Jobs.texts(count).containsAll(Arrays.asList("未开始", "0次", "0%", "已召开", "2次", "100%")));
        // The right arrow switches to the by-class figures: the two meetings have different
        // class_id values, so each counts once, 1 of 2, 50%; this is the last view, so the arrow
        // turns disabled.
        Jobs.click(count, R.id.im_right);
        assertTrue(Jobs.texts(count).containsAll(Arrays.asList("支部党员大会", "党课", "1次", "50%")));
        assertFalse(Jobs.texts(count).contains("已召开"));
        assertFalse(count.findViewById(R.id.im_right).isEnabled());
        Jobs.click(count, R.id.im_left);
        assertTrue(Jobs.texts(count).contains("已召开"));
        // Back on the by-state view the pie's third slice holds the 2 held meetings.
        assertEquals(2f, ((PieChartView) count.findViewById(R.id.pie_chart)).getPieChartData().getValues().get(2).getValue(), 0f);
    }

    @Test
    public void partyDuesOfTheMonthByMembersAndAmountAndOfAChosenMonth() throws Exception {
        CountActivity count = statistics();
        drawer(count, R.id.action_money);
        // (40.0%) marks the members view loaded: 2 of 5 members paid.
        Jobs.waitForText(count, "(40.0%)");
        int[] figures = {R.id.tv_title, R.id.tv_count_number, R.id.tv_proportion, R.id.tv_un_count_number, R.id.tv_unproportion};
        assertEquals("[已交党员, 2人, (40.0%), 3人, (60.0%)]", texts(count, figures));
        View arc = count.findViewById(R.id.arcProgressBar);
        // The arc keeps its texts and level in private fields: its second text is the member total
        // and its progress grows with the paid share, 200.0 at 40%.
        assertEquals("5人 200.0", field(arc, "mSecondText") + " " + field(arc, "mProgress"));
        Jobs.click(count, R.id.im_right);
        // The right arrow switches from members to money: 80 of 125 yuan is 64.0% and 45 is 36.0%,
        // and the arc's progress moves to 320.0.
        assertEquals("[已交党费, 80元, (64.0%), 45元, (36.0%)]", texts(count, figures));
        assertEquals("125元 320.0", field(arc, "mSecondText") + " " + field(arc, "mProgress"));

        Jobs.click(count, R.id.ll_time);
        Jobs.pickDate(2020, 12, 1);
        // Nobody paid in the chosen month, so the awaited share is (0.0%) of that month's 4
        // members.
        Jobs.waitForText(count, "(0.0%)");
        assertEquals("2020年12月", text(count, R.id.tv_time));
        assertEquals("[已交党员, 0人, (0.0%), 4人, (100.0%)]", texts(count, figures));
    }

    /**
     * Logs in as a member would, with Jobs.PASSWORD; Account::isLogin is awaited because the
     * answer arrives later, and MainActivity is then started on its own.
     */
    private MainActivity login(String phone) throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.type(login, R.id.edit_phone, phone);
        Jobs.type(login, R.id.edit_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitFor("login", Account::isLogin);
        return Jobs.start(MainActivity.class, null);
    }

    /** The statistics screen as the user tab opens it, for the committee's secretary. */
    private CountActivity statistics() throws Exception {
        MainActivity main = login(Jobs.PHONE);
        Jobs.click(main, R.id.action_user);
        Jobs.click(main, R.id.ll_assessment_info);
        CountActivity count = Jobs.next(main, CountActivity.class);
        // the drawer lists the page titles too: the toolbar's tells the page shown
        Jobs.waitFor("the assessment page", () -> "考核排行".equals(text(count, R.id.toolbar_title)));
        return count;
    }

    /** Opens the drawer from the toolbar and picks a page in it. */
    private static void drawer(CountActivity count, int page) throws Exception {
        // The toolbar's action_count item opens the right-hand drawer; performing the page's menu
        // item switches the page, and idling the main looper runs the posted work so the new page
        // is in place on return.
        shadowOf(count).clickMenuItem(R.id.action_count);
        ((NavigationView) count.findViewById(R.id.navigation_view_right)).getMenu().performIdentifierAction(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The picker's confirm button carries one of two labels, so the first is tried and the second
     * used when it is absent.
     */
    private static void confirmPicker() throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        View confirm = Jobs.find(picker.getWindow().getDecorView(), "确认");
        Jobs.click(confirm != null ? confirm : Jobs.find(picker.getWindow().getDecorView(), "确定"));
    }

    private void meeting(int id, int org, int type, String start) {
        // Turns an ISO-8601 instant into epoch seconds, the unit the table uses, and sets the end
        // two hours (7200 s) later; callers hold the store's lock.
        long time = java.time.Instant.parse(start).getEpochSecond();
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("org_id", org);
        m.addProperty("class_id", type);
        m.addProperty("start_time", time);
        m.addProperty("end_time", time + 7200);
        server.store().table("meetings").add(m);
    }

    /**
     * Found views are often plain texts inside a row or tab; this climbs parents to the nearest
     * view that takes clicks.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts shown on a page of the assessment's pager. */
    private static List<String> page(ViewPager pager, int position) {
        List<String> out = new ArrayList<>();
        // Reads the fragment the adapter holds for that position and gathers the texts of its
        // view.
        collect(((BaseFragmentAdapter) pager.getAdapter()).getItem(position).getView(), out);
        return out;
    }

    /**
     * Depth-first in child order, so texts come out in layout order; views that are neither texts
     * nor groups add nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The columns of the chart, in whole per cent. */
    private static List<Integer> columns(ColumnChartView chart) {
        List<Integer> out = new ArrayList<>();
        for (Column column : chart.getColumnChartData().getColumns()) {
            // Math.round on each column's first value turns, for example, 66.67 into 67.
            out.add(Math.round(column.getValues().get(0).getValue()));
        }
        return out;
    }

    private static String text(CountActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the List.toString form, e.g. "[a, 2, 60%]", so several fields compare in one assert.
     */
    private static String texts(CountActivity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(activity, id));
        }
        return out.toString();
    }

    /**
     * getDeclaredField looks only at the target's own class, not its superclasses, so the field
     * must be declared there.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
