/*
 * Shows ApproverItem records as item_approver rows through view binding, with approver name,
 * level, status and remarks. It also tints a status icon green, red or yellow by the status code.
 * updateList replaces the list and redraws all rows.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.ItemApproverBinding;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.ApproverItem;

import java.util.ArrayList;

public class ApproverAdapter extends RecyclerView.Adapter<ApproverAdapter.ViewHolder> {

    Context context;
    ArrayList<ApproverItem> itemList;
    ClickListener listener;

    public ApproverAdapter(Context context, ArrayList<ApproverItem> itemList, ClickListener listener){

        this.context = context;
        this.itemList = itemList;
        this.listener = listener;

    }

    @Override
    public ApproverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approver, parent, false);
        return new ApproverAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproverAdapter.ViewHolder holder, int position) {


        // Each field goes straight to setText. status must be non-null because equalsIgnoreCase is
        // called on it below.
        ApproverItem item = itemList.get(position);

        holder.binding.txtUsername.setText(item.approver_name);
        holder.binding.txtLevel.setText(item.approver_level);
        holder.binding.txtStatus.setText(item.status);
        holder.binding.txtRemarks.setText(item.remarks);

        // Status codes are matched in any case. "A" gives green, "R" or "D" give red, and any
        // other value, including an empty string, gives yellow. SRC_IN keeps the icon's shape and
        // replaces its colour.
        if (item.status.equalsIgnoreCase("A")) {
            holder.binding.imgStatus.setColorFilter(ContextCompat.getColor(context,
                    R.color.green), PorterDuff.Mode.SRC_IN);
        } else if (item.status.equalsIgnoreCase("R") || item.status.equalsIgnoreCase("D")) {
            holder.binding.imgStatus.setColorFilter(ContextCompat.getColor(context,
                    R.color.red), PorterDuff.Mode.SRC_IN);
        } else {
            holder.binding.imgStatus.setColorFilter(ContextCompat.getColor(context,
                    R.color.yellow), PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged then rebinds every visible row from the
     * new list.
     */
    public void updateList(ArrayList<ApproverItem> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        ItemApproverBinding binding;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Binding to the already inflated row gives typed access to its views, with no lookups
            // at bind time.
            binding = ItemApproverBinding.bind(itemView);
        }

    }

}
