/*
 * Chart marker that shows the highlighted entry's Y value as a rounded whole number with a unit
 * suffix, drawn centred above the touched point.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.syralor.zfparth.dangjianyun.R;

import java.text.DecimalFormat;

public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format = new DecimalFormat("##0");

    public MyMarkerView(Context context) {
        super(context, R.layout.layout_line_markerview);

        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(format.format(e.getY()) + "分");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, which centres it
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Turns an x index into a month-day label counted back from today: x 30 gives today, x 29
     * yesterday, and x 0 thirty days ago.
     */
    public String format(float x) {
        CharSequence format = DateFormat.format("MM月dd日", System.currentTimeMillis() - (30 - (int) x) * 24L * 60L * 60L * 1000L);
        return format.toString();
    }

}
