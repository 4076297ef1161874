/*
 * Sets up a product list inside the given view. It finds recycler_view, attaches a
 * CustomLayoutManager and a ProductListAdapter over itemList, and fills the list with three blank
 * ProductItem entries. An ItemTouchHelper lets the user swipe a row away, which removes that entry
 * from itemList and refreshes the adapter.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.ProductListAdapter;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.models.ProductItem;

import java.util.ArrayList;

public class ProductList implements ResponseListener {
    Context context;
    View view;
    RecyclerView recyclerView;
    ProgressBar pb;
    CustomLayoutManager mLayoutManager;
    ProductListAdapter adapter;
    /**
     * Backing list for the adapter. Swipes remove entries from it by adapter position, so its
     * order must match the rows on screen.
     */
    ArrayList<ProductItem> itemList = new ArrayList<>();
    String TAG = "ProductList";

    public ProductList(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recycler_view);

        mLayoutManager = new CustomLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new ProductListAdapter(context, itemList, position -> {

        });
        recyclerView.setAdapter(adapter);

        // simpleItemTouchCallback is set by a field initializer, which Java runs before the
        // constructor body, so it is already non-null when init reaches this line.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // This must run after adapter is assigned above, because it calls notifyDataSetChanged on
        // it.
        addProductListItem();
    }

    private void addProductListItem(){
        for (int i=0;i<3; i++){
            ProductItem item = new ProductItem();
            itemList.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Drag directions are 0, so rows can never be dragged to reorder them. They can only be
     * swiped, in any of the four listed directions.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            Toast.makeText(context, "on Move", Toast.LENGTH_SHORT).show();
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            //Remove swiped item from list and notify the RecyclerView
            Toast.makeText(context, "on Swiped ", Toast.LENGTH_SHORT).show();
            // The holder's current adapter position picks the entry to drop. For example, swiping
            // the second row removes itemList index 1.
            int position = viewHolder.getAdapterPosition();
            itemList.remove(position);
            adapter.notifyDataSetChanged();
        }

    };

    @Override
    public void onResponse(int requestCode, String response) {

    }

    @Override
    public void onError(int requestCode, String error) {

    }
}
