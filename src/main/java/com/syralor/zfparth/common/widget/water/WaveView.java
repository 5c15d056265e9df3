/*
 * Draws a circular border with water inside: two sine-shaped fills clipped to the circle, the
 * lighter one offset by half a wave. While the view is attached, a Runnable reposted every 30ms
 * advances a shared phase and calls invalidate. Each onDraw therefore shifts both waves sideways.
 * Detaching clears the flag and removes the pending frame. setProgress sets the mean water level,
 * from the circle's bottom at 0 to its top at 100.
 */
package com.syralor.zfparth.common.widget.water;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round glass filled with water to progress percent; the surface is a moving wave while the view
 * is on screen.
 */
public class WaveView extends View {

    // 每帧的间隔与波浪每帧移动的比例
    private static final long FRAME_DELAY_MS = 30;
    /**
     * This phase step is in radians. A full wave period of 2π takes about 79 frames, roughly 2.4
     * seconds at 30ms per frame.
     */
    private static final float PHASE_STEP = 0.08f;

    private final Paint mWaterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackWaterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final Path mWavePath = new Path();

    private int mProgress;
    private float mPhase;
    private boolean mAnimating;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            mPhase += PHASE_STEP;
            invalidate();
            // The loop reposts itself only while mAnimating is true, which onDetachedFromWindow
            // sets to false.
            if (mAnimating) {
                postDelayed(this, FRAME_DELAY_MS);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWaterPaint.setColor(0xFF08BAE9);
        // A second, lighter wave behind the first gives the surface some depth.
        mBackWaterPaint.setColor(0x6608BAE9);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        mBorderPaint.setColor(0xFF08BAE9);
    }

    /**
     * @param progress fill level in percent, 0 to 100
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimating = true;
        postDelayed(mFrame, FRAME_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimating = false;
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The border stroke is centred on the circle, so the radius is pulled in by the stroke
        // width to keep the border inside the view. A 100px view at density 2 gives a 4px stroke
        // and a 46px radius.
        float radius = size / 2f - mBorderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);

        canvas.save();
        canvas.clipPath(mClipPath);
        // The level is the circle's bottom (cy + radius) at 0 percent and its top at 100 percent.
        // At 50 percent it is cy.
        float level = cy + radius - 2 * radius * mProgress / 100f;
        float amplitude = radius * 0.08f;
        // The back wave is drawn first and shifted by π, so its crests line up with the front
        // wave's troughs. The lighter water therefore shows above the front wave wherever the
        // front dips.
        drawWave(canvas, cx - radius, cx + radius, level, cy + radius, amplitude, mPhase + (float) Math.PI, mBackWaterPaint);
        drawWave(canvas, cx - radius, cx + radius, level, cy + radius, amplitude, mPhase, mWaterPaint);
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, mBorderPaint);
    }

    /**
     * Fills from a sine surface at level down to bottom, one wave length across left to right.
     */
    private void drawWave(Canvas canvas, float left, float right, float level, float bottom,
                          float amplitude, float phase, Paint paint) {
        mWavePath.reset();
        mWavePath.moveTo(left, bottom);
        float width = right - left;
        // Samples the sine every 2px and joins the samples with straight lines. The path starts at
        // the bottom-left corner and closes along the bottom, so the whole area under the surface
        // is filled.
        for (float x = left; x <= right; x += 2) {
            // (x - left) / width runs from 0 to 1, so exactly one sine period spans the circle's
            // diameter.
            float y = level + amplitude * (float) Math.sin(2 * Math.PI * (x - left) / width + phase);
            mWavePath.lineTo(x, y);
        }
        mWavePath.lineTo(right, bottom);
        mWavePath.close();
        canvas.drawPath(mWavePath, paint);
    }
}
