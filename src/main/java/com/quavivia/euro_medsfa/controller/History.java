/*
 * Fills the history RecyclerView with five blank HistoryItem rows as soon as it is built, without
 * reading any data source. The adapter shares itemArrayList, so the added rows appear after the
 * notify call.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.HistoryAdapter;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.HistoryItem;

import java.util.ArrayList;

public class History {
    Context context;
    View view;
    RecyclerView recyclerView;
    HistoryAdapter historyAdapter;
    ArrayList<HistoryItem> itemArrayList = new ArrayList<>();

    public History(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.historyView);
        historyAdapter = new HistoryAdapter(context, itemArrayList);
        // Uses the same custom layout manager as the other lists, here with false as its third
        // argument.
        recyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(historyAdapter);
        addItem();
    }

    /**
     * Appends rather than replaces, so each call adds five more rows.
     */
    private void addItem() {
        for (int i = 0; i < 5; i++) {
            HistoryItem item = new HistoryItem();
            itemArrayList.add(item);
        }
        historyAdapter.notifyDataSetChanged();
    }
}
