/*
 * Stand-in for Genius ui (net.qiujuer.genius:ui), which no registry serves.
 * Written from this app's callers: MainActivity and OrgMeetActivity convert dp offsets to pixels.
 */
package net.qiujuer.genius.ui;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit helpers.
 */
public final class Ui {
    private Ui() {
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics of the resources.
     */
    public static float dipToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
