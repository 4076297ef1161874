/*
 * Shows mixed search results in one RecyclerView, where each SearchItem carries a view_type code
 * and a JSON string in data. getItemViewType passes that code through, and onCreateViewHolder
 * inflates the matching layout and holder class for it. onBindViewHolder casts the holder back by
 * the item's code and calls its setDetail. setDetail parses data with Gson into the matching model
 * and fills the views. Every holder passes row taps to the shared ClickListener with the bound
 * position, and the customer holder first stores the parsed customer in Constants.customerItem.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.SearchItem;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * Each code is compared with SearchItem.view_type and returned unchanged from getItemViewType,
     * so onCreateViewHolder and onBindViewHolder choose their branch by the same number.
     */
    public static final int VIEW_TYPE_PRODUCT = 1;
    public static final int VIEW_TYPE_NOTIFICATION = 4;
    public static final int VIEW_TYPE_ONLINE_SO = 2;
    public static final int VIEW_TYPE_OFFLINE_SO = 3;
    public static final int VIEW_TYPE_CUSTOMER = 4;
    String TAG = "SearchAdapter";

    Context context;
    ArrayList<SearchItem> itemList;
    ClickListener listener;
    /**
     * One formatter is shared by every product holder. The "0.00" pattern always prints two
     * decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");

    public SearchAdapter(Context context, ArrayList<SearchItem> itemList, ClickListener clickListener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_search is inflated first but used only by the last branch. Each matched type
        // inflates its own layout again.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        if (viewType == VIEW_TYPE_PRODUCT) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
            return new ProductViewHolder(listItem);
        } else if (viewType == VIEW_TYPE_ONLINE_SO) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
            return new OnlineSoViewHolder(listItem);
        } else if (viewType == VIEW_TYPE_OFFLINE_SO) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
            return new OfflineSoViewHolder(listItem);
        } else if (viewType == VIEW_TYPE_CUSTOMER) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
            return new CustomerViewHolder(listItem);
        } else {
            // Any code without a branch gets a ProductAdapter.ViewHolder over item_search.
            // onBindViewHolder has no branch for these codes, so such rows are never filled.
            return new ProductAdapter.ViewHolder(listItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchItem searchItem = itemList.get(position);

        // Each cast relies on getItemViewType having returned this item's own code for this
        // position, so the holder created for the position is of the class chosen here.
        if (searchItem.view_type == VIEW_TYPE_PRODUCT) {
            ((ProductViewHolder) holder).setDetail(searchItem, position, listener);
        } else if (searchItem.view_type == VIEW_TYPE_ONLINE_SO) {
            ((OnlineSoViewHolder) holder).setDetail(searchItem, position, listener);
        } else if (searchItem.view_type == VIEW_TYPE_OFFLINE_SO) {
            ((OfflineSoViewHolder) holder).setDetail(searchItem, position, listener);
        } else if (searchItem.view_type == VIEW_TYPE_CUSTOMER) {
            ((CustomerViewHolder) holder).setDetail(searchItem, position, listener);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Known codes are returned unchanged. Any other code falls back to the base adapter's
        // default of 0, which onCreateViewHolder sends to its last branch.
        if (itemList.get(position).view_type == VIEW_TYPE_PRODUCT) {
            return VIEW_TYPE_PRODUCT;
        } else if (itemList.get(position).view_type == VIEW_TYPE_ONLINE_SO) {
            return VIEW_TYPE_ONLINE_SO;
        } else if (itemList.get(position).view_type == VIEW_TYPE_OFFLINE_SO) {
            return VIEW_TYPE_OFFLINE_SO;
        } else if (itemList.get(position).view_type == VIEW_TYPE_CUSTOMER) {
            return VIEW_TYPE_CUSTOMER;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * The adapter keeps the caller's list reference instead of copying it, then rebinds every row.
     * After this, changes the caller makes to that list are drawn only after another notify call.
     */
    public void updateList(ArrayList<SearchItem> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parent_layout;
        public TextView name_txt, code_txt, size_txt, price_txt, vat_txt;
        public ImageView user_img;

        public ProductViewHolder(View itemView) {
            super(itemView);

            name_txt = itemView.findViewById(R.id.txt_name);
            code_txt = itemView.findViewById(R.id.txt_code);
            size_txt = itemView.findViewById(R.id.txt_size);
            price_txt = itemView.findViewById(R.id.txt_price);
            vat_txt = itemView.findViewById(R.id.txt_vat);

            parent_layout = itemView.findViewById(R.id.parent_layout);

        }

        /**
         * Parses data into a new ProductItem on every bind. price_txt is first set to the raw
         * unit_price and then overwritten with the formatted value, so "7.5" ends up shown as
         * "7.50".
         */
        public void setDetail(SearchItem searchItem, int position, ClickListener listener) {

            Gson gson = new Gson();
            ProductItem productItem = gson.fromJson(searchItem.data, ProductItem.class);

            name_txt.setText(productItem.name);
            code_txt.setText(productItem.code);
            size_txt.setText(productItem.size);
            price_txt.setText(productItem.unit_price);

            String vat = "VAT: " + productItem.vat+"%";
            vat_txt.setText(Functions.getNonNullValues(vat));

            // The position captured here is the one at bind time, so a row that moves without
            // being rebound reports its old index.
            parent_layout.setOnClickListener(v -> {
                listener.onClick(position);
            });

            double price = Functions.ParseDouble(productItem.unit_price);
            String formattedPrice = df.format(price);
            price_txt.setText(formattedPrice);

        }

    }

    public static class OnlineSoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parent_layout;
        public ImageView menu_image, status_image;
        public TextView product_name_txt, order_id_txt, customer_name_txt, date_txt;

        public OnlineSoViewHolder(View itemView) {
            super(itemView);

            product_name_txt = itemView.findViewById(R.id.txt_name);
            order_id_txt = itemView.findViewById(R.id.txt_order_id);
            date_txt = itemView.findViewById(R.id.txt_order_date);
            customer_name_txt = itemView.findViewById(R.id.txt_customer_name);
            menu_image = itemView.findViewById(R.id.img_menu);
            status_image = itemView.findViewById(R.id.img_status);
            parent_layout = itemView.findViewById(R.id.parent_layout);

        }

        /**
         * Parses data into an OrderItem. The customer line joins the name and address with " , ",
         * and each text goes through Functions.getNonNullValues.
         */
        public void setDetail(SearchItem searchItem, int position, ClickListener listener) {

            Gson gson = new Gson();
            OrderItem orderItem = gson.fromJson(searchItem.data, OrderItem.class);

            product_name_txt.setText(Functions.getNonNullValues(orderItem.product_name));
            order_id_txt.setText(Functions.getNonNullValues(orderItem.order_id));
            date_txt.setText(Functions.getNonNullValues(orderItem.created_at));
            customer_name_txt.setText(Functions.getNonNullValues(orderItem.customer_name + " , " + orderItem.customer_address));

            // The match ignores case: status "A" tints the icon green, "R" tints it red, and any
            // other value tints it yellow. SRC_IN keeps the icon's shape and replaces its colour.
            // status must be non-null, because equalsIgnoreCase is called on it.
            if (orderItem.status.equalsIgnoreCase("A")) {
                status_image.setColorFilter(ContextCompat.getColor(status_image.getContext(), R.color.green), PorterDuff.Mode.SRC_IN);
            } else if (orderItem.status.equalsIgnoreCase("R")) {
                status_image.setColorFilter(ContextCompat.getColor(status_image.getContext(), R.color.red), PorterDuff.Mode.SRC_IN);
            } else {
                status_image.setColorFilter(ContextCompat.getColor(status_image.getContext(), R.color.yellow), PorterDuff.Mode.SRC_IN);
            }

            menu_image.setOnClickListener(view -> {

            });
            // The menu icon is set to GONE on every bind, so it takes no space in the row.
            menu_image.setVisibility(View.GONE);

            parent_layout.setOnClickListener(view -> {
                listener.onClick(position);
            });
        }
    }

    public static class OfflineSoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parent_layout;
        public ImageView menu_image, status_image;
        public TextView product_name_txt, order_id_txt, customer_name_txt, date_txt;

        public OfflineSoViewHolder(View itemView) {
            super(itemView);

            product_name_txt = itemView.findViewById(R.id.txt_name);
            order_id_txt = itemView.findViewById(R.id.txt_order_id);
            date_txt = itemView.findViewById(R.id.txt_order_date);
            customer_name_txt = itemView.findViewById(R.id.txt_customer_name);
            menu_image = itemView.findViewById(R.id.img_menu);
            status_image = itemView.findViewById(R.id.img_status);
            parent_layout = itemView.findViewById(R.id.parent_layout);

        }

        /**
         * Parses data into an OrderPlaceModel, which is read through getters apart from products.
         * Only the first product's name is shown, so products must be non-null and non-empty, or
         * get(0) throws. The customer line joins the name and customer_id with " , ".
         */
        public void setDetail(SearchItem searchItem, int position, ClickListener listener) {

            Gson gson = new Gson();
            OrderPlaceModel orderItem = gson.fromJson(searchItem.data, OrderPlaceModel.class);

            product_name_txt.setText(Functions.getNonNullValues(orderItem.products.get(0).name));
            order_id_txt.setText(Functions.getNonNullValues(orderItem.getOrder_id()));
            date_txt.setText(Functions.getNonNullValues(orderItem.getOrder_date()));
            customer_name_txt.setText(Functions.getNonNullValues(orderItem.getCustomer_name() + " , " + orderItem.getCustomer_id()));

            menu_image.setOnClickListener(view -> {

            });
            menu_image.setVisibility(View.GONE);

            parent_layout.setOnClickListener(view -> {
                listener.onClick(position);
            });
        }
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parent_layout;
        public TextView name_txt, code_txt, address_txt;
        public ImageView user_img;

        public CustomerViewHolder(View itemView) {
            super(itemView);

            name_txt = itemView.findViewById(R.id.txt_name);
            code_txt = itemView.findViewById(R.id.txt_code);
            address_txt = itemView.findViewById(R.id.txt_address);

            parent_layout = itemView.findViewById(R.id.parent_layout);

        }

        /**
         * Parses data into a CustomerItem and shows its name, code and first address line, each
         * passed through Functions.getNonNullValues.
         */
        public void setDetail(SearchItem searchItem, int position, ClickListener listener) {

            Gson gson = new Gson();
            CustomerItem customerItem = gson.fromJson(searchItem.data, CustomerItem.class);

            name_txt.setText(Functions.getNonNullValues(customerItem.name));
            code_txt.setText(Functions.getNonNullValues(customerItem.code));
            address_txt.setText(Functions.getNonNullValues(customerItem.address1));

            // The parsed customer is written to the shared Constants.customerItem before the
            // listener runs, so the listener can read the tapped customer from there. Each tap
            // replaces the previous value.
            parent_layout.setOnClickListener(v -> {
                Constants.customerItem = customerItem;
                listener.onClick(position);
            });

        }

    }

}
