/*
 * Shows organisation meetings as a two-tab pager. initWidget first fills mTitles, then
 * setupViewPager creates one OrgMeetListFragment per title, passing its index, and hands both
 * lists to a BaseFragmentAdapter on the child fragment manager. Only after the adapter is set does
 * it link the TabLayout to the ViewPager and style the tabs. replaceData forwards a class id to
 * every list page, so it reaches pages only once setupViewPager has filled mFragments.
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

public class OrgMeetFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private BaseFragmentAdapter adapter;
    /**
     * mFragments and mTitles run in parallel: entry i of each is page i and that page's tab label.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_meet_org;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Titles must exist first, because the loop in setupViewPager runs mTitles.size() times;
        // with no titles the pager would get no pages.
        initTitles();
        setupViewPager();
    }

    private void initTitles() {
        mTitles.add("待参加");
        mTitles.add("已结束");
    }

    private void setupViewPager() {
        for (int i=0;i<mTitles.size();i++) {
            OrgMeetListFragment fragment = OrgMeetListFragment.newInstance(i);
            mFragments.add(fragment);
        }
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }

    public void replaceData(int classId) {
        for (Fragment fragment : mFragments) {
            if (fragment instanceof OrgMeetListFragment) {
                ((OrgMeetListFragment) fragment).replaceData(classId);
            }
        }
    }
}
