package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.syralor.zfparth.common.R;

/**
 * A button with rounded corners. Its fill is the background colour given in the layout (or by
 * setBackgroundColor), red when none is given; while disabled it is grey, so a form's submit
 * button shows whether it can be used.
 */
public class ShapeButton extends AppCompatButton {

    // 圆角半径
    private static final float RADIUS_DP = 4;
    // 不可用时的颜色
    private static final int DISABLED_COLOR = 0xFFD5D5D5;

    public ShapeButton(Context context) {
        super(context);
        init(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Drawable background = getBackground();
        int color = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : ContextCompat.getColor(context, R.color.color_eb4d44);
        setBackgroundColor(color);
    }

    /**
     * Keeps the rounded shape: the colour becomes the fill of the enabled state.
     */
    @Override
    public void setBackgroundColor(int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, roundRect(DISABLED_COLOR));
        states.addState(new int[]{}, roundRect(color));
        setBackground(states);
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
                getResources().getDisplayMetrics()));
        return drawable;
    }
}
