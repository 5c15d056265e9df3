/*
 * Builds a three-tab pager with no presenter of its own; each tab is a MySubscribeFragment that
 * loads its own list. mTitles and mFragments are filled in the same order, so index i of one
 * matches index i of the other, and both go to BaseFragmentAdapter.
 */
package com.syralor.zfparth.dangjianyun.activity.user.subscribe;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.user.subscribe.MySubscribeFragment;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅: the subscribed courses in three tabs, videos, audio and special topics (statuses 1
 * to 3 of MySubscribeFragment).
 */
public class SubscribeActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Parallel to mTitles, so a new tab needs an entry in both lists at the same position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void show(Context context) {
        context.startActivity(new Intent(context, SubscribeActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("我的订阅");
        mTitles.add("视频");
        mTitles.add("音频");
        mTitles.add("专题");
        // The loop runs over the titles, so each title gets exactly one fragment.
        for (int i = 0; i < mTitles.size(); i++) {
            // Tab i lists status i + 1: 1 video, 2 audio, 3 special.
            mFragments.add(MySubscribeFragment.newInstance(i + 1));
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // Runs after the pager has its adapter, because the tabs are built from the pager's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        // Called last, once the tabs exist.
        TabLayoutUtil.initTabLayout(mTabLayout, this);
    }
}
