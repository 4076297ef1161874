/*
 * Lists CustomerItem records as rows with name, code and first address line. A tap stores the
 * row's customer in Constants.customerItem and reports the row position to the listener. Rows for
 * temporary customers take a long press that asks for confirmation. On confirm, the customer is
 * removed from both the shown list and the stored temporary customer list.
 */
package com.quavivia.euro_medsfa.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.utils.Constants;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    Context context;
    ArrayList<CustomerItem> itemList;
    ClickListener listener;

    /**
     * Static, so one flag is shared by every instance. Each constructor call sets it back to
     * false.
     */
    public static boolean isTempCustomer = false;

    public CustomerAdapter(Context context, ArrayList<CustomerItem> itemList, ClickListener listener){
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
        isTempCustomer = false;
    }

    @Override
    public CustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
        return new CustomerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerAdapter.ViewHolder holder, int position) {

        CustomerItem item = itemList.get(position);

        // The texts are cleared first, so a reused row does not keep a previous customer's text
        // when a field is null.
        holder.name_txt.setText("");
        holder.code_txt.setText("");
        holder.address_txt.setText("");

        if (item.name != null) {
            holder.name_txt.setText(item.name);
        }

        if (item.code != null) {
            holder.code_txt.setText(item.code);
        }

        if (item.address1 != null) {
            holder.address_txt.setText(item.address1);
        }

        holder.parent_layout.setOnClickListener(v -> {
            // Set before the listener runs so the listener can read the selection.
            Constants.customerItem = item;
            // getAdapterPosition is read at click time, so it reflects any rows removed after this
            // row was bound.
            listener.onClick(holder.getAdapterPosition());
        });

        // The listener is cleared for non-temporary customers because a recycled view may still
        // carry the one set for a temporary row.
        if (item.is_temp) {
            holder.parent_layout.setOnLongClickListener(v -> {
                confirmDelete(holder.getAdapterPosition());
                return true;
            });
        } else {
            holder.parent_layout.setOnLongClickListener(null);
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

    public void updateList(ArrayList<CustomerItem> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView name_txt, code_txt, address_txt;
        public ImageView user_img;
        public LinearLayout parent_layout;

        public ViewHolder(View itemView)
        {
            super(itemView);
            name_txt = itemView.findViewById(R.id.txt_name);
            code_txt = itemView.findViewById(R.id.txt_code);
            address_txt = itemView.findViewById(R.id.txt_address);
            parent_layout = itemView.findViewById(R.id.parent_layout);

        }

    }

    /**
     * Nothing is removed unless the user confirms. setCancelable(false) stops a back press from
     * closing the dialog.
     */
    private void confirmDelete(int position) {
        new AlertDialog.Builder(context)
                .setTitle("Alert!")
                .setMessage("Are you sure you want to delete it ?")
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.confirm),
                        (dialogInterface, i) -> deleteCustomer(position))
                .setNegativeButton(context.getString(R.string.cancel),
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Removes the row's customer from the stored temporary customer list. The shown list may be
     * reversed or filtered, so it is not the one written back.
     */
    private void deleteCustomer(int position) {
        // Rows are matched by equal Gson JSON, so only the first stored customer whose serialized
        // fields all equal the removed one is dropped. If none matches, the stored list is saved
        // back unchanged.
        String removed = new Gson().toJson(itemList.remove(position));
        ArrayList<CustomerItem> stored = PaperDbManager.getTempCustomerList();
        for (int i = 0; i < stored.size(); i++) {
            if (new Gson().toJson(stored.get(i)).equals(removed)) {
                stored.remove(i);
                break;
            }
        }
        PaperDbManager.setTempCustomerList(stored);
        // notifyItemRemoved updates only this row's slot, and the rows after it move up by one.
        notifyItemRemoved(position);
    }

}
