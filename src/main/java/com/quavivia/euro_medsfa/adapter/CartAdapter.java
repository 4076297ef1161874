/*
 * Shows cart lines as ProductItem rows with price, quantities, discount rates and totals, and lets
 * the user step each line's quantity up or down. On bind, the gross total is price × quantity, and
 * the net total takes off the discount and then the special discount. A row gets a warning icon
 * when its net total exceeds govt_price × quantity. A quantity change goes through saveData, which
 * updates the item, writes the quantity and sub total into the stored cart through PaperDbManager,
 * and then calls the listener with the row position.
 */
package com.quavivia.euro_medsfa.adapter;

import static com.quavivia.euro_medsfa.utils.Functions.ParseDouble;
import static com.quavivia.euro_medsfa.utils.Functions.ParseInteger;
import static com.quavivia.euro_medsfa.utils.Functions.df;
import static com.quavivia.euro_medsfa.utils.Functions.getNonNullValues;
import static com.quavivia.euro_medsfa.utils.Functions.getZeroVatPrice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    Context context;
    ArrayList<ProductItem> itemList;
    /**
     * Static, so one list is shared by every CartAdapter instance for the life of the process.
     * addCartQuantity appends "1" entries to it.
     */
    public static ArrayList<String> quantityList = new ArrayList<>();
    ClickListener listener;

    /**
     * Scratch values shared by all rows and click handlers. They hold only the most recent
     * computation, so each use sets them again before reading them.
     */
    int quantity;
    double unit_price, net_total, gross_total, sub_total, total_discount;

    public CartAdapter(Context context, ArrayList<ProductItem> itemList, ClickListener listener){

        this.context = context;
        this.itemList = itemList;
        this.listener = listener;

    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Not converted here: OrderPlaceA.calculateProduct converts the prices for a zero-VAT
        // customer, and a conversion here would be repeated on every bind.
        ProductItem item = itemList.get(position);

        holder.product_name_txt.setText(item.name);
        holder.code_txt.setText(item.code);
        holder.price_txt.setText(NumberSeparator.separateWithComma(df.format(ParseDouble(item.custom_price))));
        holder.quantity_txt.setText(item.quantity);
        holder.free_quantity_txt.setText(item.free_quantity);

        // A null discount clears the text, so a reused row does not keep the previous item's rate.
        if (item.discount != null) {
            String discountRate = item.discount+ context.getString(R.string.percentage_sign);
            holder.discount_txt.setText(discountRate);
        } else {
            holder.discount_txt.setText("");
        }

        // The free label is hidden when free_item is present and not "Y", and shown for "Y". A null
        // free_item leaves its visibility unchanged.
        if (item.free_item != null) {
            if (!item.free_item.equalsIgnoreCase("Y")) {
                holder.free_item_txt.setVisibility(View.GONE);
            } else {
                holder.free_item_txt.setVisibility(View.VISIBLE);
            }
        }

        // Any special_discount that parses to 0 hides the special discount layout. Any other value
        // shows the rate followed by the percentage sign.
        if (ParseDouble(item.special_discount) != 0) {
            String specialDiscountRate = item.special_discount + context.getString(R.string.percentage_sign);
            holder.special_discount_layout.setVisibility(View.VISIBLE);
            holder.special_discount_txt.setText(specialDiscountRate);
        } else {
            holder.special_discount_layout.setVisibility(View.GONE);
        }

        // This runs after the free_item check, so a special-discount item shows the label with the
        // text "Discount" whatever free_item holds.
        if (item.is_special_discount) {
            holder.free_item_txt.setVisibility(View.VISIBLE);
            holder.free_item_txt.setText("Discount");
        }

        // The totals are computed even when price or quantity is null, but the gross total text is
        // only set when both are present. Example: price 120 and quantity 5 give a gross of 600.
        unit_price = ParseDouble(item.custom_price);
        int q = ParseInteger(item.quantity);
        gross_total = unit_price * q;
        net_total = gross_total;

        if (item.quantity != null && item.custom_price != null) {
            holder.gross_total_txt.setText(NumberSeparator.separateWithComma(df.format(gross_total)));
        }

        // Both discounts depend on discount being non-null. Without it, net_total stays equal to
        // gross_total, and the sub total text shows that.
        if (item.discount != null) {
            // Example: a gross of 200 with discount 10 gives 20 off and a net of 180. A special
            // discount of 5 is then taken from 180, not from 200, which gives 9 off and a net of
            // 171.
            double discountRate = ParseDouble(item.discount);
            double discount = (gross_total * discountRate) / 100.0;
            net_total = gross_total - discount;

            double specialDiscount = 0;

            if (ParseDouble(item.special_discount) != 0) {
                specialDiscount = (net_total * ParseDouble(item.special_discount)) / 100;
                net_total -= specialDiscount;
            }

        }
        holder.sub_total_txt.setText(NumberSeparator.separateWithComma(df.format(net_total)));

        holder.parent_layout.setOnClickListener(v -> {
            String data = new Gson().toJson(item);
            v.getContext().startActivity(new Intent(v.getContext(), ProductDetailA.class).putExtra("data", data));
        });

        holder.minus_img.setOnClickListener(v -> {

            // The current quantity is read back from the text view rather than the item, so
            // repeated taps build on what is shown. Below 2 the tap does nothing, so a line cannot
            // drop to zero here.
            quantity = ParseInteger(holder.quantity_txt.getText().toString());

            if (quantity > 1) {
                quantity--;
                saveData(holder, item, position, quantity);
            }


        });

        holder.plus_img.setOnClickListener(v -> {

            quantity = ParseInteger(holder.quantity_txt.getText().toString());

            // There is no upper bound. Each tap adds one and saves at once.
            quantity++;
            saveData(holder, item, position, quantity);

        });

        // Opens the product detail screen with the item serialized to JSON by Gson, passed under
        // the "cart_item" extra.
        holder.parent_layout.setOnClickListener(v -> {
            String data = new Gson().toJson(item);
            v.getContext().startActivity(new Intent(v.getContext(), ProductDetailA.class).putExtra("cart_item", data));
        });

        // Warn when the net total exceeds the government price for this quantity
        if (net_total > (q * ParseDouble(item.govt_price))) {
            // Example: quantity 5 and govt_price 100 set a limit of 500. A net of 513 shows the
            // warning icon, and a net of 480 shows the tablet image.
            holder.product_img.setImageResource(R.drawable.ic_outline_warning_24);
        } else {
            holder.product_img.setImageResource(R.drawable.img_tablet);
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

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView product_name_txt, code_txt, price_txt, quantity_txt, free_quantity_txt, discount_txt, special_discount_txt,
                gross_total_txt, sub_total_txt, free_item_txt;
        public ImageView minus_img, plus_img, product_img, menu_img ;
        public LinearLayout special_discount_layout ,parent_layout;

        public ViewHolder(View itemView)
        {
            super(itemView);

            minus_img = itemView.findViewById(R.id.img_minus);
            plus_img = itemView.findViewById(R.id.img_plus);
            quantity_txt = itemView.findViewById(R.id.txt_quantity);
            free_quantity_txt = itemView.findViewById(R.id.txt_free_quantity);
            discount_txt = itemView.findViewById(R.id.txt_discount);
            special_discount_txt = itemView.findViewById(R.id.txt_special_discount);
            gross_total_txt = itemView.findViewById(R.id.txt_gross_total);
            sub_total_txt = itemView.findViewById(R.id.txt_sub_total);
            free_item_txt = itemView.findViewById(R.id.slantTextView);
            product_name_txt = itemView.findViewById(R.id.txt_product_name);
            code_txt = itemView.findViewById(R.id.txt_code);
            price_txt = itemView.findViewById(R.id.txt_price);
            product_img = itemView.findViewById(R.id.img_product);
            special_discount_layout = itemView.findViewById(R.id.layout_special_discount);
            parent_layout = itemView.findViewById(R.id.parent_layout);
        }

    }

    /**
     * Appends length entries of "1" to the shared static quantityList. The list is not cleared
     * first, so repeated calls keep adding to it.
     */
    public void addCartQuantity(int length){
        for (int i = 0; i < length; i++) {
            quantityList.add("1");
        }
    }

    /**
     * Anchors a popup built from menu_order_list to the given image. The item click handler
     * returns true, which marks the click as consumed.
     */
    private void showPopupMenu(Context context, ImageView menuImage, int position) {
        PopupMenu popupMenu = new PopupMenu(context, menuImage);

        // Inflate the menu layout
        popupMenu.getMenuInflater().inflate(R.menu.menu_order_list, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> {
            item.getItemId();
            return true;
        });

        // Show the popup menu
        popupMenu.show();
    }

    /**
     * Writes the new quantity into the item and list, recomputes gross and discounted sub total,
     * stores that cart line, then notifies the listener. item.sub_total and the persisted cart
     * exclude the special discount. Example: 120 × 5 = 600, minus 10% gives 540 stored. The
     * special discount is applied afterwards only to the displayed text, so 5% shows 513.
     */
    private void saveData(ViewHolder holder, ProductItem item, int position, int quantity) {

        // The quantity is kept as a string on the item, and the item is written back into itemList
        // at the same position.
        item.quantity = Integer.toString(quantity);
        holder.quantity_txt.setText(String.valueOf(quantity));
        itemList.set(position, item);

        unit_price = ParseDouble(item.custom_price);
        gross_total = unit_price * quantity;
        sub_total = gross_total;
        if (item.discount != null) {
            double discountRate = ParseDouble(item.discount);
            total_discount = (gross_total * discountRate) / 100;
            sub_total = gross_total - total_discount;
        }
        holder.gross_total_txt.setText(NumberSeparator.separateWithComma(df.format(gross_total)));
        holder.sub_total_txt.setText(NumberSeparator.separateWithComma(df.format(sub_total)));
        item.sub_total = Double.toString(sub_total);

        // Only this line's quantity and sub total go to the stored cart: itemList may show one VAT
        // group only, with prices converted for a zero-VAT customer at checkout.
        ArrayList<ProductItem> cart = PaperDbManager.getCartList();
        // Every stored line whose code equals this item's code is updated, and no line is added
        // when none matches. The stored cartItem.code must be non-null for equals to be called.
        for (ProductItem cartItem : cart) {
            if (cartItem.code.equals(item.code)) {
                cartItem.quantity = item.quantity;
                cartItem.sub_total = item.sub_total;
            }
        }
        PaperDbManager.setCartList(cart);

        // The listener is called after the cart is saved, so a handler that reads the stored cart
        // sees the new quantity and sub total.
        listener.onClick(position);

        if (ParseDouble(item.special_discount) != 0) {
            double specialDiscount = (sub_total * ParseDouble(item.special_discount)) / 100;
            sub_total -= specialDiscount;
            holder.sub_total_txt.setText(NumberSeparator.separateWithComma(df.format(sub_total)));
        }

    }


    /**
     * When the selected customer's vat reads as "0", custom_price is converted in place through
     * getZeroVatPrice. The same item object is returned.
     */
    private ProductItem checkZeroVAT(ProductItem item) {
        if (Constants.customerItem != null) {
            if (getNonNullValues(Constants.customerItem.vat).equals("0")) {
                item.custom_price = getZeroVatPrice(item.custom_price, item.vat);
            }
        }
        return item;
    }


}
