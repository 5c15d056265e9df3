/*
 * Callbacks for refreshing a list and for loading more of it.
 */
package com.syralor.zfparth.factory.data;

public interface SwipeRefreshListener {
    void onRefresh();
    void onLoadMore();

}
