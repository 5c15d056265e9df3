/*
 * Checks the daily study plan, the study data screen, the points ranking, study notes, my notes
 * and badges under Robolectric, logging in through the login screen with the phone that picks the
 * member. Tests navigate from the study or user tab and compare shown texts, chart data and stored
 * rows with the server's seeded data, sometimes after adding or clearing store rows under the
 * store's lock. Work Robolectric leaves undone is done by hand: the plan activity's lifecycle is
 * driven through an ActivityController, the chart gets a frame and a touch, and the media player
 * is given its length, a surface and time to play. clickText comes from StudyCourseJobsTest.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.study.badge.BadgeActivity;
import com.syralor.zfparth.dangjianyun.activity.study.data.AnalysisDataActivity;
import com.syralor.zfparth.dangjianyun.activity.study.integer.IntegralActivity;
import com.syralor.zfparth.dangjianyun.activity.study.notes.StudyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.study.plan.StudyPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.notes.MyNotesActivity;
import com.syralor.zfparth.dangjianyun.util.MyJCVideoPlayer;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The daily study plan, my study data, the points ranking, the study
 * notes, my notes and my badges, through the real screens against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StudyProgressJobsTest {
    /**
     * Replaced before each test; writes to and reads of its store() below hold the store's lock.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void dailyPlanRecordsACourseLearntFromItAndTheProgressMoves() throws Exception {
        MainActivity main = studyTab(Jobs.PHONE);
        Jobs.click(main, R.id.ll_study);
        // The plan is built from the intent the click queued, through an ActivityController, so
        // the test can later take it through pause, stop and restart as if another screen covered
        // it; setup() runs it to resumed.
        ActivityController<StudyPlanActivity> plan = Robolectric.buildActivity(StudyPlanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Jobs.waitForText(plan.get(), "红色家书");
        // The day starts at 0.0 minutes learnt against a 40-minute estimate; the leading space is
        // part of the shown text.
        assertTrue(Jobs.texts(plan.get()).containsAll(Arrays.asList("0.0分钟", " 预计学习时长：40分钟", "党章学习", "党史故事会")));

        StudyCourseJobsTest.clickText(plan.get(), "党章学习");
        StudyTypeInfoActivity play = Jobs.next(plan.get(), StudyTypeInfoActivity.class);
        // The plan goes to the background while the course plays, as it would under the player.
        plan.pause().stop();
        Jobs.waitForText(play, "第一章 党员");
        ((MyJCVideoPlayer) play.findViewById(R.id.videoplayer)).onAutoCompletion();
        Jobs.waitFor("learning recorded", () -> {
            synchronized (server.store()) {
                return server.store().table("task_records").size() == 1;
            }
        });
        play.finish();
        // Coming back to the front reloads the plan: the learnt time rises to 22.0 minutes and the
        // learnt course leaves the list.
        plan.restart().start().resume();
        Jobs.waitForText(plan.get(), "22.0分钟");
        assertFalse(Jobs.texts(plan.get()).contains("党章学习"));
    }

    /**
     * The seeded chapter's address is a WAV the stand-in serves; Robolectric's
     * MediaPlayer plays it for as long as its header says, which the test reads from the server.
     */
    @Test
    public void aSeededChapterPlaysFromTheStudyTabAndItsStudyLogReachesTheServer() throws Exception {
        MainActivity main = studyTab(Jobs.PHONE);
        StudyCourseJobsTest.clickText(main, "党史故事会");
        StudyTypeInfoActivity play = Jobs.next(main, StudyTypeInfoActivity.class);
        Jobs.waitForText(play, "星星之火");
        MyJCVideoPlayer player = play.findViewById(R.id.videoplayer);
        // A canonical WAV header is 44 bytes and has WAVE at bytes 8 to 11.
        byte[] bytes = new byte[44];
        try (DataInputStream in = new DataInputStream(new URL(player.url).openStream())) {
            in.readFully(bytes);
        }
        assertEquals("WAVE", new String(bytes, 8, 4, StandardCharsets.US_ASCII));
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // In that header the data size sits at byte 40 and the byte rate at 28, little-endian;
        // size × 1000 / rate is the length in ms, e.g. 88200 bytes at 44100 bytes/s give 2000 ms,
        // with long math so the product cannot overflow.
        int millis = (int) (header.getInt(40) * 1000L / header.getInt(28));
        // Robolectric's MediaPlayer learns the clip's length for this URL, so playback completes
        // after that much time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.url), new ShadowMediaPlayer.MediaInfo(millis, 0));

        // shown, as StudyCourseJobsTest.playFiveSeconds explains, so the study timer ticks
        play.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Pressing start is the user's step; the confirm dialog and the surface follow.
        Jobs.click(player.startButton);
        // on a mobile network the player asks first
        Jobs.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // the shown window gives the player its surface, and the media is prepared and started
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 176, 144);
        Jobs.waitFor("playing", () -> player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING);
        // Playback is awaited first, then the clock runs for the clip's full length so the player
        // reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The awaited log must belong to uid 1 and chapter 3, with state 1 and a positive
        // duration, so a row of another member or chapter cannot satisfy it.
        Jobs.waitFor("study log", () -> {
            synchronized (server.store()) {
                return server.store().table("study_logs").stream().anyMatch(log -> log.get("uid").getAsInt() == 1
                        && log.get("chapter_id").getAsInt() == 3 && log.get("state").getAsInt() == 1
                        && log.get("learn_duration").getAsInt() > 0);
            }
        });
    }

    @Test
    public void aFinishedPlanShowsTheSuccessPageAndNoTaskShowsTheServersMessage() throws Exception {
        MainActivity main = studyTab(Jobs.PHONE);
        // One record per plan course 1 to 3 for task 1, dated today in the yyyy-MM-dd form
        // LocalDate.toString gives, marks every task course learnt.
        for (int course = 1; course <= 3; course++) {
            JsonObject learnt = new JsonObject();
            learnt.addProperty("id", course);
            learnt.addProperty("uid", 1);
            learnt.addProperty("task_id", 1);
            learnt.addProperty("task_course_id", course);
            learnt.addProperty("day", LocalDate.now().toString());
            synchronized (server.store()) {
                server.store().table("task_records").add(learnt);
            }
        }
        Jobs.click(main, R.id.ll_study);
        StudyPlanActivity done = Jobs.next(main, StudyPlanActivity.class);
        // With every course learnt the plan opens on its finished page.
        Jobs.waitForText(done, "今日学习任务已完成");

        synchronized (server.store()) {
            // With the task table emptied there is no plan, and the screen shows the server's
            // message as a toast.
            server.store().table("study_tasks").clear();
        }
        Jobs.click(main, R.id.ll_study);
        Jobs.next(main, StudyPlanActivity.class);
        Jobs.waitForToast("暂无学习任务");
    }

    @Test
    public void studyDataShowsTotalsTheDailyChartWithItsMarkerAndShares() throws Exception {
        MainActivity main = studyTab(Jobs.PHONE);
        StudyCourseJobsTest.clickText(main, "学习数据");
        AnalysisDataActivity data = Jobs.next(main, AnalysisDataActivity.class);
        // 0.2 is the first total awaited once the data arrives; one video learnt and no notes
        // follow.
        Jobs.waitForText(data, "0.2");
        assertEquals("1", ((TextView) data.findViewById(R.id.tv_video_number)).getText().toString());
        assertEquals("0", ((TextView) data.findViewById(R.id.tv_notes_number)).getText().toString());

        LineChart chart = data.findViewById(R.id.chart);
        // One entry per day for seven days; the middle one, index 3, holds 10.
        List<Entry> days = chart.getData().getDataSetByIndex(0).getValues();
        assertEquals(7, days.size());
        assertEquals(10f, days.get(3).getY(), 0f);
        // A frame is drawn (Robolectric draws none by itself), then the user touches the middle day.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // A down event at the chart's centre lands on the middle of the seven points, index 3, so
        // the marker shows that day's 10 as 10分.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        // The marker view is kept in LineChart's private mMarker field, read by reflection.
        Field marker = LineChart.class.getDeclaredField("mMarker");
        marker.setAccessible(true);
        assertEquals("10分", ((TextView) ((View) marker.get(chart)).findViewById(R.id.tvContent)).getText().toString());

        Jobs.click(data, R.id.btn_share);
        Jobs.click(latestPopup().getContentView().findViewById(R.id.im_link));
        ClipboardManager clip = (ClipboardManager) data.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the logged-in member's phone.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("learnData/?phone=13800000001"));
    }

    @Test
    public void pointsRankingByBranchOrCommitteeMonthOrYearAndTheRules() throws Exception {
        // The second account's branch ranking is shown first and leaves out a committee-only name.
        MainActivity main = studyTab("13800000002");
        Jobs.click(main, R.id.im_order);
        IntegralActivity points = Jobs.next(main, IntegralActivity.class);
        Jobs.waitFor("the branch ranking", () -> Jobs.texts(points).contains("孙立平"));
        assertEquals("李红梅", ((TextView) points.findViewById(R.id.tv_name_one)).getText().toString());
        assertEquals("1.", ((TextView) points.findViewById(R.id.tv_ranking)).getText().toString());
        assertTrue(Jobs.texts(points).contains("孙立平"));
        assertFalse(Jobs.texts(points).contains("赵丽"));

        // The committee tab adds the committee-only name.
        StudyCourseJobsTest.clickText(points, "集团排行榜");
        Jobs.waitForText(points, "赵丽");
        Jobs.click(points, R.id.rb_year);
        // Switching to the year shows a loading dialog; its closing means the year ranking
        // arrived.
        Jobs.waitFor("the year ranking", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The period label then shows only the year, never year plus month.
        assertTrue(Jobs.texts(points).contains(LocalDate.now().getYear() + "年"));
        assertFalse(Jobs.texts(points).contains(LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月"));
        assertTrue(Jobs.texts(points).contains("赵丽"));

        Jobs.click(points, R.id.tv_rules);
        // The rules popup's texts are collected from its content view.
        assertTrue(texts(latestPopup().getContentView()).contains("积分规则"));
    }

    @Test
    public void studyNotesOfTheBranchAndTheCommitteeAndALikeShownAtOnce() throws Exception {
        MainActivity main = studyTab("13800000002");
        Jobs.click(main, R.id.im_notes);
        StudyNotesActivity notes = Jobs.next(main, StudyNotesActivity.class);
        String mine = "党员要牢记入党誓词，做到对党忠诚。";
        // Page 0 holds the branch's notes and page 1 the committee's; a committee-only note must
        // not show on the branch page.
        Jobs.waitFor("branch notes", () -> texts(page(notes, 0)).containsAll(Arrays.asList(mine, "把政治建设摆在首位，增强“四个意识”。")));
        assertFalse(texts(page(notes, 0)).contains("学习党章要落实到日常工作中。"));
        Jobs.waitFor("committee notes", () -> texts(page(notes, 1)).contains("学习党章要落实到日常工作中。"));

        // rowOf climbs from the note text to its clickable list row, so the like count and button
        // of that row are used.
        View row = rowOf(page(notes, 0), mine);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_number)).getText().toString());
        Jobs.click(row.findViewById(R.id.ll_like));
        // The row is looked up again on each check so a rebuilt list is still read; the count goes
        // from 1 to 2 without reopening the screen.
        Jobs.waitFor("like shown", () -> "2".equals(
                ((TextView) rowOf(page(notes, 0), mine).findViewById(R.id.tv_like_number)).getText().toString()));
    }

    @Test
    public void myNotesShowANoteAddedInThePlayerInItsTab() throws Exception {
        MainActivity main = studyTab(Jobs.PHONE);
        StudyCourseJobsTest.clickText(main, "党章学习");
        StudyTypeInfoActivity play = Jobs.next(main, StudyTypeInfoActivity.class);
        Jobs.waitForText(play, "第一章 党员");
        Jobs.click(play, R.id.edit_content);
        PopupWindow input = latestPopup();
        ((TextView) input.getContentView().findViewById(R.id.et_content)).setText("私下的学习体会");
        Jobs.click(input.getContentView().findViewById(R.id.rb_private));
        Jobs.click(input.getContentView().findViewById(R.id.tv_send));
        Jobs.waitForToast("添加成功");

        Jobs.click(main, R.id.action_user);
        Jobs.click(main, R.id.ll_notes);
        MyNotesActivity my = Jobs.next(main, MyNotesActivity.class);
        // Tab 1 must list the private note with its course and author, while tab 0 shows the empty
        // text and not the note.
        Jobs.waitFor("both tabs", () -> texts(page(my, 1)).contains("私下的学习体会") && texts(page(my, 0)).contains("暂无数据"));
        assertTrue(texts(page(my, 1)).containsAll(Arrays.asList("党章学习", "张建国")));
        assertFalse(texts(page(my, 0)).contains("私下的学习体会"));
    }

    @Test
    public void badgesShowWhichAreEarned() throws Exception {
        MainActivity main = studyTab(Jobs.PHONE);
        StudyCourseJobsTest.clickText(main, "我的徽章");
        BadgeActivity badges = Jobs.next(main, BadgeActivity.class);
        Jobs.waitForText(badges, "考试能手");
        assertTrue(Jobs.texts(badges).containsAll(Arrays.asList("学习时长", "学习天数", "学习笔记", "在线考试")));
        // Earned badge labels use color_333333 and unearned ones color_999999; one label of each
        // is compared.
        int earned = badges.getResources().getColor(R.color.color_333333);
        int notYet = badges.getResources().getColor(R.color.color_999999);
        assertEquals(earned, ((TextView) Jobs.find(badges.getWindow().getDecorView(), "学习1天")).getCurrentTextColor());
        assertEquals(notYet, ((TextView) Jobs.find(badges.getWindow().getDecorView(), "学习1小时")).getCurrentTextColor());
    }

    /** Logs the member in through the login screen and opens the study tab. */
    private static MainActivity studyTab(String phone) throws Exception {
        // Same login path as StatisticsJobsTest.login; the wait for a course title means the study
        // tab's lists have loaded.
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.type(login, R.id.edit_phone, phone);
        Jobs.type(login, R.id.edit_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitFor("login", Account::isLogin);
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_study);
        Jobs.waitForText(main, "党章学习");
        return main;
    }

    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if the latest popup is no longer showing.
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The view of the pager's page (a tab's fragment). */
    private static View page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Asks the adapter for the fragment at that position and returns its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The list row that shows the text. */
    private static View rowOf(View list, String text) {
        View view = Jobs.find(list, text);
        // Climbs to the nearest clickable ancestor, the list row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            // String.valueOf turns a null text into "null" instead of failing; children are
            // visited in order, so texts come out in layout order.
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
