/*
 * Shows organisation reminders in two tabs, each backed by its own list fragment inside a
 * ViewPager. initWidget first fills the tab titles, then builds one fragment per title and
 * connects the pager to the tab strip. The same title list drives both the fragment count and the
 * tab labels.
 */
package com.syralor.zfparth.dangjianyun.activity.main;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.main.OrgNotesInfoFragment;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgNotesInfoActivity extends ToolbarActivity {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private BaseFragmentAdapter adapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Starts this screen with no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgNotesInfoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_notes_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Titles must exist before setupViewPager, whose loop runs once per title.
        initTitles();
        setupViewPager();
    }

    private void initTitles() {
        mTitles.add("未读提醒");
        mTitles.add("所有提醒");
    }

    private void setupViewPager() {
        for (int i = 0; i < mTitles.size(); i++) {
            // The argument counts down as the tab index rises: tab 0 gets 2 and tab 1 gets 1.
            OrgNotesInfoFragment orgNotesInfoFragment = OrgNotesInfoFragment.newInstance(2 - i);
            mFragments.add(orgNotesInfoFragment);
        }
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Tabs are created from the pager's adapter, which was built with mTitles as its page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.initTabLayout(mTabLayout, this);
    }
}
