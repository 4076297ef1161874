/*
 * Builds one searchable list from four kinds of record read through PaperDbManager: products,
 * online orders, offline orders and customers. Each record becomes a SearchItem whose view_type, 1
 * to 4, names its kind and whose data holds the record as a string. Loading runs on a background
 * thread while the search box and list are hidden. When it ends, a main-thread post reveals them,
 * opens the search box and, if a voice query was set, runs filter with it. filter narrows itemList
 * out of the unchanged allItemList. A tap, or a voice query that leaves one match, opens the
 * detail screen for that kind.
 */
package com.quavivia.euro_medsfa.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.CustomerProfileA;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.activities.orders.OrderDetailA;
import com.quavivia.euro_medsfa.adapter.SearchAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.SearchItem;

import java.util.ArrayList;

public class Search {
    Context context;
    View view;
    SearchView searchView;
    RecyclerView recyclerView;
    ProgressBar pb;
    CustomLayoutManager mLayoutManager;
    SearchAdapter adapter;
    /**
     * These are the rows the adapter shows. Each filter result replaces them.
     */
    ArrayList<SearchItem> itemList = new ArrayList<>();
    /**
     * Holds every loaded item and is never narrowed, so each filter call starts again from the
     * full set.
     */
    ArrayList<SearchItem> allItemList = new ArrayList<>();
    /**
     * These staging lists are cleared and refilled from storage on each load, and are only used to
     * build SearchItems.
     */
    ArrayList<ProductItem> productList = new ArrayList<>();
    ArrayList<OrderItem> orderList = new ArrayList<>();
    ArrayList<String> offlineSoList = new ArrayList<>();
    ArrayList<CustomerItem> customerList = new ArrayList<>();
    String TAG = "Search";
    LinearLayout emptyLayout;
    /**
     * Set through setVoiceFilter. When true, load completion filters by searchText, and a result
     * with a single match opens its detail screen.
     */
    boolean isVoiceFilter = false;
    String searchText = "";

    public Search(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        searchView = view.findViewById(R.id.searchView);
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        emptyLayout = view.findViewById(R.id.layout_empty);

        mLayoutManager = new CustomLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new SearchAdapter(
                context,
                itemList,
                position -> moveToDetail(itemList.get(position))
        );
        recyclerView.setAdapter(adapter);

        // The search box and list stay hidden until loadDataAsync finishes, so the user cannot
        // search a list that is still filling.
        hideAndShowData(true);

        loadDataAsync();
    }

    /**
     * Both values are read only inside the main-thread post that ends loading. Calling this on the
     * main thread straight after the constructor therefore lands before that post runs. Calling it
     * after loading has finished only affects later filter and redirect checks.
     */
    public void setVoiceFilter(String filterText,boolean isVoiceFilter) {
        this.searchText = filterText;
        this.isVoiceFilter = isVoiceFilter;
    }

    private void loadDataAsync() {
        pb.setVisibility(View.VISIBLE);

        // The four loaders run in this fixed order, so the unfiltered list holds products first,
        // then online orders, offline orders and customers.
        Thread thread = new Thread(() -> {
            addProduct();
            addOnlineOrder();
            addOfflineOrder();
            addCustomer();

            // View and adapter updates must run on the main thread, which is why they are posted
            // through the main Looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                pb.setVisibility(View.GONE);
                // setIconified(false) expands the search box so it is ready for typing as soon as
                // it appears.
                searchView.setIconified(false);
                hideAndShowData(false);
                adapter.notifyDataSetChanged();
                checkNoData();

                if(isVoiceFilter){
                    filter(searchText);
                }
            });
        });

        thread.start();
    }

    // view_type 1: product
    private void addProduct() {
        // Each product is serialised with Gson. filter later parses the same JSON back, and
        // moveToDetail passes it on to ProductDetailA.
        productList.clear();
        productList.addAll(PaperDbManager.getProductList());

        for (int i = 0; i < productList.size(); i++) {
            String data = new Gson().toJson(productList.get(i));

            SearchItem item = new SearchItem();
            item.view_type = 1;
            item.data = data;
            itemList.add(item);
            allItemList.add(item);
        }
    }

    // view_type 2: online order
    private void addOnlineOrder() {
        orderList.clear();
        orderList.addAll(PaperDbManager.getOrderList());

        for (int i = 0; i < orderList.size(); i++) {
            String data = new Gson().toJson(orderList.get(i));

            SearchItem item = new SearchItem();
            item.view_type = 2;
            item.data = data;
            itemList.add(item);
            allItemList.add(item);
        }
    }
    // view_type 3: offline order
    private void addOfflineOrder() {
        offlineSoList.clear();
        offlineSoList.addAll(PaperDbManager.getOfflineOrderList());
        for (int i = 0; i < offlineSoList.size(); i++) {
            SearchItem item = new SearchItem();
            item.view_type = 3;
            // Offline orders are already stored as strings, so they go into data as they are,
            // without Gson serialisation.
            item.data = offlineSoList.get(i);
            itemList.add(item);
            allItemList.add(item);
        }
    }
    // view_type 4: customer
    private void addCustomer() {
        customerList.clear();
        customerList.addAll(PaperDbManager.getCustomerList());
        for (int i = 0; i < customerList.size(); i++) {
            String data = new Gson().toJson(customerList.get(i));

            SearchItem item = new SearchItem();
            item.view_type = 4;
            item.data = data;

            itemList.add(item);
            allItemList.add(item);
        }
    }

    /**
     * Matches are collected on a worker thread, and itemList is replaced with them only inside
     * runOnUiThread, so context must be an Activity. Matching is a
     * case-insensitive substring test. Offline orders are matched on order_id like online orders,
     * their JSON having the same field names. Records with a null name, code or order_id never
     * match. Empty text matches every record.
     */
    public void filter(String text) {
        // The query is lower-cased once on the calling thread, while each record's fields are
        // lower-cased per test. For example, "Para" becomes "para" and matches a product named
        // "Paracetamol" or one whose code contains "para".
        String searchLower = text.toLowerCase();

        Thread thread = new Thread(() -> {
            ArrayList<SearchItem> matches = new ArrayList<>();
            // The loop walks allItemList, not itemList. Widening the text after narrowing it
            // therefore brings back items that an earlier filter removed.
            for (SearchItem d : allItemList) {
                if(d.view_type == 1){
                    ProductItem item = new Gson().fromJson(d.data, ProductItem.class);
                    if(item.name != null && item.code!= null){
                        if(item.name.toLowerCase().contains(searchLower) || item.code.toLowerCase().contains(searchLower)){
                            matches.add(d);
                        }
                    }
                } else if (d.view_type == 2 || d.view_type == 3) {
                    OrderItem item = new Gson().fromJson(d.data, OrderItem.class);
                    if(item.order_id != null){
                        if(item.order_id.toLowerCase().contains(searchLower)){
                            matches.add(d);
                        }
                    }
                } else if (d.view_type == 4) {
                    CustomerItem item = new Gson().fromJson(d.data, CustomerItem.class);
                    if(item.name != null && item.code != null){
                        if(item.name.toLowerCase().contains(searchLower) || item.code.toLowerCase().contains(searchLower)){
                            matches.add(d);
                        }
                    }
                }
            }

            ((Activity) context).runOnUiThread(() -> {
                // itemList changes only here on the UI thread, so the adapter is never given a
                // half-built result.
                itemList.clear();
                itemList.addAll(matches);
                adapter.updateList(itemList);
                // This runs after itemList holds the new matches, so its size check counts this
                // result.
                autoRedirect();
                checkNoData();
            });
        });

        thread.start();
    }

    /**
     * An offline order opens in OrderDetailA as a draft, under "offline_data". A customer profile
     * opens only when the user's customer_profile permission equals "1".
     */
    private void moveToDetail(SearchItem item) {
        // Each branch passes SearchItem.data through unchanged as an extra. A view_type outside 1
        // to 4 opens nothing.
        if(item.view_type == 1){
            context.startActivity(new Intent(context, ProductDetailA.class).putExtra("data", item.data));
        }else if(item.view_type == 2){
            context.startActivity(new Intent(context, OrderDetailA.class).putExtra("data", item.data));
        }else if(item.view_type == 3){
            context.startActivity(new Intent(context, OrderDetailA.class).putExtra("offline_data", item.data));
        }else if(item.view_type == 4){
            if(PaperDbManager.getUserPermission().customer_profile.equals("1")){
                context.startActivity(new Intent(context, CustomerProfileA.class).putExtra("data", item.data));
            }
        }
    }

    private void autoRedirect(){
        // Only a voice query redirects, and only when exactly one match remains. If the voice
        // query leaves zero or several matches, the flag stays true, so the next filter that
        // leaves exactly one match still redirects.
        if(isVoiceFilter && itemList.size() == 1){
            moveToDetail(itemList.get(0));

            isVoiceFilter = false;  //set false after redirect
        }
    }

    /**
     * This is called after the initial load and after each filter, so the empty view always
     * reflects the current itemList.
     */
    private void checkNoData() {
        if (itemList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The search box and the list are shown and hidden together.
     */
    private void hideAndShowData(boolean isHide){
        if(isHide){
            searchView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else{
            searchView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
