/*
 * Shows products in a two-column staggered grid, loaded from the server when connected and from
 * the stored copy otherwise, and opens a detail screen on tap. itemArrayList keeps the full set
 * last loaded, and itemList is the subset the adapter shows, which filter rebuilds from
 * itemArrayList. Unlike Order, loading starts in the constructor. callProductApi can be called
 * again to reload, for instance after Constants.categoryItem changes. A response with a true
 * status replaces the stored product list, and a request error falls back to that stored list.
 */
package com.quavivia.euro_medsfa.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.adapter.ProductAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.ProductModel;
import com.quavivia.euro_medsfa.retrofit.Api;
import com.quavivia.euro_medsfa.retrofit.RetrofitClient;
import com.quavivia.euro_medsfa.utils.ConnectivityReceiver;
import com.quavivia.euro_medsfa.utils.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Product {

    Context context;
    LinearLayout emptyLayout;
    ArrayList<ProductItem> itemArrayList = new ArrayList<>();
    ArrayList<ProductItem> itemList = new ArrayList<>();
    String TAG = "Product";
    RecyclerView recyclerView;
    ProductAdapter adapter;
    View view;
    ProgressBar pb;
    String url = "https://sfa.example/api/product";
    private static final DecimalFormat df = new DecimalFormat("0.00");

    public Product(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init(){
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        emptyLayout = view.findViewById(R.id.layout_empty);
        // Two spans, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ProductAdapter(context,itemList,this::moveToProductDetail);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the grid cannot move further down, and
                // it just logs.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----","end");
                    Log.d(TAG, "onScrollStateChanged: "+"loading more");
                }
            }
        });

        if (ConnectivityReceiver.isConnected(context)) {
            callProductApi();
        }else{
            loadOffline();
        }

    }

    private void loadOffline(){
        // Both lists are cleared first, so the stored copy replaces the rows on screen instead of
        // adding to them.
        itemArrayList.clear();
        itemList.clear();
        itemArrayList.addAll(PaperDbManager.getProductList());
        itemList.addAll(PaperDbManager.getProductList());
        adapter.notifyDataSetChanged();
        Log.d(TAG, "init: No internet");
    }

    public void callProductApi(){
        // Rebuilt on every call, so the current Constants.categoryItem is applied, or dropped when
        // it is null.
        url = "https://sfa.example/api/product-map?user_id="+PaperDbManager.getUser().getUser_id();
        if (Constants.categoryItem != null){
            // Added as a second query parameter, so with category id 7 the query ends in
            // &category_id=7.
            url = url+ "&category_id="+Constants.categoryItem.id;
        }
        pb.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(url, response -> {
            Log.d("SFA_","callProductApi: "+response);
            pb.setVisibility(View.GONE);
            extractProduct(response);
            queue.stop();
        }, error -> {
            Log.d("SFA_","callProductApi: "+error);
            pb.setVisibility(View.GONE);
            loadOffline();
            queue.stop();
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<String, String>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void extractProduct(String response){
        try{
            ProductModel model = new Gson().fromJson(response,ProductModel.class);
            // Lists are cleared only after parsing succeeds. A false status therefore empties the
            // grid, while a body that fails to parse leaves the previous items in place.
            itemArrayList.clear();
            itemList.clear();
            if (model.status){
                itemArrayList.addAll(model.data);
                itemList.addAll(model.data);
                PaperDbManager.setProductList(itemArrayList);
            }
        }catch (Exception e){
            Log.d(TAG, "extractProduct: "+e.getMessage());
        }
        // These run outside the try, so the grid and the empty layout update whether or not
        // parsing failed.
        adapter.notifyDataSetChanged();
        checkNoData();
    }

    private void moveToProductDetail(int position){
        // position indexes itemList, the filtered list on screen, so the detail screen receives
        // the tapped product as JSON under the key "data".
        String data = new Gson().toJson(itemList.get(position));
        Intent intent = new Intent(context, ProductDetailA.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    private void callRetrofitApi(){
        pb.setVisibility(View.VISIBLE);
        final Api apiInterface = RetrofitClient.getClient().create(Api.class);
        Call<ProductModel> call = apiInterface.getProduct();
        call.enqueue(new Callback<ProductModel>() {
            @Override
            public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                pb.setVisibility(View.GONE);
                itemArrayList.clear();
                if (response.body() == null) {
                    throw new AssertionError();
                }
                itemArrayList.addAll(response.body().data);
                adapter.notifyDataSetChanged();
                PaperDbManager.setProductList(itemArrayList);
            }

            @Override
            public void onFailure(Call<ProductModel> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                pb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Matches name or code, ignoring case. Items with a null name or code are skipped. The scan
     * runs off the main thread over a copy of the full list, and the shown list is replaced on the
     * UI thread, which requires context to be an Activity.
     */
    public void filter(String text){
        String searchedText = text.toLowerCase();
        // Copied before the thread starts, so the worker scans a fixed snapshot even if a load
        // refills itemArrayList meanwhile.
        ArrayList<ProductItem> allItems = new ArrayList<>(itemArrayList);
        new Thread(() -> {
            ArrayList<ProductItem> matches = new ArrayList<>();
            for (ProductItem d : allItems) {
                if (d.name != null && d.code != null) {
                    // Searching "ab" matches a product whose code is "XAB1", since both sides are
                    // lowercased.
                    if ((d.name.toLowerCase().contains(searchedText) || d.code.toLowerCase().contains(searchedText))) {
                        matches.add(d);
                    }
                }
            }
            ((Activity)context).runOnUiThread(() -> {
                itemList.clear();
                itemList.addAll(matches);
                adapter.updateList(itemList);
                checkNoData();
            });
        }).start();

    }

    /**
     * Checks itemList, so a filter with no matches shows the empty layout.
     */
    private void checkNoData(){
        if (itemList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
