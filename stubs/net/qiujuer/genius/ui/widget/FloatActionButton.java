/*
 * Stand-in for Genius ui (net.qiujuer.genius:ui) FloatActionButton, which no registry serves.
 * Written from this app's callers: MainActivity and OrgMeetActivity bind it (R.id.btn_action),
 * animate it in and out and let the user click it.
 */
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round, clickable image button. The icon comes from android:src; without an android:background
 * it gets a red oval of its own.
 */
public class FloatActionButton extends ImageView {
    private static final int DEFAULT_COLOR = 0xFFEB4D44;

    public FloatActionButton(Context context) {
        this(context, null);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        setScaleType(ScaleType.CENTER);
        if (getBackground() == null) {
            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            oval.getPaint().setColor(DEFAULT_COLOR);
            setBackgroundDrawable(oval);
        }
    }
}
