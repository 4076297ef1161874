/*
 * Small replacement for MPAndroidChart's BarEntry (v2 API), which no registry serves here.
 * Only what the app calls is present.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
