/*
 * Sizes a RecyclerView from the history list given at construction and inflates item_history for
 * each row.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.models.HistoryItem;

import java.util.ArrayList;

/**
 * One item_history row per entry. HistoryItem's fields are package-private, so the rows show the
 * layout as it is.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference; getItemCount reads its size on every call.
     */
    ArrayList<HistoryItem> itemList;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> itemList) {

        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looks up no child views; the row is the inflated layout only.
         */
        public ViewHolder(View itemView)
        {
            super(itemView);
        }

    }

}
