/*
 * LinearLayoutManager subclass that gates scrolling with a flag fixed at construction.
 */
package com.quavivia.euro_medsfa.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for lists nested inside a scrolling
 * screen.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private final boolean isScrollEnabled;

    public CustomLayoutManager(Context context, int orientation, boolean isScrollEnabled) {
        // The layout is never reversed; only the orientation can be set.
        super(context, orientation, false);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // A false flag blocks scrolling on both axes; true defers to LinearLayoutManager, which
        // allows only the set orientation.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
