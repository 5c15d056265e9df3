package com.syralor.zfparth.util.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the current one, so the centre page stands out in a multi-page pager.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    // 两侧页面的最小缩放比例
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        if (position < -1) {
            // 左侧以外
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setPivotX(width);
        } else if (position <= 1) {
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            // The pivot moves from the centre towards the edge facing the current page: a page at
            // -1 shrinks towards its right edge, one at 1 towards its left edge.
            page.setPivotX(width * (0.5f - 0.5f * position));
        } else {
            // 右侧以外
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setPivotX(0);
        }
    }
}
