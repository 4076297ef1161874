/*
 * Shows a product list, one row per product, with the name, code, size, unit price and VAT rate.
 * The unit price is parsed to a double and shown with exactly two decimals. The VAT label appears
 * only when a rate is present. Tapping a row passes its position to the ClickListener. updateList
 * swaps in a new list and redraws every row.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    String TAG ="ProductAdapter";
    Context context;
    ArrayList<ProductItem> itemList;
    ClickListener listener;
    /**
     * The "0.00" pattern always prints two decimals, so 12.5 shows as "12.50" and 3 shows as
     * "3.00". The instance is static, so all adapters share it.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");

    public ProductAdapter(Context context, ArrayList<ProductItem> itemList, ClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ProductItem item = itemList.get(position);

        holder.name_txt.setText(Functions.getNonNullValues(item.name));
        holder.code_txt.setText(Functions.getNonNullValues(item.code));
        holder.size_txt.setText(Functions.getNonNullValues(item.size));
        holder.price_txt.setText(Functions.getNonNullValues(item.unit_price));
        String vat = Functions.getNonNullValues(item.vat);
        // "15" is shown as "VAT: 15%". An empty VAT leaves vat_txt empty.
        if(!vat.isEmpty()) {
            vat = "VAT: " + vat + "%";
            holder.vat_txt.setText(vat);
        } else {
            // Clearing the text here keeps a recycled row from showing the VAT of the product it
            // held before.
            holder.vat_txt.setText("");
        }

        // The listener captures the position at bind time and passes it to the ClickListener on
        // each tap.
        holder.parent_layout.setOnClickListener(v-> listener.onClick(position));
        // The unit price is parsed and formatted, and the result replaces the raw text set earlier
        // in this method. The formatted value is what the row finally shows.
        double price = Functions.ParseDouble(item.unit_price);
        holder.price_txt.setText(df.format(price));

    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView user_img;
        public TextView name_txt, code_txt, size_txt, price_txt, vat_txt;
        public LinearLayout parent_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name_txt =  itemView.findViewById(R.id.txt_name);
            code_txt =  itemView.findViewById(R.id.txt_code);
            size_txt =  itemView.findViewById(R.id.txt_size);
            price_txt =  itemView.findViewById(R.id.txt_price);
            vat_txt =  itemView.findViewById(R.id.txt_vat);
            parent_layout =  itemView.findViewById(R.id.parent_layout);
        }
    }


    public void updateList(ArrayList<ProductItem> list) {
        // Replaces the list reference without copying it. notifyDataSetChanged then rebinds every
        // row so the captured positions match the new list.
        itemList = list;
        notifyDataSetChanged();
    }
}
