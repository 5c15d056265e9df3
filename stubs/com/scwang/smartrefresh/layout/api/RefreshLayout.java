/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves. Written from this app's callers: the list fragments end refresh and load-more
 * through the RefreshLayout their listener receives.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The operations of a pull-to-refresh layout that its listeners and owners call.
 */
public interface RefreshLayout {
    /** Ends the running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** Switches pull-up load-more on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Marks that all data is loaded: load-more no longer starts and the footer says so. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Replaces the default boundary test (the content cannot scroll further). */
    RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider);

    /** Starts a refresh as if the user had pulled; false when one is already running. */
    boolean autoRefresh();
}
