/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves. Written from this app's callers: the list fragments subclass it anonymously and
 * override onRefresh and onLoadMore.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Listener for both pull directions. Each callback does nothing unless overridden.
 */
public class SimpleMultiPurposeListener {

    /** Called when the user pulled down far enough (or autoRefresh ran). */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /** Called when the user pulled up far enough at the end of the content. */
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
