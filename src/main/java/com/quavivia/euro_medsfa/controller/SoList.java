/*
 * Fills the view's recyclerView with fifteen blank ProductItem rows, drawn by a SoAdapter in a
 * plain vertical LinearLayoutManager.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.SoAdapter;
import com.quavivia.euro_medsfa.models.ProductItem;

import java.util.ArrayList;

public class SoList {
    Context context;
    View view;
    RecyclerView recyclerView;
    SoAdapter soAdapter;
    ArrayList<ProductItem> itemArrayList = new ArrayList<>();
    public SoList(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);

        soAdapter = new SoAdapter(context, itemArrayList, position -> {

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(soAdapter);

        addItem();
    }

    /**
     * init calls this only after soAdapter is assigned, because it calls notifyDataSetChanged on
     * it.
     */
    private void addItem(){
        for (int i=0;i<15;i++){
            ProductItem productItem = new ProductItem();
            itemArrayList.add(productItem);
        }

        soAdapter.notifyDataSetChanged();
    }
}
