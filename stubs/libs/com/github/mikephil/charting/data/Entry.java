/*
 * Small replacement for MPAndroidChart's Entry (v2 API), which no registry serves here.
 * Only what the app calls is present.
 */
package com.github.mikephil.charting.data;

/**
 * One value and the index of its x label.
 */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
