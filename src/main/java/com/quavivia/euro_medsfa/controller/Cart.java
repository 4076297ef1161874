package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.CartAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.ProductItem;

import java.util.ArrayList;

/**
 * Shows the stored cart in the root's recyclerView. CartAdapter saves quantity changes itself;
 * refreshCart reloads the list from the store, e.g. after products were added elsewhere.
 */
public class Cart {

    Context context;
    View view;
    RecyclerView recyclerView;
    ProgressBar pb;
    CartAdapter adapter;
    ArrayList<ProductItem> itemList = new ArrayList<>();

    public Cart(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        recyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL, true));
        adapter = new CartAdapter(context, itemList, position -> {
        });
        recyclerView.setAdapter(adapter);
        refreshCart();
    }

    /**
     * The list the adapter holds is refilled in place, so the adapter keeps working on it.
     */
    public void refreshCart() {
        itemList.clear();
        itemList.addAll(PaperDbManager.getCartList());
        adapter.notifyDataSetChanged();
        // The store is read at once, so the progress bar is only hidden.
        pb.setVisibility(View.GONE);
    }
}
