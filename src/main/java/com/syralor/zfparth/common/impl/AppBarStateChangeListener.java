package com.syralor.zfparth.common.impl;

import android.support.design.widget.AppBarLayout;

/**
 * Turns the app bar's offset changes into three states and reports a state only when it changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        // 完全展开
        EXPANDED,
        // 完全折叠
        COLLAPSED,
        // 介于两者之间
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * Called once each time the bar enters another state.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
