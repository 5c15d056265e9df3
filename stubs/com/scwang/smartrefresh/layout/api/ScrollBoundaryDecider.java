/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves. Written from this app's callers: common.impl.ScrollBoundaryDeciderImpl.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Decides whether the content sits at a boundary, so that a pull may start a refresh (top) or a
 * load-more (bottom).
 */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
