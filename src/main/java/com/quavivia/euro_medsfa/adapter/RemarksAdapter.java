/*
 * onCreateViewHolder inflates item_invoice, and its ViewHolder looks up the five text views once.
 * onBindViewHolder then copies five fields of the invoice at that position into them and formats
 * only the amount.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.models.InvoiceModel;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.util.ArrayList;

/**
 * Lists the invoices of an order: number, amount, delivery date and status, and remarks.
 */
public class RemarksAdapter extends RecyclerView.Adapter<RemarksAdapter.ViewHolder> {

    Context context;
    ArrayList<InvoiceModel> itemList;

    public RemarksAdapter(Context context, ArrayList<InvoiceModel> itemList) {

        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public RemarksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        return new RemarksAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemarksAdapter.ViewHolder holder, int position) {

        InvoiceModel item = itemList.get(position);

        // The invoice number goes into txt_order_no, looked up in the ViewHolder as
        // invoice_no_txt.
        holder.invoice_no_txt.setText(item.invoice_number);
        // Only total_amount goes through NumberSeparator.separateWithComma; the other fields are
        // shown as stored.
        holder.amount_txt.setText(NumberSeparator.separateWithComma(item.total_amount));
        holder.date_txt.setText(item.delivery_date);
        holder.status_txt.setText(item.delivery_status);
        holder.remarks_txt.setText(item.remarks);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Found once per row view in the constructor, so binding does no view lookups.
         */
        public TextView invoice_no_txt, amount_txt, date_txt, status_txt, remarks_txt;

        public ViewHolder(View itemView)
        {
            super(itemView);
            invoice_no_txt = itemView.findViewById(R.id.txt_order_no);
            amount_txt = itemView.findViewById(R.id.txt_amount);
            date_txt = itemView.findViewById(R.id.txt_date);
            status_txt = itemView.findViewById(R.id.txt_status);
            remarks_txt = itemView.findViewById(R.id.txt_remarks);
        }

    }

}
