/*
 * Subclasses AppBarStateChangeListener with an empty state callback, so app bar state changes are
 * received but ignored.
 */
package com.syralor.zfparth.common.impl;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;

public class AppBarStateChangeListenerImpl extends AppBarStateChangeListener {

    TabLayout mTabLayout;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
    }
}
