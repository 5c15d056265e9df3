/*
 * Sets up a collapsing title and a pager with three tabs. initWidget runs three steps in order: it
 * styles the collapsing toolbar, fills mTitles, and then builds one OrgPossyFragment per title and
 * joins the pager to the tab strip. The number of pages follows mTitles, so adding a title adds a
 * page.
 */
package com.syralor.zfparth.dangjianyun.activity.org.possy;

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
import com.syralor.zfparth.dangjianyun.fragment.org.possy.OrgPossyFragment;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgPossyActivity extends ToolbarActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private BaseFragmentAdapter adapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgPossyActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_possy;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initAppbar();
        // Titles must exist before setupViewPager runs, since its loop and the adapter both read
        // mTitles.
        initTitles();
        setupViewPager();
    }

    // 初始化Appbar颜色
    private void initAppbar() {
        collapsing.setTitle("阵地建设");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    // 初始化title
    private void initTitles() {
        mTitles.add("活动室");
        mTitles.add("宣传栏");
        mTitles.add("微信群");
    }

    // 初始化ViewPager
    private void setupViewPager() {
        for (int i = 0; i < mTitles.size(); i++) {
            // Fragments get a 1-based index: 活动室 gets 1, 宣传栏 gets 2 and 微信群 gets 3.
            OrgPossyFragment fragment = OrgPossyFragment.newInstance(i + 1);
            mFragments.add(fragment);
        }

        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // The tab strip is built from the pager's adapter, so the adapter must be set first.
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild the fragments.
        mViewPager.setOffscreenPageLimit(2);

        // 初始化 TabLayout
        TabLayoutUtil.initTabLayout(mTabLayout, this);
    }
}
