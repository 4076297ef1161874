/*
 * Lists the orders saved on the device as JSON strings. Each string is parsed into an
 * OrderPlaceModel, and the orders are shown in reverse of stored order, with an empty-state layout
 * when there are none. Tapping a row hands that order back to the caller as JSON through
 * CallBackListener.onReturn. refresh rebuilds the list from storage.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.OfflineOrderAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.listener.CallBackListener;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;

import java.util.ArrayList;
import java.util.Collections;

public class OfflineOrder {

    Context context;
    RecyclerView recyclerView;
    View view;
    LinearLayout emptyLayout;
    CallBackListener listener;
    ArrayList<OrderPlaceModel> itemList = new ArrayList<>();
    OfflineOrderAdapter adapter;

    public OfflineOrder(Context context, View view, CallBackListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
        init();
    }

    private void init(){
        // The view must contain the ids empty_layout and recyclerView, or these lookups return
        // null.
        emptyLayout = view.findViewById(R.id.empty_layout);

        recyclerView = view.findViewById(R.id.recyclerView);
        // position indexes itemList, the same list the adapter was built with, so a tap maps to
        // the reversed order on screen.
        adapter = new OfflineOrderAdapter(context, itemList, position -> {
            listener.onReturn(new Gson().toJson(itemList.get(position)));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addItem();
    }

    private void addItem(){
        // Cleared first, so repeated refreshes replace the rows instead of duplicating them.
        itemList.clear();
        for (int i=0;i<PaperDbManager.getOfflineOrderList().size();i++){
            OrderPlaceModel model = new Gson().fromJson(PaperDbManager.getOfflineOrderList().get(i), OrderPlaceModel.class);
            itemList.add(model);
        }
        // Reversed so that the last saved order appears first.
        Collections.reverse(itemList);
        adapter.notifyDataSetChanged();
        checkNoData();
    }

    public void refresh(){
        addItem();
    }

    private void checkNoData(){
        if (itemList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
