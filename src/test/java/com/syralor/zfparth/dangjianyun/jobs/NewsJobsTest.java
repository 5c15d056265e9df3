/*
 * Exercises the publicize tab under Robolectric: its home page, news lists by sub-category, the
 * news detail with sharing and collecting, and the fragment each tab shows. Tests add rows
 * straight into the server's news table under its lock. They open MainActivity on that tab with
 * openPublicize and find views by their text. Lists are driven with real touch sequences in
 * pullUp. The package-level static helpers climb the view tree from a found text to the view that
 * takes the click or scroll: the list row, the clickable tab, the enclosing layout or the pager
 * page.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.CollectionActivity;
import com.syralor.zfparth.dangjianyun.fragment.publicize.album.PublicizeAlbumFragment;
import com.syralor.zfparth.dangjianyun.fragment.publicize.home.PublicizeHomeFragment;
import com.syralor.zfparth.dangjianyun.fragment.publicize.news.PublicizeNewsFragment;
import com.syralor.zfparth.dangjianyun.fragment.publicize.video.PublicizeVideoFragment;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The publicize tab: its home page, news by sub-category and a news item, collecting a
 * news item; then the rules they rest on. The helpers at the end serve RedJobsTest too.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void publicizeHomeShowsBannerTopNewsVideosAndLoadsTheNextPage() throws Exception {
        // Twenty added class 1 rows give the publicize home a second page: the first load ends
        // before 往期新闻12, and pulling up brings in 往期新闻20.
        addNews(1, 20, "往期新闻");
        MainActivity main = openPublicize();
        Jobs.waitForText(main, "往期新闻11");
        // The publicize banner shows its first of two pages.
        assertNotNull(Jobs.find(main.findViewById(R.id.lay_publicize_banner), "1/2"));
        View top = main.findViewById(R.id.lay_publicize_news_top3);
        assertNotNull(Jobs.find(top, "学习贯彻党章的几点体会"));
        assertNotNull(Jobs.find(top, "离退休党支部结对帮扶困难户"));
        assertNotNull(Jobs.find(main.findViewById(R.id.lay_publicize_video), "支部书记谈党建"));
        View bottom = main.findViewById(R.id.lay_publicize_news_bottom);
        assertNull(Jobs.find(bottom, "往期新闻12"));

        // Pulling up the scroll view loads the next page into the bottom news section.
        pullUp(main.findViewById(R.id.scrollView));
        Jobs.waitFor("page 2", () -> Jobs.find(bottom, "往期新闻20") != null);

        // The click goes to the list row found by itemOf, which is what opens the detail.
        Jobs.click(itemOf(Jobs.find(top, "学习贯彻党章的几点体会")));
        PulNewsInfoActivity info = Jobs.next(main, PulNewsInfoActivity.class);
        Jobs.waitForText(info, "每名党员都要认真学习党章");
    }

    @Test
    public void newsOfASubCategoryOpensWithItsTextAndCopiesItsLink() throws Exception {
        MainActivity main = openPublicize();
        // The content selector opens a popup; choosing 党建新闻 there must move the view pager to page
        // 2.
        Jobs.click(main, R.id.ll_content);
        Jobs.click(itemOf(Jobs.find(popup().getContentView(), "党建新闻")));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        View page = pageOf(main, "基层动态");
        Jobs.waitFor("时政要闻 list", () -> Jobs.find(page, "学习贯彻党章的几点体会") != null);

        // The label text itself is not clickable, so the click goes to its nearest clickable
        // ancestor, the sub-tab.
        Jobs.click(clickable(Jobs.find(page, "基层动态")));
        // Switching sub-category replaces the list, so the first list's title must be gone, not
        // merely joined by the new one.
        Jobs.waitFor("基层动态 list", () -> Jobs.find(page, "第二党支部举办读书分享会") != null
                && Jobs.find(page, "学习贯彻党章的几点体会") == null);
        // This list holds no further page, so a pull at its end only toasts 没有更多数据.
        pullUp(parentOf(Jobs.find(page, "第二党支部举办读书分享会"), RecyclerView.class));
        Jobs.waitForToast("没有更多数据");

        Jobs.click(itemOf(Jobs.find(page, "第二党支部举办读书分享会")));
        PulNewsInfoActivity info = Jobs.next(main, PulNewsInfoActivity.class);
        Jobs.waitForText(info, "分享会上，党员们结合工作实际，畅谈读书体会。");
        assertTrue(Jobs.texts(info).contains("机关第二党支部"));
        // The share menu opens a popup; its link icon must copy a link containing this query
        // string to the clipboard and close the popup.
        shadowOf(info).clickMenuItem(R.id.action_share);
        PopupWindow share = popup();
        assertTrue(share.isShowing());
        Jobs.click(share.getContentView().findViewById(R.id.im_link));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("newsDetails?id=3&type=2"));
        assertFalse(share.isShowing());
    }

    @Test
    public void collectingNeedsLoginThenListsTheItemUntilItIsUncollected() throws Exception {
        MainActivity main = openPublicize();
        Jobs.waitForText(main, "第二党支部举办读书分享会");
        Jobs.click(itemOf(Jobs.find(main.findViewById(R.id.lay_publicize_news_bottom), "第二党支部举办读书分享会")));
        PulNewsInfoActivity info = Jobs.next(main, PulNewsInfoActivity.class);
        Jobs.waitForText(info, "分享会上，党员们结合工作实际，畅谈读书体会。");
        // Logged out, the collect button starts login and leaves its label at 收藏.
        Jobs.click(info, R.id.ll_collection);
        Jobs.next(info, LoginActivity.class);
        assertEquals("收藏", collectText(info));

        // After login the same button collects the item, the collection list shows it, and a
        // detail replayed from the same intent reads the collected state back.
        Jobs.login();
        Jobs.click(info, R.id.ll_collection);
        Jobs.waitFor("collected", () -> "已收藏".equals(collectText(info)));
        Jobs.waitForText(Jobs.start(CollectionActivity.class, null), "第二党支部举办读书分享会");
        PulNewsInfoActivity again = Jobs.start(PulNewsInfoActivity.class, info.getIntent());
        Jobs.waitFor("shown as collected", () -> "已收藏".equals(collectText(again)));

        Jobs.click(again, R.id.ll_collection);
        Jobs.waitFor("uncollected", () -> "收藏".equals(collectText(again)));
        // The recycler is awaited first, so a missing title shows the list loaded without the item
        // rather than not yet loaded.
        CollectionActivity list = Jobs.start(CollectionActivity.class, null);
        Jobs.waitFor("list", () -> list.findViewById(R.id.recycler) != null);
        assertNull(Jobs.find(list.getWindow().getDecorView(), "第二党支部举办读书分享会"));
    }

    @Test
    public void eachPublicizeTabShowsThePageItsClassStatusPicks() throws Exception {
        MainActivity main = openPublicize();
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        // 推荐 0, 一颗红心 4, 党建新闻 1, 党建相册 2, 党建微视 3, 扶贫动态 1, 反腐倡廉 1, 每日金句 1
        Class<?>[] expected = {PublicizeHomeFragment.class, PublicizeNewsFragment.class,
                PublicizeNewsFragment.class, PublicizeAlbumFragment.class, PublicizeVideoFragment.class,
                PublicizeNewsFragment.class, PublicizeNewsFragment.class, PublicizeNewsFragment.class};
        // The adapter must hold exactly as many pages as expected lists, here 8, and each
        // position's fragment is compared by class.
        assertEquals(expected.length, pages.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((BaseFragmentAdapter) pages).getItem(i).getClass());
        }
        // the status 4 page lists red-star posts (org-author), a status 1 page news
        View red = pageOf(main, "先锋模范");
        View news = pageOf(main, "廉政教育");
        Jobs.waitFor("red posts", () -> Jobs.find(red, "七一云党委-张建国") != null);
        Jobs.waitFor("news", () -> Jobs.find(news, "党委召开廉政警示教育大会") != null);
    }

    @Test
    public void loadingMoreAfterTheEndAsksForTheSamePageAgain() throws Exception {
        // Eighteen added class 2 rows lengthen the 基层动态 list before it is opened.
        addNews(2, 18, "基层简讯");
        MainActivity main = openPublicize();
        Jobs.click(main, R.id.ll_content);
        Jobs.click(itemOf(Jobs.find(popup().getContentView(), "党建新闻")));
        View page = pageOf(main, "基层动态");
        Jobs.waitFor("时政要闻 list", () -> Jobs.find(page, "学习贯彻党章的几点体会") != null);
        Jobs.click(clickable(Jobs.find(page, "基层动态")));
        Jobs.waitFor("基层动态 list", () -> Jobs.find(page, "第二党支部举办读书分享会") != null);
        RecyclerView list = parentOf(Jobs.find(page, "第二党支部举办读书分享会"), RecyclerView.class);
        pullUp(list);
        Jobs.waitForToast("没有更多数据");

        // After the end toast one more row is added; the second pull must bring the list to 21
        // rows, which shows the same page was asked for again and its newcomer was added.
        addNews(2, 1, "后到简讯");
        pullUp(list);
        Jobs.waitFor("page 2 asked again", () -> list.getAdapter().getItemCount() == 21);
        // Scrolling to the end and idling makes the RecyclerView bind the last rows before their
        // title is searched.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Jobs.find(list, "后到简讯1"));
    }

    @Test
    public void pullingDownThePublicizeHomeShowsNewsAddedMeanwhileInPlaceOfTheOldSections() throws Exception {
        MainActivity main = openPublicize();
        View bottom = main.findViewById(R.id.lay_publicize_news_bottom);
        Jobs.waitFor("page 1", () -> Jobs.find(bottom, "第二党支部举办读书分享会") != null);
        addNews(1, 1, "后到新闻");
        // autoRefresh on the refresh layout around the bottom section does what a pull down does.
        parentOf(bottom, SmartRefreshLayout.class).autoRefresh();
        Jobs.waitFor("pulled", () -> Jobs.find(bottom, "后到新闻1") != null);
        // Each section container must hold exactly one child after the refresh, so the new views
        // replace the old ones instead of being added beside them.
        for (int id : new int[]{R.id.lay_publicize_banner, R.id.lay_publicize_news_top3, R.id.lay_publicize_video, R.id.lay_publicize_news_bottom}) {
            assertEquals(1, ((ViewGroup) main.findViewById(id)).getChildCount());
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Adds n news items of the class, older than the seed's, titled prefix1..prefixN. */
    private void addNews(int classId, int n, String prefix) {
        // Each added row copies the row at index 1, so the table must already hold at least two
        // rows. It gets a fresh id, the given class and organisation 150, and a create_time
        // lowered by the current table size, so each row added is older than the one before: with
        // 30 rows the first gets 1599999970, the next 1599999969.
        synchronized (server.store()) {
            List<JsonObject> news = server.store().table("news");
            for (int i = 1; i <= n; i++) {
                JsonObject item = news.get(1).deepCopy();
                item.addProperty("id", server.store().nextId("news"));
                item.addProperty("class_id", classId);
                item.addProperty("org_id", 150);
                item.addProperty("title", prefix + i);
                item.addProperty("create_time", 1600000000 - news.size());
                news.add(item);
            }
        }
    }

    /** MainActivity on the publicize tab, once the home tab it opens on has loaded. */
    static MainActivity openPublicize() throws Exception {
        // Waits for a home-tab headline before switching tabs, then for the label 每日金句, which
        // marks the publicize tab as built.
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.waitForText(main, "学习贯彻党章的几点体会");
        Jobs.click(main, R.id.action_publicize);
        Jobs.waitForText(main, "每日金句");
        return main;
    }

    private static String collectText(PulNewsInfoActivity info) {
        return ((TextView) info.findViewById(R.id.tv_colletc)).getText().toString();
    }

    static PopupWindow popup() {
        // The latest popup window the application showed, so it must be called right after the
        // click that opens the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    static <T> T parentOf(View view, Class<T> type) {
        // Climbs parents until one is of the type; with no such ancestor the climb ends in a
        // ClassCastException or NullPointerException instead of returning null.
        View p = view;
        while (!type.isInstance(p)) {
            p = (View) p.getParent();
        }
        return (T) p;
    }

    /** The clickable view holding this one (a tab, a button row). */
    static View clickable(View view) {
        View p = view;
        // Like parentOf, this has no stop at the root, so a view without a clickable ancestor ends
        // in an exception.
        while (!p.isClickable()) {
            p = (View) p.getParent();
        }
        return p;
    }

    /** The row of a list that holds this view. */
    static View itemOf(View view) {
        View p = view;
        // Stops at the child whose parent is a RecyclerView, that is the row itself, not the list.
        while (!(p.getParent() instanceof RecyclerView)) {
            p = (View) p.getParent();
        }
        return p;
    }

    /** The publicize page (of the view pager) that shows this text. */
    static View pageOf(MainActivity main, String text) throws Exception {
        // Waits for the text anywhere, then searches only the pager's direct children, which are
        // its pages; a page not yet attached is not found and the call throws AssertionError.
        Jobs.waitForText(main, text);
        ViewGroup pager = main.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Jobs.find(pager.getChildAt(i), text) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError(text + " is on no page");
    }

    /**
     * Waits out the spinner of an earlier pull (it closes after a second), scrolls the list to its
     * end, then pulls its refresh layout up, as a finger does.
     */
    static void pullUp(View list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A very large offset puts the list at its end, where the refresh layout can take an
        // upward drag as load-more.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 350, then moves to 200 and 50, 10 ms apart, give an upward drag of 300 pixels;
        // the up event at 30 ms ends the gesture at y 50.
        int[] ys = {350, 200, 50};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
