/*
 * Lists the product lines of a sales order, one item_so row per ProductItem, and passes row taps
 * to a ClickListener with the bound position. Binding formats the price with Functions.df and the
 * counts with NumberSeparator. It also shows or hides the discount block, the special discount
 * block and the slanted free-item label from the item's fields. The row shows the item's stored
 * sub_total and does not recompute it.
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
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.util.ArrayList;

public class SoAdapter extends RecyclerView.Adapter<SoAdapter.ViewHolder> {

    Context context;
    ArrayList<ProductItem> itemList;
    ClickListener listener;

    public SoAdapter(Context context, ArrayList<ProductItem> itemList, ClickListener clickListener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = clickListener;
    }

    @Override
    public SoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_so, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(SoAdapter.ViewHolder holder, int position) {

        ProductItem productItem = itemList.get(position);

        holder.product_name_txt.setText(productItem.name);
        holder.code_txt.setText(productItem.code);
        // custom_price is parsed to a double and formatted with the shared Functions.df formatter,
        // so the price is shown in that formatter's pattern rather than as the raw text.
        holder.price_txt.setText(Functions.df.format(Functions.ParseDouble(productItem.custom_price)));
        holder.quantity_txt.setText(NumberSeparator.separateWithComma(productItem.quantity));
        holder.free_quantity_txt.setText(NumberSeparator.separateWithComma(productItem.free_quantity));
        // The label is only hidden here, when free_item is not "Y", and free_item must be
        // non-null. The special discount step below sets the label's visibility again, so that
        // later step decides what the row finally shows.
        if (!productItem.free_item.equalsIgnoreCase("Y")) {
            holder.free_item_txt.setVisibility(View.GONE);
        }
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's state. A non-null discount is shown followed by Constants.percentage.
        if(productItem.discount == null){
            holder.discount_layout.setVisibility(View.GONE);
        }else {
            holder.discount_layout.setVisibility(View.VISIBLE);
            holder.discount_txt.setText(productItem.discount + Constants.percentage);
        }
        double unitPrice = Functions.ParseDouble(productItem.custom_price);
        int quantity = Functions.ParseInteger(productItem.quantity);
        double subTotal = 0;
        // The stored sub_total is shown only when both quantity and custom_price are non-null, and
        // the text is empty otherwise. It is not recomputed from them here.
        holder.sub_total_txt.setText("");
        if (productItem.quantity != null) {
            if ( productItem.custom_price != null) {
                holder.sub_total_txt.setText(NumberSeparator.separateWithComma(productItem.sub_total));
            }
        }
        // A special_discount that parses to anything other than 0.0 shows its block, followed by
        // the percentage_sign string. It also reuses the slanted free-item label with the text
        // "Discount". For example, "5" shows the block and the label, while "0" hides both. This
        // overrides the free_item choice made above.
        if(Functions.ParseDouble(productItem.special_discount) != 0.0){
            holder.special_discount_layout.setVisibility(View.VISIBLE);
            holder.special_discount_txt.setText(productItem.special_discount+context.getString(R.string.percentage_sign));
            holder.free_item_txt.setVisibility(View.VISIBLE);
            holder.free_item_txt.setText("Discount");
        }else {
            holder.special_discount_layout.setVisibility(View.GONE);
            holder.free_item_txt.setVisibility(View.GONE);
        }

        // The captured position is the one at bind time, so a row that moves without being rebound
        // reports its old index.
        holder.parent_layout.setOnClickListener(view -> {
            listener.onClick(position);
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView product_name_txt, code_txt, price_txt;
        public TextView quantity_txt, free_quantity_txt, discount_txt, special_discount_txt, sub_total_txt, free_item_txt;
        public ImageView plus_img, minus_img, menu_img, product_img;
        public LinearLayout parent_layout, special_discount_layout, discount_layout;


        /**
         * plus_img, minus_img and menu_img are not looked up and stay null. Every other field is
         * bound to a view in item_so.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            quantity_txt = itemView.findViewById(R.id.txt_quantity);
            free_quantity_txt = itemView.findViewById(R.id.txt_free_quantity);
            discount_txt = itemView.findViewById(R.id.txt_discount);
            special_discount_txt = itemView.findViewById(R.id.txt_special_discount);
            sub_total_txt = itemView.findViewById(R.id.txt_sub_total);
            free_item_txt = itemView.findViewById(R.id.slantTextView);
            product_name_txt = itemView.findViewById(R.id.txt_product_name);
            code_txt = itemView.findViewById(R.id.txt_code);
            price_txt = itemView.findViewById(R.id.txt_price);
            product_img = itemView.findViewById(R.id.img_product);

            parent_layout = itemView.findViewById(R.id.parent_layout);
            special_discount_layout = itemView.findViewById(R.id.layout_special_discount);
            discount_layout = itemView.findViewById(R.id.layout_discount);
        }
    }

}
