/*
 * Shows a collapsing-toolbar screen of study notes split into two tabs, each backed by its own
 * notes fragment in a view pager. initWidget runs a fixed sequence: it styles the collapsing
 * title, fills the tab titles, builds one fragment per title, attaches the pager to the tab strip
 * and then registers an app bar listener. The listener restyles the tab strip and swaps the
 * navigation icon when the app bar becomes fully expanded or fully collapsed, so the tabs and back
 * icon use one colour set for each of those two states.
 */
package com.syralor.zfparth.dangjianyun.activity.study.notes;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.common.impl.AppBarStateChangeListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.share.NotesFragment;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyNotesActivity extends ToolbarActivity {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    private BaseFragmentAdapter adapter;

    //存放页面
    private List<Fragment> mFragments = new ArrayList<>();
    //存放标题
    private List<String> mTitles = new ArrayList<>();

    public static void show(Context context) {
        context.startActivity(new Intent(context, StudyNotesActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_notes;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initAppbar();

        // Must run before setupViewPager, which creates one fragment per entry added here; in the
        // opposite order the pager would get no pages.
        initTitles();

        setupViewPager();

        initListener();
    }

    //初始化Appbar
    private void initAppbar() {
        collapsing.setTitle("学习笔记");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.white));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));

    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states restyle the bar; any other
                // state keeps whatever styling was applied last.
                if (state == State.EXPANDED) {
                    initWhiteToolbar();
                    mTabLayout.setBackgroundColor(getResources().getColor(R.color.trans));
                    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                    mTabLayout.setTabTextColors(getResources().getColor(R.color.color_b3), getResources().getColor(R.color.white));
                } else if (state == State.COLLAPSED) {
                    initblankToobar();
                    mTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_bottom));
                    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_eb4d44));
                    mTabLayout.setTabTextColors(getResources().getColor(R.color.color_999999), getResources().getColor(R.color.color_333333));
                }
            }
        });
    }

    //toolbar切换
    private void initWhiteToolbar() {
        mToolbar.setNavigationIcon(R.drawable.wod_baisefanhui);
    }

    private void initblankToobar() {
        mToolbar.setNavigationIcon(R.drawable.dengluye_fanhui);
    }

    private void initTitles() {
        mTitles.add("本支部");
        mTitles.add("党委");
    }

    private void setupViewPager() {
        NotesFragment notesListFragment;

        // Each tab gets a NotesFragment built with a fixed first argument of 2 and its 1-based tab
        // index, so the two titles yield (2, 1) and (2, 2).
        for (int i = 0; i < mTitles.size(); i++) {
            notesListFragment = NotesFragment.newInstance(2, i + 1);
            mFragments.add(notesListFragment);
        }

        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so the tab styling helper
        // is called only after this, once the tabs exist.
        mTabLayout.setupWithViewPager(mViewPager);

        TabLayoutUtil.initTabLayout(mTabLayout, this);
    }
}
