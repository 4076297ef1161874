/*
 * Binds a list of ActivityItem records into item_activity rows for a RecyclerView, showing each
 * record's time, title and description. The adapter holds the given list by reference, and
 * updateList swaps in a new list and redraws every row.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.models.ActivityItem;

import java.util.ArrayList;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {

    Context context;
    ArrayList<ActivityItem> itemList;

    public ActivityAdapter(Context context, ArrayList<ActivityItem> itemList){

        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public ActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each field is set only when it is non-null, so a null field leaves whatever text the
        // reused row view already holds.
        ActivityItem item = itemList.get(position);

        if (item.time != null) {
            holder.time_txt.setText(item.time);
        }

        if (item.title != null) {
            holder.title_txt.setText(item.title);
        }

        if (item.description != null) {
            holder.description_txt.setText(item.description);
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
     * The adapter stores the passed list itself rather than a copy, so later changes to that list
     * show up on the next bind.
     */
    public void updateList(ArrayList<ActivityItem> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView time_txt, date_txt, title_txt, description_txt;
        public ImageView user_img;
        public LinearLayout parent_layout;

        /**
         * Views are looked up once per inflated row, so binding a recycled row needs no further
         * findViewById calls.
         */
        public ViewHolder(View itemView)
        {
            super(itemView);
            time_txt = itemView.findViewById(R.id.txt_time);
            date_txt = itemView.findViewById(R.id.txt_date);
            title_txt = itemView.findViewById(R.id.txt_title);
            description_txt = itemView.findViewById(R.id.txt_description);

        }

    }

}
