package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A label whose text leans forward (slanted like italics), used for small badges on pictures.
 */
public class LeanTextView extends AppCompatTextView {

    // 文字的倾斜度 (负值向右倾斜)
    private static final float TEXT_SKEW = -0.25f;

    public LeanTextView(Context context) {
        this(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setTextSkewX(TEXT_SKEW);
    }
}
