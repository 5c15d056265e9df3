/*
 * Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from this app's callers: AnalysisDataActivity (LineChart of daily study minutes, built
 * from Entry values) and MyMarkerView (a MarkerView showing the touched value).
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A small view, inflated from a layout, that the chart draws next to the value the user touched.
 * Subclasses fill it in {@link #refreshContent} and place it with {@link #getOffset}.
 */
public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Offset of the marker's top-left corner from the touched point; none by default. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /**
     * Called with the touched entry before the marker is drawn. Subclasses update their views first
     * and then call super, which measures and lays the marker out at its new size.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the marker at the touched point (posX, posY) moved by {@link #getOffset}, kept inside
     * a chart of the given size.
     */
    public void draw(Canvas canvas, float posX, float posY, int chartWidth, int chartHeight) {
        MPPointF offset = getOffset();
        float left = Math.max(0, Math.min(posX + offset.x, chartWidth - getWidth()));
        float top = Math.max(0, Math.min(posY + offset.y, chartHeight - getHeight()));
        int saved = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
