/*
 * Shows the user's notes as two swipeable pages under a collapsing app bar, with one NotesFragment
 * per tab title. initWidget fills the titles first and builds one fragment per title. It then
 * hands both parallel lists to BaseFragmentAdapter and links the TabLayout to the ViewPager before
 * styling the tabs.
 */
package com.syralor.zfparth.dangjianyun.activity.user.notes;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.share.NotesFragment;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class MyNotesActivity extends ToolbarActivity {

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Parallel to mTitles: the fragment at index i is the page for the title at the same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private BaseFragmentAdapter adapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyNotesActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notes;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Must come before setupViewPager, whose loop creates one fragment per title; with no
        // titles the pager would stay empty.
        initTitles();
        setupViewPager();
        initAppbar();

        initListener();
    }

    private void initListener() {

    }

    private void initAppbar() {
        collapsing.setTitle("我的笔记");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        // Same colour when expanded and collapsed, so the title keeps one colour while scrolling.
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    private void initTitles() {
        mTitles.add("公开");
        mTitles.add("私密");
    }

    private void setupViewPager() {
        for (int i = 0; i < mTitles.size(); i++) {
            // The first argument is always 1 and the second is the 1-based position, so "公开" gets
            // 1 and "私密" gets 2.
            NotesFragment notesListFragment = NotesFragment.newInstance(1, i + 1);
            mFragments.add(notesListFragment);
        }

        adapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        mViewPager.setAdapter(adapter);

        //给TabLayout关联ViewPager
        mTabLayout.setupWithViewPager(mViewPager);

        // Runs after the tabs have been linked, so TabLayoutUtil works on the tabs that already
        // exist.
        TabLayoutUtil.initTabLayout(mTabLayout, this);
    }
}
