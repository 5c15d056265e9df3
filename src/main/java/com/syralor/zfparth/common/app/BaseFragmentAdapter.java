package com.syralor.zfparth.common.app;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with their tab titles. It keeps the caller's lists themselves, so pages
 * appended to them show after notifyDataSetChanged.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends android.support.v4.app.Fragment> mFragments;
    private final List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends android.support.v4.app.Fragment> fragments,
                               List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
