package com.syralor.zfparth.util.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades the pages beside the current one, then applies another transformer (for example
 * ScaleInTransformer) to the same page.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    // 两侧页面的最小透明度
    private static final float MIN_ALPHA = 0.5f;

    private final ViewPager.PageTransformer mPageTransformer;

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
        } else {
            // 1 at the centre, MIN_ALPHA one page away.
            page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));
        }
        mPageTransformer.transformPage(page, position);
    }
}
