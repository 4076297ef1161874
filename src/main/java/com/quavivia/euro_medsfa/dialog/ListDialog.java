/*
 * Builds one Dialog around a RecyclerView in the constructor and reuses it for every show and
 * hide. The adapter reads the itemList reference held by this object, so rows reflect that list's
 * contents when they are bound. A row tap dismisses the dialog first, then passes the tapped index
 * into itemList to the ClickListener.
 */
package com.quavivia.euro_medsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.ListItem;

import java.util.ArrayList;

/**
 * Cancelable dialog listing ListItem titles, e.g. the stock per warehouse. A tap closes it and
 * hands the row's position to the listener.
 */
public class ListDialog {
    Dialog dialog;
    Context context;
    /**
     * The caller's list itself, not a copy; an empty list shows an empty dialog.
     */
    ArrayList<ListItem> itemList;
    ClickListener listener;
    RecyclerView recyclerView;

    public ListDialog(Context context, ArrayList<ListItem> itemList, ClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
        init();
    }

    /**
     * The content view must be set before findViewById, or the RecyclerView lookup returns null.
     */
    private void init() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list);
        dialog.setCancelable(true);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ListAdapter());
    }

    /**
     * Asks the dialog itself whether it is showing, so a dialog closed by Back or an outside tap
     * opens again on the next call.
     */
    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The isShowing check makes a second call, or one after Back has closed the dialog, do
     * nothing.
     */
    public void hideDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.title_txt.setText(itemList.get(position).title);
            // position is captured when the row is bound and is the itemList index the listener
            // receives.
            holder.itemView.setOnClickListener(v -> {
                hideDialog();
                listener.onClick(position);
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows itemList's size each time RecyclerView asks.
            return itemList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView title_txt;

            ViewHolder(View itemView) {
                super(itemView);
                title_txt = itemView.findViewById(R.id.txt_title);
            }
        }
    }
}
