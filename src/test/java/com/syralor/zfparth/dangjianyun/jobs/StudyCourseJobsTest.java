/*
 * Walks the study tab and its course screens under Robolectric on a phone-sized screen. studyTab
 * logs in and opens the tab, and each test moves on by clicking shown texts or view ids, then
 * checks the activity started next, the texts on screen, a toast, the clipboard or the rows the
 * server stored. rowOf reads the server's tables under the store's lock and keeps only the
 * logged-in member's rows, so asserts see what the app sent. Playback is simulated by calling the
 * player's own callbacks and advancing the main looper's clock. clickText is package-visible and
 * used by StudyProgressJobsTest too.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.study.examination.TextActivity;
import com.syralor.zfparth.dangjianyun.activity.study.integer.IntegralActivity;
import com.syralor.zfparth.dangjianyun.activity.study.notes.StudyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.study.plan.StudyPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudySpecialInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.subscribe.SubscribeActivity;
import com.syralor.zfparth.dangjianyun.util.MyJCVideoPlayer;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The study tab, courses by type, playing a course, a special topic and
 * my subscriptions, through the real screens against the stand-in server. A phone-sized
 * screen, so a course page shows its chapter list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StudyCourseJobsTest {
    /**
     * Replaced before each test; reads and writes of its store() below are synchronized on the
     * store.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void studyTabShowsGridAndHotCoursesRefreshesLoadsMoreAndOpensTheRecommendations() throws Exception {
        MainActivity main = studyTab();
        assertTrue(Jobs.texts(main).containsAll(Arrays.asList("1/2", "视频学习", "党建电台", "专题学习", "学习数据", "我的徽章")));
        // Twenty extra courses of type 1 and class 13 for org 150 are added with ids from nextId,
        // so each gets a fresh id after the seeded ones.
        synchronized (server.store()) {
            for (int i = 1; i <= 20; i++) {
                JsonObject course = new JsonObject();
                course.addProperty("id", server.store().nextId("courses"));
                course.addProperty("type", 1);
                course.addProperty("class_id", 13);
                course.addProperty("org_id", 150);
                course.addProperty("title", "补充课程" + i);
                server.store().table("courses").add(course);
            }
        }
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // autoRefresh reloads the hot list from its start, which now carries the added courses.
        refresh.autoRefresh();
        // After the refresh the list reaches the 14th added course but not the 15th, so the first
        // page stops between them; loadMore then fetches the rest up to the 20th.
        Jobs.waitForText(main, "补充课程14");
        assertFalse(Jobs.texts(main).contains("补充课程15"));
        loadMore(refresh);
        Jobs.waitForText(main, "补充课程20");

        // Each entry must start its paired activity; getNextStartedActivity takes the intent off
        // the queue, so each loop pass sees the one its own click started.
        int[] entries = {R.id.im_study, R.id.ll_study, R.id.im_notes, R.id.im_order};
        Class<?>[] opened = {TextActivity.class, StudyPlanActivity.class, StudyNotesActivity.class, IntegralActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Jobs.click(main, entries[i]);
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void coursesListByTypeAndClass() throws Exception {
        MainActivity main = studyTab();
        clickText(main, "视频学习");
        StudyTypeActivity videos = Jobs.next(main, StudyTypeActivity.class);
        // Each type screen lists only its own courses: the video list holds its titles and class
        // names and lacks an audio title; the same split is checked for audio and specials below.
        Jobs.waitForText(videos, "新时代党的建设总要求");
        assertTrue(Jobs.texts(videos).containsAll(Arrays.asList("理论学习", "党章学习")));
        assertFalse(Jobs.texts(videos).contains("红色家书"));
        // With every video course already shown, loading more finds nothing and the screen says so
        // in a toast.
        loadMore(videos.findViewById(R.id.refreshLayout));
        Jobs.waitForToast("没有更多数据");

        clickText(main, "党建电台");
        StudyTypeActivity audios = Jobs.next(main, StudyTypeActivity.class);
        Jobs.waitForText(audios, "红色家书");
        assertTrue(Jobs.texts(audios).containsAll(Arrays.asList("党史故事", "党史故事会")));
        assertFalse(Jobs.texts(audios).contains("党章学习"));

        clickText(main, "专题学习");
        StudyTypeActivity specials = Jobs.next(main, StudyTypeActivity.class);
        Jobs.waitForText(specials, "支部标准化建设指南");
        assertTrue(Jobs.texts(specials).contains("基层党建工作实务"));
        assertFalse(Jobs.texts(specials).contains("党章学习"));
    }

    @Test
    public void aVideoCourseOpensAfterALoadMoreThatBringsNothing() throws Exception {
        MainActivity main = studyTab();
        clickText(main, "视频学习");
        StudyTypeActivity videos = Jobs.next(main, StudyTypeActivity.class);
        Jobs.waitForText(videos, "新时代党的建设总要求");
        // The course must still open after the empty load-more: its page appears with the first
        // chapter.
        loadMore(videos.findViewById(R.id.refreshLayout));
        Jobs.waitForToast("没有更多数据");
        clickText(videos, "新时代党的建设总要求");
        Jobs.waitForText(Jobs.next(videos, StudyTypeInfoActivity.class), "第一讲 把党的政治建设摆在首位");
    }

    @Test
    public void playCourseLogsTheStudyTimeSubscribesAddsANoteAndShares() throws Exception {
        MainActivity main = studyTab();
        clickText(main, "党章学习");
        StudyTypeInfoActivity play = Jobs.next(main, StudyTypeInfoActivity.class);
        Jobs.waitForText(play, "第二章 党的组织制度");
        // The page shows both chapters with their lengths and the course summary.
        assertTrue(Jobs.texts(play).containsAll(Arrays.asList("第一章 党员", "10:00", "12:00", "逐章学习党章，理解基本要求。")));

        // Five seconds of play pass; switching chapter then must send a study log of 5 seconds,
        // which names course 1.
        playFiveSeconds(play);
        clickText(play, "第二章 党的组织制度");
        Jobs.waitFor("study log", () -> rowOf("study_logs", "learn_duration", 5) != null);
        assertEquals(1, num(rowOf("study_logs", "learn_duration", 5), "course_id"));

        // The subscription row is awaited in the server's table since the request completes later.
        Jobs.click(play, R.id.im_subscribe);
        Jobs.waitFor("subscription", () -> rowOf("subscriptions", "course_id", 1) != null);

        PopupWindow input = openNoteInput(play);
        // An empty note is refused with a toast and the popup stays; once a real text is sent it
        // closes and the server's row holds that text.
        Jobs.click(input.getContentView().findViewById(R.id.tv_send));
        Jobs.waitForToast("笔记内容不能为空");
        ((TextView) input.getContentView().findViewById(R.id.et_content)).setText("牢记党员义务");
        Jobs.click(input.getContentView().findViewById(R.id.tv_send));
        Jobs.waitForToast("添加成功");
        assertFalse(input.isShowing());
        assertEquals("牢记党员义务", str(rowOf("notes", "course_id", 1), "content"));

        Jobs.click(play, R.id.im_share);
        // The share link copied to the clipboard names the course id and type.
        Jobs.click(latestPopup().getContentView().findViewById(R.id.im_link));
        assertTrue(clipboard(play).contains("id=1&type=1"));
    }

    @Test
    public void specialTopicShowsItsPageSubscribesTakesANoteAndShares() throws Exception {
        MainActivity main = studyTab();
        clickText(main, "基层党建工作实务");
        StudySpecialInfoActivity topic = Jobs.next(main, StudySpecialInfoActivity.class);
        WebView web = topic.findViewById(R.id.webView);
        // The topic page is loaded into the WebView as a data URL; any loaded URL means the
        // content arrived.
        Jobs.waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // A base64 data URL carries its payload after the first comma, so the text after it is
        // decoded as UTF-8 to read the page.
        String page = new String(Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(page.contains("支部工作的方法与要求。"));

        shadowOf(topic).clickMenuItem(R.id.action_subscribe);
        Jobs.waitFor("subscription", () -> rowOf("subscriptions", "course_id", 3) != null);

        PopupWindow input = openNoteInput(topic);
        ((TextView) input.getContentView().findViewById(R.id.et_content)).setText("三会一课要落实");
        // Choosing the private button stores the note with state 2.
        Jobs.click(input.getContentView().findViewById(R.id.rb_private));
        Jobs.click(input.getContentView().findViewById(R.id.tv_send));
        Jobs.waitForToast("添加成功");
        assertEquals(2, num(rowOf("notes", "course_id", 3), "state"));

        shadowOf(topic).clickMenuItem(R.id.action_share);
        Jobs.click(latestPopup().getContentView().findViewById(R.id.im_link));
        // The topic's share link points at the special-info page for id 3.
        assertTrue(clipboard(topic).contains("specialInfo?id=3"));
    }

    @Test
    public void courseSubscribedInThePlayerIsInMySubscriptionsAndOpens() throws Exception {
        MainActivity main = studyTab();
        // An audio course subscribed from the player must appear under the audio tab of my
        // subscriptions and open the same course again.
        clickText(main, "红色家书");
        StudyTypeInfoActivity play = Jobs.next(main, StudyTypeInfoActivity.class);
        Jobs.waitForText(play, "方志敏《可爱的中国》");
        Jobs.click(play, R.id.im_subscribe);
        Jobs.waitFor("subscription", () -> rowOf("subscriptions", "course_id", 5) != null);

        Jobs.click(main, R.id.action_user);
        Jobs.click(main, R.id.ll_subscribe);
        SubscribeActivity mine = Jobs.next(main, SubscribeActivity.class);
        clickText(mine, "音频");
        Jobs.waitForText(mine, "红色家书");
        clickText(mine, "红色家书");
        StudyTypeInfoActivity again = Jobs.next(mine, StudyTypeInfoActivity.class);
        Jobs.waitForText(again, "方志敏《可爱的中国》");
    }

    @Test
    public void subscribingAgainCancelsAndAGoneCourseShowsTheServersMessage() throws Exception {
        MainActivity main = studyTab();
        clickText(main, "党章学习");
        StudyTypeInfoActivity play = Jobs.next(main, StudyTypeInfoActivity.class);
        Jobs.waitForText(play, "第一章 党员");
        Jobs.click(play, R.id.im_subscribe);
        Jobs.waitFor("subscription", () -> rowOf("subscriptions", "course_id", 1) != null);
        // A second click on the same button removes the subscription row rather than adding
        // another.
        Jobs.click(play, R.id.im_subscribe);
        Jobs.waitFor("cancelled", () -> rowOf("subscriptions", "course_id", 1) == null);

        synchronized (server.store()) {
            // Deleting course 4 on the server makes its page show the server's message instead of
            // a course.
            server.store().table("courses").removeIf(c -> num(c, "id") == 4);
        }
        clickText(main, "新时代党的建设总要求");
        StudyTypeInfoActivity gone = Jobs.next(main, StudyTypeInfoActivity.class);
        Jobs.waitForText(gone, "课程不存在");
    }

    private MainActivity studyTab() throws Exception {
        // Jobs.login logs in without the login screen; the wait for a known course title means the
        // tab's lists have loaded.
        Jobs.login();
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.action_study);
        Jobs.waitForText(main, "党章学习");
        return main;
    }

    /**
     * The player reports playback start (as JCVideoPlayer does once prepared) and five seconds
     * pass. Robolectric leaves the window's visibility at GONE, which keeps a Chronometer from
     * ticking, so the window first tells its views it is shown, as a shown window does.
     */
    private static void playFiveSeconds(Activity play) {
        Chronometer timer = play.findViewById(R.id.timer);
        play.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        ((MyJCVideoPlayer) play.findViewById(R.id.videoplayer)).onPrepared();
        // Half a second past five keeps the fifth tick inside the idled span, so the timer reads
        // 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("00:05", timer.getText().toString());
    }

    /** The user pulls up at the end of the list (the stand-in layout's own load-more path). */
    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        // startLoadMore is private to SmartRefreshLayout, so it is found with getDeclaredMethod on
        // that class and invoked by reflection.
        Method start = SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
        start.setAccessible(true);
        start.invoke(layout);
    }

    private static PopupWindow openNoteInput(Activity activity) throws Exception {
        // Tapping the note field opens the input as a popup, which is returned for the caller to
        // fill and send.
        Jobs.click(activity, R.id.edit_content);
        return latestPopup();
    }

    private static PopupWindow latestPopup() {
        // The assert fails at once if the latest popup has already closed, so a stale popup is
        // never used.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String clipboard(Activity activity) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, where the share's link button puts the link.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The newest row of the server's table made by the logged-in member (uid 1) with that value. */
    private JsonObject rowOf(String table, String field, int value) {
        List<JsonObject> rows;
        synchronized (server.store()) {
            // Rows are copied out while the lock is held, so the stream never runs while the table
            // changes; the last match, appended latest, is returned and null means none.
            rows = server.store().table(table).stream()
                    .filter(r -> num(r, "uid") == 1 && num(r, field) == value)
                    .collect(Collectors.toList());
        }
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Clicks the clickable view that holds the shown text (a list item, a tab). */
    static void clickText(Activity activity, String text) throws Exception {
        // Waits for the text before finding it, since lists fill in after the server answers; the
        // loop then climbs to the row or tab that takes clicks.
        Jobs.waitForText(activity, text);
        View view = Jobs.find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Jobs.click(view);
    }

    private static int num(JsonObject row, String field) {
        // A missing field reads as 0, so a row with no uid never matches uid 1.
        return row.has(field) ? row.get(field).getAsInt() : 0;
    }

    private static String str(JsonObject row, String field) {
        return row.get(field).getAsString();
    }
}
