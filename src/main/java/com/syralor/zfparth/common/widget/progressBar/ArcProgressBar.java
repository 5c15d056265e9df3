/*
 * Draws a gauge as a grey 270 degree background arc with a coloured arc over it, both with round
 * caps, whose sweep follows the progress. Both arcs fit as a circle into the largest centred
 * square inside the padding. Each setter stores a value or a colour and calls invalidate. onDraw
 * then recomputes the arc bounds from the current size on every pass, so a resize needs no extra
 * step. Stroke and text sizes are given in dp and sp and turned into pixels once, in the
 * constructor.
 */
package com.syralor.zfparth.common.widget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A 270 degree arc gauge with two lines of text in its middle: a small caption (first text) over
 * a large value (second text). Progress runs from 0 to 500, so a fraction f is shown as f * 500.
 */
public class ArcProgressBar extends View {

    public static final float MAX_PROGRESS = 500f;

    // 圆弧起点 (从左下方开始) 与总角度
    private static final float START_ANGLE = 135f;
    /**
     * Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 ends at 405, that
     * is 45 degrees, lower right. This leaves a 90 degree gap at the bottom.
     */
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFirstTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private float mProgress;
    private String mFirstText = "";
    private String mSecondText = "";

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = dp(10);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(stroke);
        mBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackgroundPaint.setColor(0xFFEEEEEE);

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFEB4D44);

        mFirstTextPaint.setTextAlign(Paint.Align.CENTER);
        mFirstTextPaint.setTextSize(sp(13));
        mFirstTextPaint.setColor(0xFF999999);

        mSecondTextPaint.setTextAlign(Paint.Align.CENTER);
        mSecondTextPaint.setTextSize(sp(22));
        mSecondTextPaint.setColor(Color.BLACK);
        mSecondTextPaint.setFakeBoldText(true);
    }

    public void setFirstText(String firstText) {
        mFirstText = firstText;
        invalidate();
    }

    public void setSecondText(String secondText) {
        mSecondText = secondText;
        invalidate();
    }

    /**
     * @param progress 0 to 500; values outside are drawn as empty or full
     */
    public void setProgress(float progress) {
        // Clamps into 0 to 500: -20 is stored as 0 and 650 as 500, so the coloured sweep never
        // goes past the background arc.
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edge. Insetting the rectangle by half the
        // stroke width on each side keeps the whole 10dp stroke inside the square.
        float half = mBackgroundPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Example with no padding, a 300 by 200 view and a 20px stroke: size is 200 and half is
        // 10. left = 50 + 10 = 60 and top = 10, so the arc rectangle is 60,10 to 240,190.
        float left = getPaddingLeft() + (width - size) / 2 + half;
        float top = getPaddingTop() + (height - size) / 2 + half;
        mArcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);

        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mBackgroundPaint);
        // At progress 0 only the background arc is drawn. At 250 the coloured sweep is 270 * 250 /
        // 500 = 135 degrees.
        if (mProgress > 0) {
            canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mProgress / MAX_PROGRESS, false, mProgressPaint);
        }

        float centerX = mArcRect.centerX();
        float centerY = mArcRect.centerY();
        // The caption's baseline sits 6dp above the centre, so it stands above the middle. The
        // value's baseline sits one text size below the centre, so the larger text sits just under
        // it.
        canvas.drawText(mFirstText, centerX, centerY - dp(6), mFirstTextPaint);
        canvas.drawText(mSecondText, centerX, centerY + mSecondTextPaint.getTextSize(), mSecondTextPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
