/*
 * Shows reports in a two-tab pager built like the meeting screen. initWidget adds two titles, then
 * one OrgReportListFragment is created per title with its index (0 or 1). Both lists go to a
 * BaseFragmentAdapter on the child fragment manager, after which the TabLayout is bound to the
 * ViewPager and styled.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.meet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgReportFragment extends Fragment{

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private BaseFragmentAdapter adapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_report;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initTitles();
        setupViewPager();
    }

    private void initTitles() {
        mTitles.add("与我相关");
        mTitles.add("我发布的");
    }

    /**
     * The index given to newInstance is the tab position, so reordering mTitles changes which
     * index each page receives.
     */
    private void setupViewPager() {
        for (int i=0;i<mTitles.size();i++) {
            OrgReportListFragment fragment = OrgReportListFragment.newInstance(i);
            mFragments.add(fragment);
        }
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }
}
