package com.syralor.zfparth.common.impl;

import android.support.design.widget.TabLayout;

/**
 * TabLayout.OnTabSelectedListener whose callbacks do nothing; subclasses override only the ones
 * they need.
 */
public class OnTabSelectedListenerImpl implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
