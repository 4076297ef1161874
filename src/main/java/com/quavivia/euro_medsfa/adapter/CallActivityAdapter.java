/*
 * Binds call activities to checkbox rows and keeps the tick state inside the adapter, not in the
 * CallActivity items. RecyclerView calls onCreateViewHolder to inflate item_call_activity once per
 * row view, then onBindViewHolder to fill a row for a position from the item's name and
 * checkedList. Each user tick updates checkedList and then calls the host's ClickListener with
 * that position.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.ItemCallActivityBinding;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.CallActivityModel;

import java.util.ArrayList;

/**
 * One checkbox per call activity. Ticks are kept by position, so a recycled row shows its own
 * state; every tick or untick is reported to the listener.
 */
public class CallActivityAdapter extends RecyclerView.Adapter<CallActivityAdapter.ViewHolder> {

    Context context;
    ArrayList<CallActivityModel.CallActivity> itemList;
    ClickListener listener;
    /**
     * Maps row position to ticked. A position never put reads as false, so every row starts
     * unticked. Keys are list positions, not items.
     */
    SparseBooleanArray checkedList = new SparseBooleanArray();

    public CallActivityAdapter(Context context, ArrayList<CallActivityModel.CallActivity> itemList, ClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
    }

    @Override
    public CallActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_activity, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(CallActivityAdapter.ViewHolder holder, int position) {
        CallActivityModel.CallActivity item = itemList.get(position);

        holder.binding.chkName.setText(item.name);
        // The old row's listener is removed first, so restoring the state does not report a tick.
        holder.binding.chkName.setOnCheckedChangeListener(null);
        holder.binding.chkName.setChecked(checkedList.get(position));
        // The state is stored before the listener is called, so the listener already sees
        // checkedList updated for that position.
        holder.binding.chkName.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            checkedList.put(position, isChecked);
            listener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Read on each call from the list held at construction, so rows added to that list show
        // after a notify call.
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCallActivityBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Bound once per row view; chkName is then reused on every rebind of that view.
            binding = ItemCallActivityBinding.bind(itemView);
        }
    }
}
