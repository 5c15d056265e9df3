/*
 * Shows an activity sign-up screen with three tabs under a collapsing toolbar. Each tab is a
 * sign-up list fragment in a ViewPager, and the tab strip is linked to that pager. initWidget
 * styles the toolbar title, fills the tab titles, and then creates one fragment per title.
 * Fragments and titles sit in parallel lists, so a fragment's position matches its tab label.
 */
package com.syralor.zfparth.dangjianyun.activity.org.activity;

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
import com.syralor.zfparth.dangjianyun.fragment.org.activity.OrgEnrollFragment;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgEnrollActivity extends ToolbarActivity {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    private BaseFragmentAdapter adapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Starts this screen with no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgEnrollActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_enroll;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The toolbar is styled before the pager is built; the titles must be filled before
        // setupViewPager, since its loop runs once per title.
        initAppbar();
        initTitles();
        setupViewPager();
    }

    private void initAppbar() {
        collapsing.setTitle("活动报名");
        // Expanded and collapsed states use the same colour, so the title keeps one colour while
        // the bar collapses.
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    private void initTitles() {
        mTitles.add("所有活动");
        mTitles.add("已报名");
        mTitles.add("待报名");
    }

    private void setupViewPager() {
        for (int i = 0; i < mTitles.size(); i++) {
            // Each fragment gets its tab index plus one: 1 for the first tab, 2 for the second, 3
            // for the third.
            OrgEnrollFragment fragment = OrgEnrollFragment.newInstance(i + 1);
            mFragments.add(fragment);
        }
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Links tabs to pages; the tab labels come from the adapter built with mTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.initTabLayout(mTabLayout, this);
    }
}
