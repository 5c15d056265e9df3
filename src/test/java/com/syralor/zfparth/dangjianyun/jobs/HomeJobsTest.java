/*
 * Drives the home tab, the reminder list, the VR hall and the "more" page through real activities
 * under Robolectric, and checks which screen each click starts and what the server's data puts on
 * screen. Each test takes the server from Jobs.server() in setUp. Tests that need a member log in
 * first, either with Jobs.login() or with the private login helper, which types a phone number
 * into LoginActivity. Started screens are read from the Robolectric shadow's queue of started
 * intents, so each assertStarted call consumes one intent. Banner clicks first move the banner
 * pager to the wanted page. Publicize navigation is read back from the bottom navigation and the
 * view pager.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.main.AppInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.main.OrgNotesInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyActivity;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PulRedInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.dangjianyun.activity.study.plan.StudyPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrInfoActivity;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

/**
 * The home tab (browsing, shortcuts and banner, reminders), the VR hall and
 * the "more" page, through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Shared by the tests through setUp; its store is read under a synchronized lock, as the
     * reminder and VR checks do.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    /** Every section of the home page comes from the server and each item opens its detail. */
    @Test
    public void browsingTheHomePageOpensEachItemsDetail() throws Exception {
        Jobs.login();
        MainActivity main = home();
        // The banner indicator reads position over count, so 1/3 shows the first of three banner
        // pages once the home data has loaded.
        assertEquals("1/3", ((TextView) main.findViewById(R.id.tv_indicator)).getText().toString());
        opens(main, R.id.lay_part_news, "第二党支部举办读书分享会", PulNewsInfoActivity.class);
        opens(main, R.id.lay_study, "视频学习", StudyTypeActivity.class);
        opens(main, R.id.lay_home_activity, "社区清洁志愿活动", OrgEnrollInfoActivity.class);
        opens(main, R.id.lay_home_sentence, "不忘初心，方得始终。", PulNewsInfoActivity.class);
        opens(main, R.id.lay_home_combat, "党务公开", OrgPartyActivity.class);
        opens(main, R.id.lay_home_vr, "革命历史纪念馆VR展厅", VrInfoActivity.class);
        opens(main, R.id.lay_home_video, "党史故事会", StudyTypeInfoActivity.class);
        opens(main, R.id.lay_home_red, "拾金不昧显本色", PulRedInfoActivity.class);
        opens(main, R.id.lay_home_album, "七一主题党日", PulAlbumInfoActivity.class);
        // The poverty item's intent is kept and replayed into a newly started PulNewsInfoActivity,
        // so that intent alone must carry enough for the detail to load its title.
        Intent poverty = opens(main, R.id.lay_home_poverty, "驻村工作队助力产业增收", PulNewsInfoActivity.class);
        Jobs.waitForText(Jobs.start(PulNewsInfoActivity.class, poverty), "驻村工作队助力产业增收");
    }

    /** The home page is that of the member's organisation (its own, above and below it). */
    @Test
    public void theHomePageIsThatOfTheMembersOrganisation() throws Exception {
        // This member's home shows the first branch's news and the name 机关第一党支部, but not the
        // second branch's item that the logged-in home in the first test lists.
        login("13800000002");
        MainActivity main = home("第一党支部开展主题党日活动");
        assertFalse(Jobs.texts(main).contains("第二党支部举办读书分享会"));
        assertTrue(Jobs.texts(main).contains("机关第一党支部"));
    }

    /** Each shortcut and banner opens what HomeFragment names for its position. */
    @Test
    public void shortcutsAndBannerOpenTheirScreens() throws Exception {
        Jobs.login();
        MainActivity main = home();
        // Parallel arrays: the label at each index of grid must start the class at the same index
        // of screens, so both keep one length and one order.
        String[] grid = {"党建数据", "党的会议", "每日一学", "工作计划", "VR云展馆", "更多"};
        Class<?>[] screens = {CountActivity.class, OrgMeetActivity.class, StudyPlanActivity.class,
                OrgPlanActivity.class, VrActivity.class, AppInfoActivity.class};
        for (int i = 0; i < grid.length; i++) {
            opens(main, R.id.lay_col, grid[i], screens[i]);
        }
        // The dues entry is checked by its toast rather than by a started screen.
        Jobs.clickText(main.findViewById(R.id.lay_col), "党费缴纳");
        assertEquals("正在开发建设", ShadowToast.getTextOfLatestToast());
        // Banner pages 0 and 2 start screens directly; page 1 is checked at the end, because it
        // switches MainActivity to a publicize page instead.
        clickBanner(main.findViewById(R.id.lay_banner), 0);
        assertStarted(main, AppInfoActivity.class);
        clickBanner(main.findViewById(R.id.lay_banner), 2);
        assertStarted(main, StudyPlanActivity.class);

        // Each tab label must bring MainActivity to its publicize tab at the page index in the
        // same position of pages, for example 反腐倡廉 to page 6.
        String[] tabs = {"党建新闻", "反腐倡廉", "扶贫动态"};
        int[] pages = {2, 6, 5};
        for (int i = 0; i < tabs.length; i++) {
            // A fresh home screen for each label, because the earlier one has already left the
            // home tab.
            MainActivity fresh = home();
            Jobs.clickText(fresh.findViewById(R.id.lay_col), tabs[i]);
            // Copied to a local because the lambda can capture only an effectively final value,
            // not pages[i] with the changing i.
            int page = pages[i];
            Jobs.waitFor("publicize page " + page, () -> publicizePage(fresh) == page);
        }
        MainActivity fresh = home();
        clickBanner(fresh.findViewById(R.id.lay_banner), 1);
        Jobs.waitFor("publicize page 1", () -> publicizePage(fresh) == 1);
    }

    /** The start's gate: logged out, the gated tabs, search, bell and home entries open the login. */
    @Test
    public void loggedOutTheGatedEntriesOpenTheLoginScreen() throws Exception {
        // No login here, so every gated entry below must start LoginActivity.
        MainActivity main = home();
        // The study and user bottom tabs, then the search and bell icons.
        for (int id : new int[]{R.id.action_study, R.id.action_user, R.id.im_search, R.id.im_info}) {
            Jobs.click(main, id);
            assertStarted(main, LoginActivity.class);
        }
        for (String item : new String[]{"党建数据", "党的会议", "党费缴纳", "每日一学", "工作计划"}) {
            opens(main, R.id.lay_col, item, LoginActivity.class);
        }
        opens(main, R.id.lay_home_activity, "社区清洁志愿活动", LoginActivity.class);
        opens(main, R.id.lay_home_video, "党史故事会", LoginActivity.class);
        clickBanner(main.findViewById(R.id.lay_banner), 2);
        assertStarted(main, LoginActivity.class);
        // After all those clicks the home tab is still selected, so a gated tab does not switch
        // the navigation before sending the user to login.
        assertEquals(R.id.action_home, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    }

    /** The bell lists unread and all reminders; opening one marks it read and opens its target. */
    @Test
    public void openingAReminderMarksItReadAndOpensItsTarget() throws Exception {
        login("13800000002");
        MainActivity main = home();
        Jobs.click(main, R.id.im_info);
        // The bell opens the reminder list.
        OrgNotesInfoActivity notes = Jobs.next(main, OrgNotesInfoActivity.class);
        String notice = "关于召开组织生活会的通知";
        // the notice is in both tabs (unread and all), the read album only in the second
        Jobs.waitFor("both tabs", () -> count(notes, notice) == 2 && count(notes, "相册《七一主题党日》已发布") == 1);

        // Opening the notice starts its detail; the list behind it then drops the notice from the
        // unread tab, so its count falls from 2 to 1.
        Jobs.clickText(notes.getWindow().getDecorView(), notice);
        OrgNoteInfoActivity note = Jobs.next(notes, OrgNoteInfoActivity.class);
        Jobs.waitForText(note, "定于下周三下午召开专题组织生活会，请全体党员准时参加。");
        Jobs.waitFor("the notice leaves the unread tab", () -> count(notes, notice) == 1);
        // Reminder 1's state must be 1 on the server after the notice is opened; the store is
        // locked while it is read.
        synchronized (server.store()) {
            assertEquals(1, server.store().find("reminders", "1").get("state").getAsInt());
        }
    }

    /** A micro-video reminder fetches the video and opens it in the video list player. */
    @Test
    public void aMicroVideoReminderOpensTheVideo() throws Exception {
        login("13800000003");
        // Started directly with no intent, without going through the bell.
        OrgNotesInfoActivity notes = Jobs.start(OrgNotesInfoActivity.class, null);
        Jobs.waitForText(notes, "微视《身边的好党员》已发布");
        Jobs.clickText(notes.getWindow().getDecorView(), "微视《身边的好党员》已发布");
        // The video list starts only after the video has been fetched, so its start is awaited
        // with peekNextStartedActivity, which looks at the queue without taking the intent off it.
        Jobs.waitFor("video list", () -> {
            Intent next = shadowOf(notes).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(PublishVideoListActivity.class.getName());
        });
    }

    /** The VR hall lists the server's halls and opens one's page, served by the server. */
    @Test
    public void theVrHallOpensAHallsPage() throws Exception {
        // Logged out: unlike the gated entries, the VR hall opens without login.
        MainActivity main = home();
        Jobs.clickText(main.findViewById(R.id.lay_col), "VR云展馆");
        VrActivity vr = Jobs.next(main, VrActivity.class);
        Jobs.waitForText(vr, "革命历史纪念馆VR展厅");
        Jobs.clickText(vr.getWindow().getDecorView(), "党员教育基地全景");
        VrInfoActivity page = Jobs.next(vr, VrInfoActivity.class);
        // Both the link and the served file are checked: the WebView must have loaded the server's
        // page for the second hall, and fetching that URL must return its heading.
        String link = server.baseUrl() + "files/vr-2.html";
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(fetch(link).contains("<h1>党员教育基地全景</h1>"));
    }

    /** A banner of another tab opens its link in the web screen. */
    @Test
    public void aPublicizeBannerOpensItsLink() throws Exception {
        MainActivity main = home();
        Jobs.click(main, R.id.action_publicize);
        // The publicize banner appears only after that tab has loaded, so both the banner area and
        // its pager are awaited before the click.
        Jobs.waitFor("publicize banner", () -> main.findViewById(R.id.lay_publicize_banner) != null
                && main.findViewById(R.id.lay_publicize_banner).findViewById(R.id.banner_pager) != null);
        clickBanner(main.findViewById(R.id.lay_publicize_banner), 0);
        // The web screen's intent is replayed into a started VrInfoActivity, so that its WebView's
        // load can be read.
        Intent intent = assertStarted(main, VrInfoActivity.class);
        VrInfoActivity page = Jobs.start(VrInfoActivity.class, intent);
        String link = server.baseUrl() + "files/banner-4.html";
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(fetch(link).contains("喜迎七一宣传专栏"));
    }

    /** "More" lists the parts; a publicity entry sends the main screen it came from there. */
    @Test
    public void theMorePageSendsItsMainScreenToAPublicizeTab() throws Exception {
        // Built with an ActivityController instead of Jobs.start, so the test drives the main
        // screen's lifecycle by hand while the more page is on top.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Jobs.waitForText(main, "第一党支部开展主题党日活动");
        Jobs.clickText(main.findViewById(R.id.lay_col), "更多");
        AppInfoActivity more = Jobs.next(main, AppInfoActivity.class);
        // Pausing, saving state and stopping put main in the background behind the more page; the
        // tab request must still reach it after restart.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertTrue(Jobs.texts(more).containsAll(Arrays.asList("政策宣讲", "党建新闻", "组织建设", "党的会议")));
        Jobs.clickText(more.getWindow().getDecorView(), "党的会议");
        // Logged out, the meetings entry starts login while the more page stays open.
        assertStarted(more, LoginActivity.class);
        // A publicity entry finishes the more page, and main, once restarted and resumed, must
        // show publicize page 6.
        Jobs.clickText(more.getWindow().getDecorView(), "反腐倡廉");
        assertTrue(more.isFinishing());
        controller.restart().resume();
        Jobs.waitFor("publicize page 6", () -> publicizePage(main) == 6);
    }

    /** Opened from the banner, it too sends the main screen it came from to the tab. */
    @Test
    public void theMorePageFromTheBannerSendsItsMainScreenToAPublicizeTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Jobs.waitForText(main, "第一党支部开展主题党日活动");
        clickBanner(main.findViewById(R.id.lay_banner), 0);
        AppInfoActivity more = Jobs.next(main, AppInfoActivity.class);
        controller.pause().saveInstanceState(new Bundle()).stop();
        Jobs.clickText(more.getWindow().getDecorView(), "扶贫动态");
        assertTrue(more.isFinishing());
        // The more page starts no screen for the publicity entry; only main, on resume, moves to
        // the page.
        assertNull(shadowOf(more).getNextStartedActivity());
        controller.restart().resume();
        Jobs.waitFor("publicize page 5", () -> publicizePage(main) == 5);
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity home() throws Exception {
        // Waiting for this headline makes sure the home data has arrived before any click.
        return home("第一党支部开展主题党日活动");
    }

    private static MainActivity home(String shown) throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.waitForText(main, shown);
        return main;
    }

    /**
     * Logs in through the real form with the given phone and Jobs.PASSWORD, then waits until
     * Account reports a login, so screens started afterwards see the member.
     */
    private static void login(String phone) throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class, null);
        Jobs.type(login, R.id.edit_phone, phone);
        Jobs.type(login, R.id.edit_password, Jobs.PASSWORD);
        Jobs.click(login, R.id.btn_submit);
        Jobs.waitFor("login", Account::isLogin);
    }

    /** Clicks the item showing text under the section and checks which screen it starts. */
    private static Intent opens(Activity activity, int section, String text, Class<?> type) throws Exception {
        Jobs.clickText(activity.findViewById(section), text);
        return assertStarted(activity, type);
    }

    /**
     * Takes the next intent off the shadow's queue, so two calls in a row check two different
     * starts; when nothing started, the failure names the expected class.
     */
    private static Intent assertStarted(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static long count(Activity activity, String text) {
        // Counts exact matches among all texts the activity shows, so a title listed in two tabs
        // counts 2.
        return Jobs.texts(activity).stream().filter(text::equals).count();
    }

    /** Shows the banner page at position and clicks it. */
    private static void clickBanner(View area, int position) throws Exception {
        // Moving the pager without a smooth scroll and idling the main looper puts the page in
        // place before the search.
        ViewPager pager = area.findViewById(R.id.banner_pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The shown page is found by position on screen, as the child whose left edge equals the
        // pager's scroll offset, not by child index; if no child lines up, the test fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                Jobs.click(pager.getChildAt(i));
                return;
            }
        }
        fail("no banner page " + position);
    }

    /** The publicize tab's page, or -1 while another tab is shown. */
    private static int publicizePage(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Returns -1 both while another bottom tab is selected and while the pager is absent, so
        // waitFor conditions only compare page numbers when the tab really shows.
        return navigation.getSelectedItemId() != R.id.action_publicize || pager == null ? -1 : pager.getCurrentItem();
    }

    private static String fetch(String link) throws Exception {
        // The \\A delimiter matches only at the start of the input, so scanner.next() returns the
        // whole body as one token; an empty body throws NoSuchElementException.
        try (InputStream in = new URL(link).openStream(); Scanner scanner =
                new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return scanner.next();
        }
    }
}
