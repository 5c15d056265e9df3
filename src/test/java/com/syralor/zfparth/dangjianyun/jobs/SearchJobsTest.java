package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.search.SearchActivity;
import com.syralor.zfparth.dangjianyun.fragment.search.SearchNewsFragment;
import com.syralor.zfparth.dangjianyun.fragment.search.SearchResultFragment;
import com.syralor.zfparth.factory.model.Model;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Search from the toolbar icon: hot words, the history kept on the device, results
 * in nine tabs page by page, through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
        Jobs.login();
    }

    /** A trimmed keyword fills the nine tabs from the server, a result opens its detail. */
    @Test
    public void searchingShowsResultsInNineTabs() throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, null);
        Jobs.click(main, R.id.im_search);
        SearchActivity search = Jobs.next(main, SearchActivity.class);
        Jobs.waitForText(search, "主题党日");

        enter(search, "  党 ");
        // each tab asks the server on its own
        List<String> results = Arrays.asList("学习贯彻党章的几点体会", "七一主题党日", "书记讲党课", "党章学习",
                "党史故事会", "基层党建工作实务", "党委会议事规则", "七月专题党课", "党史知识竞赛");
        Jobs.waitFor("the nine tabs' results", () -> Jobs.texts(search).containsAll(results));
        List<String> texts = Jobs.texts(search);
        for (String tab : new String[]{"新闻", "相册", "微视", "视频", "音频", "专题", "制度", "会议", "活动"}) {
            assertTrue(tab, texts.contains(tab));
        }
        assertFalse(texts.contains("社区清洁志愿活动"));
        assertEquals(Collections.singletonList("党"), history());

        Jobs.clickText(search.getWindow().getDecorView(), "党史知识竞赛");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(OrgEnrollInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An empty keyword shows a toast and is neither searched nor kept. */
    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        SearchActivity search = Jobs.start(SearchActivity.class, null);
        Jobs.waitForText(search, "主题党日");
        enter(search, "   ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(history().isEmpty());
        assertNull(search.getSupportFragmentManager().findFragmentByTag(SearchResultFragment.class.getName()));
    }

    /** A word is kept once; hot words and history items search; the history can be cleared. */
    @Test
    public void theHistoryKeepsEachWordOnceAndCanBeCleared() throws Exception {
        SearchActivity search = Jobs.start(SearchActivity.class, null);
        Jobs.waitForText(search, "主题党日");
        Jobs.clickText(search.getWindow().getDecorView(), "党史");
        Jobs.waitForText(search, "党史故事会");
        enter(search, "党史");
        assertEquals(Collections.singletonList("党史"), history());

        SearchActivity again = Jobs.start(SearchActivity.class, null);
        Jobs.waitForText(again, "清空");
        Jobs.clickText(again.findViewById(R.id.recycler), "党史");
        Jobs.waitForText(again, "党史知识竞赛");

        SearchActivity third = Jobs.start(SearchActivity.class, null);
        Jobs.waitForText(third, "清空");
        Jobs.click(third, R.id.tv_clear);
        assertEquals(View.GONE, third.findViewById(R.id.ll_history).getVisibility());
        assertTrue(history().isEmpty());
    }

    /** Results come page by page for the latest keyword, with "no more" after the last one. */
    @Test
    public void resultsComePageByPageUntilNoMore() throws Exception {
        synchronized (server.store()) {
            List<JsonObject> news = server.store().table("news");
            for (int i = 1; i <= 21; i++) {
                JsonObject row = news.get(0).deepCopy();
                row.addProperty("id", 100 + i);
                row.addProperty("title", "学习心得第" + i + "篇");
                news.add(row);
            }
        }
        SearchActivity search = Jobs.start(SearchActivity.class, null);
        Jobs.waitForText(search, "主题党日");
        enter(search, "党");
        Jobs.waitForText(search, "学习贯彻党章的几点体会"); // the news tab's answer for the first word
        enter(search, "学习心得");
        SearchNewsFragment news = null;
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager()
                .findFragmentByTag(SearchResultFragment.class.getName()).getChildFragmentManager().getFragments()) {
            news = f instanceof SearchNewsFragment ? (SearchNewsFragment) f : news;
        }
        RecyclerView list = news.getView().findViewById(R.id.recycler);
        SmartRefreshLayout refresh = news.getView().findViewById(R.id.refreshLayout);
        Jobs.waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);
        loadMore(refresh);
        Jobs.waitFor("page 2", () -> list.getAdapter().getItemCount() == 21);
        loadMore(refresh);
        Jobs.waitForToast("没有更多");
        assertEquals(21, list.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Types the keyword and presses Enter in the search box, which holds the focus. */
    private static void enter(SearchActivity search, String keyword) {
        Jobs.type(search, R.id.et_search, keyword);
        View box = search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> history() {
        return Model.getInstance().getDbManager().getTableDao().queryData("");
    }

    /** The pull-up at the end of the list, as the refresh layout runs it. */
    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        Method start = SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
        start.setAccessible(true);
        start.invoke(layout);
    }
}
