/*
 * Stand-in for MPAndroidChart 3 (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from this app's callers: AnalysisDataActivity (LineChart of daily study minutes, built
 * from Entry values) and MyMarkerView (a MarkerView showing the touched value).
 */
package com.github.mikephil.charting.data;

/**
 * One value of a chart: its position on the x axis and its value on the y axis.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
