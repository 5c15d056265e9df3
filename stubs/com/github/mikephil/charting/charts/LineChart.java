/*
 * Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from this app's callers: AnalysisDataActivity (LineChart of daily study minutes, built
 * from Entry values) and MyMarkerView (a MarkerView showing the touched value).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A line chart: draws each data set of its {@link LineData} as a line through its entries, with a
 * y axis on the left, the entries' x values below and a legend of the set labels. Touching the
 * chart highlights the entry nearest to the finger and shows the marker view there.
 */
public class LineChart extends View {

    private static final int Y_STEPS = 4;

    private LineData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private String mNoDataText = "暂无数据";

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("##0.#");

    /** Plot area of the last draw, used to map touches back to entries. */
    private float mLeft, mTop, mRight, mBottom;
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(Color.LTGRAY);
        mAxisPaint.setStrokeWidth(dp(0.5f));
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(sp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Sets the data to draw and redraws; any highlight is cleared. */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Sets the view shown at the touched value. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Text drawn in the middle while there are no entries. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (!mData.getDataSetByIndex(i).getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Finds the range of all entries; the y range always includes 0. */
    private void computeRange() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = 0;
        mYMax = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMax == mXMin) {
            mXMax = mXMin + 1;
        }
        if (mYMax == mYMin) {
            mYMax = mYMin + 1;
        }
    }

    private float toPxX(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float toPxY(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeRange();
        float textHeight = mTextPaint.getTextSize();
        mLeft = getPaddingLeft() + mTextPaint.measureText(mFormat.format(mYMax)) + dp(8);
        mRight = getWidth() - getPaddingRight() - dp(12);
        mTop = getPaddingTop() + textHeight + dp(8);
        float legendHeight = hasLabels() ? textHeight + dp(10) : 0;
        mBottom = getHeight() - getPaddingBottom() - legendHeight - textHeight - dp(8);

        // y axis: grid lines with their values
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_STEPS; i++) {
            float value = mYMin + (mYMax - mYMin) * i / Y_STEPS;
            float y = toPxY(value);
            canvas.drawLine(mLeft, y, mRight, y, mAxisPaint);
            canvas.drawText(mFormat.format(value), mLeft - dp(4), y + textHeight / 3, mTextPaint);
        }

        // x axis: the x value of the first set's entries, thinned out so the labels do not overlap
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        List<Entry> first = mData.getDataSetByIndex(0).getValues();
        float labelWidth = mTextPaint.measureText(mFormat.format(mXMax)) + dp(8);
        int step = Math.max(1, (int) Math.ceil(first.size() * labelWidth / Math.max(1f, mRight - mLeft)));
        for (int i = 0; i < first.size(); i += step) {
            float x = first.get(i).getX();
            canvas.drawText(mFormat.format(x), toPxX(x), mBottom + textHeight + dp(4), mTextPaint);
        }

        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
        if (legendHeight > 0) {
            drawLegend(canvas, getHeight() - getPaddingBottom() - dp(4));
        }

        if (mHighlight != null) {
            float hx = toPxX(mHighlight.getX());
            float hy = toPxY(mHighlight.getY());
            canvas.drawLine(hx, mTop, hx, mBottom, mAxisPaint);
            if (mMarker != null) {
                mMarker.draw(canvas, hx, hy, getWidth(), getHeight());
            }
        }
    }

    private boolean hasLabels() {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Legend along the bottom: a square in each set's colour followed by its label. */
    private void drawLegend(Canvas canvas, float baseline) {
        float x = getPaddingLeft() + dp(8);
        float box = mTextPaint.getTextSize() * 0.8f;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mCirclePaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, mCirclePaint);
            x += box + dp(4);
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = toPxX(values.get(i).getX());
            float y = toPxY(values.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mLinePaint);

        mCirclePaint.setColor(set.getCircleColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : values) {
            float x = toPxX(e.getX());
            float y = toPxY(e.getY());
            canvas.drawCircle(x, y, dp(3), mCirclePaint);
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(mFormat.format(e.getY()), x, y - dp(6), mTextPaint);
            }
        }
    }

    /** The entry whose x is nearest to the touched pixel column. */
    private Entry nearestEntry(float touchX) {
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getValues()) {
                float distance = Math.abs(toPxX(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                }
            }
        }
        return nearest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries() || mRight <= mLeft) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keep the finger on the chart while the user slides along the values.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                Entry e = nearestEntry(event.getX());
                if (e != null) {
                    mHighlight = new Highlight(e.getX(), e.getY());
                    if (mMarker != null) {
                        mMarker.refreshContent(e, mHighlight);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
