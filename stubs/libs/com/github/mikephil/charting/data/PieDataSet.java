/*
 * Small replacement for MPAndroidChart's PieDataSet (v2 API), which no registry serves here.
 * Only what the app calls is present.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * The entries of a pie and the colours of its slices, used in turn. The label is not drawn.
 */
public class PieDataSet {

    private final List<Entry> yVals;
    private int[] colors = new int[]{Color.rgb(140, 234, 255)};

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    /**
     * Colour of the slice at index; the colours repeat when there are more slices than colours.
     */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
