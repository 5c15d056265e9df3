package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;

/**
 * Converts between dp and pixels with the screen density of a context.
 */
public class DbUtil {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
