/*
 * Lists ProductItem rows in a RecyclerView, inflating item_product_list for each row and passing
 * row taps to a ClickListener. A static quantityList is shared by every instance, and
 * addCartQuantity grows it with one "1" entry per item it is asked for. The popup menu helper
 * anchors a menu to a row's image view.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    Context context;
    ArrayList<ProductItem> itemList;
    ClickListener listener;
    /**
     * Static, so every adapter instance and every caller reads and grows this same list, and it
     * outlives any single adapter. Entries are quantity strings, added as "1" by addCartQuantity.
     */
    public static ArrayList<String> quantityList = new ArrayList<>();

    public ProductListAdapter(Context context, ArrayList<ProductItem> itemList, ClickListener clickListener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = clickListener;
    }

    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout parameters of the row's root are resolved against it.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        return new ViewHolder(listItem);
    }

    /**
     * The listener is called when a row is tapped, with the row's current position.
     */
    @Override
    public void onBindViewHolder(ProductListAdapter.ViewHolder holder, int position) {
        ProductItem productItem = itemList.get(position);

        int[] productQuantity = new int[1];
        productQuantity[0] = Functions.ParseInteger(holder.quantity_txt.getText().toString());

        // The position is read when the row is tapped, not captured at bind time, so it stays
        // correct after inserts or removals shift the row. It can be RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        holder.parent_layout.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so a caller that changes that list
        // must notify the adapter.
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView product_name_txt, code_txt, brand_txt, price_txt;
        public TextView quantity_txt;
        public ImageView plus_img, minus_img, menu_img, product_img;
        public LinearLayout parent_layout;


        /**
         * Only the minus and plus images, the quantity text and parent_layout are looked up, so
         * the other view fields stay null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            minus_img = itemView.findViewById(R.id.img_minus);
            plus_img = itemView.findViewById(R.id.img_plus);
            quantity_txt = itemView.findViewById(R.id.txt_quantity);

            parent_layout = itemView.findViewById(R.id.parent_layout);
        }
    }


    /**
     * Appends length copies of "1" to the shared list. For example, length 3 on an empty list
     * gives ["1","1","1"], and zero or a negative length adds nothing. Calls from several
     * instances keep appending, because nothing here resets the list.
     */
    public void addCartQuantity(int length) {
        for (int i = 0; i < length; i++) {
            quantityList.add("1");
        }
    }

    private void showPopupMenu(Context context, ImageView menuImage, int position) {

        PopupMenu popupMenu = new PopupMenu(context, menuImage);
        popupMenu.getMenuInflater().inflate(R.menu.menu_order_list, popupMenu.getMenu());

        // Returning true marks the menu click as handled, so it is not passed on to other
        // handlers.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                item.getItemId();
                return true;
            }
        });

        popupMenu.show();
    }

}
