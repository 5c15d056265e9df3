package com.syralor.zfparth.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Common look of the app's tab bars: the indicator as wide as the tab's text, with a gap between
 * the tabs. Call again after the tabs were rebuilt (for example after the pager's adapter changed).
 */
public class TabLayoutUtil {

    // 每个标签左右的间距
    private static final int TAB_MARGIN_DP = 10;

    public static void initTabLayout(TabLayout tabLayout, Context context) {
        tabLayout.setTabIndicatorFullWidth(false);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_MARGIN_DP,
                context.getResources().getDisplayMetrics());
        // The first child of a TabLayout is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
        }
        tabLayout.invalidate();
    }
}
