package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.syralor.zfparth.dangjianyun.R;

import java.util.List;

/**
 * Styles and fills the line chart of the study data screen (minutes studied per day).
 */
public class ChartUtils {

    /**
     * Label of a data set covering the last seven days.
     */
    public static final String weekValue = "近一周学习时长(分钟)";

    /**
     * Styles an empty chart; the values come later through notifyDataSetChanged.
     */
    public static void initChart(LineChart chart) {
        chart.setNoDataText("暂无学习数据");
    }

    /**
     * Shows values as one red line named label. The values are not written on the chart; touching
     * a point shows its value in a MyMarkerView instead.
     */
    public static void notifyDataSetChanged(LineChart chart, List<Entry> values, String label, Context context) {
        int color = ContextCompat.getColor(context, R.color.color_eb4d44);
        LineDataSet dataSet = new LineDataSet(values, label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(false);
        chart.setMarker(new MyMarkerView(context));
        chart.setData(new LineData(dataSet));
    }
}
