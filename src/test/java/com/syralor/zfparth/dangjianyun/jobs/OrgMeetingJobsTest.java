/*
 * Drives the organisation tab, the meetings list, a meeting's detail and the minutes form through
 * the app's real activities under Robolectric, against a StubServer whose in-memory store the
 * tests seed or read back. Each test starts logged in, opens screens through Jobs, and polls with
 * Jobs.waitFor or waitForText until the expected text shows, then checks what the screens started
 * or what they wrote into the store's tables. Every test touches the store only inside a
 * synchronized block on the store object. The private helpers reach into library and framework
 * internals by reflection to run a load-more and to find the topmost window.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollActivity;
import com.syralor.zfparth.dangjianyun.activity.org.manage.PartyManagerActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgReportInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.PublishMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.money.OrgMoneyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.monitor.MonitorActivity;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.org.oneself.OneselfActivity;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.org.possy.OrgPossyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.system.OrgSystemActivity;
import com.syralor.zfparth.dangjianyun.activity.user.OrgActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.FileInfoActivity;
import com.syralor.zfparth.stub.server.StubServer;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The org tab, meetings and their minutes, as the seeded member 张建国
 * (organisation 150: invited to 七月专题党课, with submitted minutes, and 党委委员会议, with draft
 * minutes).
 */
@RunWith(RobolectricTestRunner.class)
public class OrgMeetingJobsTest {
    /**
     * Set again before every test; the tests read rows from its store, add rows to it and edit
     * them.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Fetched before logging in, so each test's store reads and edits go to the server that
        // Jobs returns.
        server = Jobs.server();
        Jobs.login();
    }

    @Test
    public void orgTabShowsItsSectionsAndOpensTheirScreens() throws Exception {
        // Held for the whole loop, so the 21 rows go into the meetings table as one change under
        // the store's lock.
        synchronized (server.store()) {
            // older meetings of the member's organisation: the tab's list gets a second page
            for (int n = 1; n <= 21; n++) {
                JsonObject m = new JsonObject();
                // Ids run from 101 to 121 and are paired with organisation 150, the member's own.
                m.addProperty("id", 100 + n);
                m.addProperty("org_id", 150);
                m.addProperty("class_id", 9);
                m.addProperty("name", "学习例会" + n);
                m.addProperty("start_time", 1700000000 - n * 86400);
                // Every added meeting lasts 3600 s, its end_time one hour after its start_time.
                m.addProperty("end_time", 1700003600 - n * 86400);
                m.addProperty("create_time", 1690000000);
                m.add("party_ids", new JsonArray());
                m.add("accessory", new JsonArray());
                server.store().table("meetings").add(m);
            }
        }
        MainActivity main = orgTab();
        Jobs.waitForText(main, "学习例会18");
        assertTrue(Jobs.texts(main).containsAll(Arrays.asList("1/2", "近期会议",
                "党委会议室", "统计数据", "我的组织", "党员管理")));
        // Its absence shows that the list is paged rather than loaded whole.
        assertFalse(Jobs.texts(main).contains("学习例会19"));
        // Runs the listener's load-more directly, which stands in for a pull-up gesture.
        loadMore(main.findViewById(R.id.refreshLayout));
        Jobs.waitForText(main, "学习例会21");

        ViewGroup banner = main.findViewById(R.id.lay_org_banner).findViewById(R.id.banner_pager);
        Jobs.click(banner.getChildAt(0));
        // The banner passes its image's address in the "key" extra, and the address points under
        // the server's files/ path.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("key")
                .startsWith(server.baseUrl() + "files/banner-"));

        // Pairs with screens by index, so the two arrays must keep the same length and order.
        String[] items = {"党的会议", "活动报名", "党务公开", "群众监督", "工作计划", "通知发布", "阵地建设",
                "制度建设", "自身建设", "经费保障"};
        Class<?>[] screens = {OrgMeetActivity.class, OrgEnrollActivity.class, OrgPartyActivity.class,
                MonitorActivity.class, OrgPlanActivity.class, OrgNotesActivity.class, OrgPossyActivity.class,
                OrgSystemActivity.class, OneselfActivity.class, OrgMoneyActivity.class};
        for (int i = 0; i < items.length; i++) {
            Jobs.clickText(main, items[i]);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // activity its own click started.
            assertStarted(main, screens[i]);
        }
        // Pairs with targets by index, in the same way as items and screens.
        int[] buttons = {R.id.im_data, R.id.im_org, R.id.im_ma};
        Class<?>[] targets = {CountActivity.class, OrgActivity.class, PartyManagerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Jobs.click(main, buttons[i]);
            assertStarted(main, targets[i]);
        }
        Jobs.clickText(main, "学习例会21");
        // Jobs.next picks up the detail screen that the click on the oldest added meeting started.
        Jobs.waitForText(Jobs.next(main, OrgMeetInfoActivity.class), "支部党员大会");
        Jobs.clickText(main, "党委会议室");
        Jobs.waitForText(Jobs.next(main, OrgMeetInfoActivity.class), "研究部署下半年党建工作");
        RecyclerView recent = main.findViewById(R.id.lay_org_meet).findViewById(R.id.recycler);
        // The footer sits after the last item, so the list is scrolled to the end to lay it out
        // before it is clicked.
        recent.scrollToPosition(recent.getAdapter().getItemCount() - 1);
        Jobs.waitForText(main, "更多会议");
        Jobs.clickText(main, "更多会议");
        assertStarted(main, OrgMeetActivity.class);

        // the notices scroll by: the one shown opens
        TextView notice = (TextView) ((ViewGroup) main.findViewById(R.id.sb_demographic)).getChildAt(0);
        // Read before the click, because the notice strip scrolls and the same view may show
        // another title later.
        String title = notice.getText().toString();
        assertTrue(title.startsWith("关于"));
        Jobs.click(notice);
        Jobs.waitForText(Jobs.next(main, OrgNoteInfoActivity.class), title);
    }

    @Test
    public void aFewMeetingsStillShowInTheTabsList() throws Exception {
        // The container's lookup is a single step; the wait below then searches only inside it for
        // both meeting names.
        View list = orgTab().findViewById(R.id.lay_org_type_4);
        Jobs.waitFor("the org's two meetings", () -> Jobs.find(list, "七月专题党课") != null
                && Jobs.find(list, "党委委员会议") != null);
    }

    @Test
    public void meetingsByClassOpenWithAttachmentsAndTakeAnAnswer() throws Exception {
        OrgMeetActivity meet = meetings();
        Jobs.waitForText(meet, "党委委员会议");
        // the class filter opens once the classes are back from the server
        Jobs.waitFor("the class popup", () -> {
            Jobs.click(meet, R.id.ll_brush);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // The popup's content is the newest root view, so the class is chosen there.
        Jobs.clickText(newestWindow(), "党课");
        Jobs.waitFor("the 党课 class only", () -> !Jobs.texts(meet).contains("党委委员会议")
                && Jobs.texts(meet).contains("七月专题党课"));

        Jobs.clickText(meet, "七月专题党课");
        OrgMeetInfoActivity info = Jobs.next(meet, OrgMeetInfoActivity.class);
        Jobs.waitForText(info, "党员活动室");
        Jobs.clickText(info, "党课讲稿.pdf");
        FileInfoActivity file = Jobs.next(info, FileInfoActivity.class);
        Jobs.waitForText(file, server.baseUrl() + "files/meeting-2-lecture.txt");

        // Accepting the invitation hides the decline button, disables the accept button and stores
        // status 1 for meeting 2.
        Jobs.click(info, R.id.bt_sure);
        Jobs.waitFor("the answer shown", () -> info.findViewById(R.id.bt_cancel).getVisibility() == View.GONE);
        assertFalse(info.findViewById(R.id.bt_sure).isEnabled());
        assertEquals(1, answer(2));
    }

    @Test
    public void minutesListedAndOpened() throws Exception {
        OrgMeetActivity meet = meetings();
        // Switches the list to minutes, which shows the 我发布的 heading.
        Jobs.click(meet, R.id.rb_report);
        Jobs.waitForText(meet, "我发布的");
        Jobs.waitForText(meet, "党委委员会议");
        Jobs.clickText(meet, "七月专题党课");
        OrgReportInfoActivity report = Jobs.next(meet, OrgReportInfoActivity.class);
        Jobs.waitForText(report, "七月专题党课学习纪要");
        assertTrue(Jobs.texts(report).containsAll(Arrays.asList("张建国、李红梅、王志强、赵丽、孙立平",
                "党委书记围绕党章党规讲授专题党课，全体党员参加学习并交流体会。", "党课讲稿.pdf")));
    }

    @Test
    public void minutesWrittenWithPhotosAndSubmitted() throws Exception {
        OrgMeetActivity meet = meetings();
        Jobs.click(meet, R.id.btn_action);
        PublishMeetActivity form = Jobs.next(meet, PublishMeetActivity.class);
        // Picks 党委委员会议, whose minutes (meeting 4) are a draft, so the form fills in with the draft
        // content.
        pickMeeting(form);
        Jobs.waitForText(form, "会议研究了下半年党建工作安排（草稿）。");
        // Expands the participant line, which then reads in full and offers 收起.
        Jobs.click(form, R.id.tv_open);
        assertTrue(Jobs.texts(form).containsAll(Arrays.asList("张建国,李红梅,赵丽,", "收起")));
        ArrayList<AlbumFile> photos = new ArrayList<>();
        photos.add(photo(form, "a.png"));
        photos.add(photo(form, "b.png"));
        // Hands the form the pictures as the album picker's result would; the form then uploads
        // them behind a dialog.
        form.selectImage(photos);
        Jobs.waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        Jobs.type(form, R.id.edit_title, "党委委员会议纪要（定稿）");
        Jobs.click(form, R.id.bt_sure);
        Jobs.waitForToast("上传成功");
        assertTrue(form.isFinishing());
        // After submitting, meeting 4's minutes row has status 1, the typed theme and two picture
        // addresses on the server.
        JsonObject minutes = minutesOf(4);
        assertEquals(1, minutes.get("status").getAsInt());
        assertEquals("党委委员会议纪要（定稿）", minutes.get("theme").getAsString());
        assertEquals(2, minutes.getAsJsonArray("picture").size());
        assertTrue(minutes.getAsJsonArray("picture").get(0).getAsString().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void minutesButtonsNeedMeetingTitleAndContentAndClearEmptiesTheForm() throws Exception {
        PublishMeetActivity form = Jobs.start(PublishMeetActivity.class, null);
        View save = form.findViewById(R.id.bt_cancel);
        View submit = form.findViewById(R.id.bt_sure);
        Jobs.type(form, R.id.edit_title, "标题");
        Jobs.type(form, R.id.edit_content, "内容");
        // With no meeting picked, title and content alone leave both buttons disabled.
        assertFalse(save.isEnabled() || submit.isEnabled());
        pickMeeting(form);
        // Picking the meeting also fills in its draft minutes' title, which is why both buttons
        // turn on here.
        Jobs.waitForText(form, "党委委员会议纪要");
        assertTrue(save.isEnabled() && submit.isEnabled());
        // Emptying the content turns both buttons off again.
        Jobs.type(form, R.id.edit_content, "");
        assertFalse(save.isEnabled() || submit.isEnabled());
        Jobs.type(form, R.id.edit_content, "内容");
        assertTrue(submit.isEnabled());
        // Clearing drops the meeting and its participants as well as the text, so both buttons are
        // off again.
        Jobs.click(form, R.id.clear);
        assertFalse(save.isEnabled() || submit.isEnabled());
        assertFalse(Jobs.texts(form).contains("党委委员会议"));
        assertFalse(Jobs.texts(form).contains("张建国,李红梅,赵丽,"));
    }

    @Test
    public void minutesTakeAtMostNinePhotos() throws Exception {
        PublishMeetActivity form = Jobs.start(PublishMeetActivity.class, null);
        GridView grid = form.findViewById(R.id.gridView);
        ArrayList<AlbumFile> photos = new ArrayList<>();
        // Eight photos give nine cells: the eight pictures plus the add cell at position 8, which
        // opens the album or cancel popup.
        for (int i = 0; i < 8; i++) {
            photos.add(photo(form, i + ".png"));
        }
        form.selectImage(photos);
        Jobs.waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(9, grid.getAdapter().getCount());
        tapCell(grid, 8);
        View popup = newestWindow();
        assertTrue(popup.findViewById(R.id.btn_album) != null);
        // Dismissed, so that the next newestWindow call finds whatever the later tap opens.
        Jobs.click(popup.findViewById(R.id.btn_cancel));

        form.selectImage(new ArrayList<>(Collections.singletonList(photo(form, "8.png"))));
        Jobs.waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        // After a ninth photo the count stays at 9, and a tap on cell 8 no longer offers the album
        // button.
        assertEquals(9, grid.getAdapter().getCount());
        tapCell(grid, 8);
        assertTrue(newestWindow().findViewById(R.id.btn_album) == null);
    }

    @Test
    public void savedMinutesStayADraftToGoOnWith() throws Exception {
        PublishMeetActivity form = Jobs.start(PublishMeetActivity.class, null);
        pickMeeting(form);
        Jobs.waitForText(form, "党委委员会议纪要");
        Jobs.type(form, R.id.edit_content, "研究了下半年工作，待补充。");
        // Saving keeps the minutes at status 0, and a new form for the same meeting loads the
        // saved content back.
        Jobs.click(form, R.id.bt_cancel);
        Jobs.waitForToast("保存成功");
        assertEquals(0, minutesOf(4).get("status").getAsInt());

        PublishMeetActivity again = Jobs.start(PublishMeetActivity.class, null);
        pickMeeting(again);
        Jobs.waitForText(again, "研究了下半年工作，待补充。");
    }

    @Test
    public void submittingFailsWhenTheMinutesWereSubmittedMeanwhile() throws Exception {
        PublishMeetActivity form = Jobs.start(PublishMeetActivity.class, null);
        pickMeeting(form);
        Jobs.waitForText(form, "党委委员会议纪要");
        synchronized (server.store()) {
            // Marks the minutes as submitted directly in the store after the form has loaded them;
            // submitting then fails and the form stays open.
            minutesOf(4).addProperty("status", 1);
        }
        Jobs.click(form, R.id.bt_sure);
        Jobs.waitForToast("上传失败");
        assertFalse(form.isFinishing());
    }

    @Test
    public void decliningAMeetingShowsAtOnceAndIsKept() throws Exception {
        OrgMeetActivity meet = meetings();
        Jobs.waitForText(meet, "党委委员会议");
        Jobs.clickText(meet, "党委委员会议");
        OrgMeetInfoActivity info = Jobs.next(meet, OrgMeetInfoActivity.class);
        Jobs.waitForText(info, "党委会议室");
        // Declining hides the accept button, disables the decline button and stores status 2 for
        // meeting 4.
        Jobs.click(info, R.id.bt_cancel);
        Jobs.waitFor("the answer shown", () -> info.findViewById(R.id.bt_sure).getVisibility() == View.GONE);
        assertFalse(info.findViewById(R.id.bt_cancel).isEnabled());
        assertEquals(2, answer(4));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity orgTab() throws Exception {
        // Selecting the org tab and waiting for 党的会议 means the tab's sections have been drawn
        // before the caller uses them.
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_org);
        Jobs.waitForText(main, "党的会议");
        return main;
    }

    /**
     * Returns once the meetings list shows 七月专题党课, so its first page is on screen.
     */
    private OrgMeetActivity meetings() throws Exception {
        MainActivity main = orgTab();
        Jobs.clickText(main, "党的会议");
        OrgMeetActivity meet = Jobs.next(main, OrgMeetActivity.class);
        Jobs.waitForText(meet, "七月专题党课");
        return meet;
    }

    /** Opens the meeting picker and confirms its first meeting (党委委员会议). */
    private static void pickMeeting(PublishMeetActivity form) throws Exception {
        // The click is repeated until a dialog is showing, because the picker can open only after
        // the meetings have loaded.
        Jobs.waitFor("meetings to pick", () -> {
            Jobs.click(form, R.id.ll_select_class);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirms the dialog without moving its wheel, which takes the first meeting.
        Jobs.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Jobs.waitForText(form, "党委委员会议");
    }

    /**
     * Returns the status of the first meeting_answers row for this meeting and uid 1, or 0 when
     * there is no such row.
     */
    private int answer(int meetingId) {
        synchronized (server.store()) {
            for (JsonObject a : server.store().table("meeting_answers")) {
                if (a.get("meeting_id").getAsInt() == meetingId && a.get("uid").getAsInt() == 1) {
                    return a.get("status").getAsInt();
                }
            }
        }
        return 0;
    }

    private JsonObject minutesOf(int meetingId) {
        synchronized (server.store()) {
            // findBy is given the id as a string; the submitting test changes the returned row
            // under the same lock.
            return server.store().findBy("minutes", "meeting_id", String.valueOf(meetingId));
        }
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // Compares class names taken from the next started intent's component.
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tapCell(GridView grid, int position) {
        // The click's result is posted to the main looper, so idling it makes any popup show
        // before the caller looks for it.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a pull up at the end of the list does. */
    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        // Reads the layout's private mListener field and casts it to SimpleMultiPurposeListener,
        // so the app must have set a listener of that type.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SimpleMultiPurposeListener) listener.get(layout)).onLoadMore(layout);
    }

    /** A small PNG in the app's cache, as the album picker hands it on. */
    static AlbumFile photo(Activity activity, String name) throws Exception {
        // A 4×4 ARGB bitmap written as PNG; the quality value has no effect on PNG output.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(file.getPath());
        albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
        return albumFile;
    }

    /** The newest window (a popup or dialog over the screen). */
    static View newestWindow() throws Exception {
        // WindowManagerGlobal keeps the root view of each added window in mViews in the order the
        // windows were added, so the last entry is the newest; an empty list would throw.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global);
        return (View) roots.get(roots.size() - 1);
    }
}
