/*
 * Tells a SmartRefresh layout when pull-to-refresh and load-more may start. It judges this from
 * the vertical scroll position of the RecyclerView given to the constructor, not from the content
 * view passed in.
 */
package com.syralor.zfparth.common.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

public class ScrollBoundaryDeciderImpl implements ScrollBoundaryDecider {

    private RecyclerView recyclerView;

    public ScrollBoundaryDeciderImpl(RecyclerView view) {
        recyclerView = view;
    }

    @Override
    public boolean canRefresh(View content) {
        // Refresh is allowed only when the list sits at its very top; a null list never allows it.
        return (recyclerView != null && recyclerView.computeVerticalScrollOffset() == 0);
    }

    @Override
    public boolean canLoadMore(View content) {
        boolean canUp = false;
        if (recyclerView != null) {
            int extent;   //滚动条的长度
            int range;    //滚动条的总长度
            int offset;   //滚动条的滑动距离
            int rvHeight;
            rvHeight = recyclerView.getHeight();
            range = recyclerView.computeVerticalScrollRange();
            offset = recyclerView.computeVerticalScrollOffset();
            extent = recyclerView.computeVerticalScrollExtent();
            // Load-more needs content at least as tall as the view and a visible window that
            // reaches the end; e.g. height 800, range 2000, offset 1200, extent 800 gives true,
            // while offset 1100 gives false.
            canUp = (rvHeight <= range && range <= offset + extent);
        }

        return canUp;
    }
}
