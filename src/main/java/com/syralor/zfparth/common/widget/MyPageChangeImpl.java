package com.syralor.zfparth.common.widget;

import android.support.v4.view.ViewPager;

/**
 * ViewPager.OnPageChangeListener whose callbacks do nothing; subclasses override only the ones
 * they need, usually onPageSelected.
 */
public class MyPageChangeImpl implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
