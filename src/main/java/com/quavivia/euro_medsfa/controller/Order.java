/*
 * Shows the user's orders. They are fetched from the server when a connection exists and read from
 * the stored copy otherwise, and the caller can search or filter them. itemArrayList holds the
 * full set last loaded, and orderList holds the subset the adapter shows. A tap returns the
 * orderList item at that position as JSON through CallBackListener. The constructor only wires up
 * the views, so nothing loads until refreshOrder is called. A request error falls back to the
 * stored list, and a response with a true status replaces that stored list.
 */
package com.quavivia.euro_medsfa.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.OrderAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.listener.CallBackListener;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.OrderModel;
import com.quavivia.euro_medsfa.retrofit.Api;
import com.quavivia.euro_medsfa.retrofit.RetrofitClient;
import com.quavivia.euro_medsfa.utils.ConnectivityReceiver;
import com.quavivia.euro_medsfa.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Order {

    Context context;
    LinearLayout emptyLayout;
    /**
     * The full set that search and filter read from.
     */
    ArrayList<OrderItem> itemArrayList = new ArrayList<>();
    /**
     * Backs the adapter, and tap positions index into it.
     */
    ArrayList<OrderItem> orderList = new ArrayList<>();
    String TAG = "Order";
    RecyclerView recyclerView;
    OrderAdapter adapter;
    View view;
    ProgressBar pb;
    CallBackListener callBackListener;

    public Order(Context context, View view,CallBackListener callBackListener) {
        this.context = context;
        this.view = view;
        this.callBackListener = callBackListener;
        init();
    }

    private void init(){
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        emptyLayout = view.findViewById(R.id.layout_empty);
        recyclerView.setLayoutManager(new CustomLayoutManager(context,RecyclerView.VERTICAL,true));
        adapter = new OrderAdapter(context,orderList,position -> {
            callBackListener.onReturn(new Gson().toJson(orderList.get(position)));
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom edge, and SCROLL_STATE_IDLE means
                // the motion has ended, so this only logs when scrolling stops at the end.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----","end");
                    Log.d(TAG, "onScrollStateChanged: "+"loading more");
                }
            }
        });
    }

    public void refreshOrder(){
        if (ConnectivityReceiver.isConnected(context)) {
            callOrderApi();
        }else{
            loadOffline();
        }
    }

    private void loadOffline(){
        // Both lists are cleared before refilling, so repeated offline loads replace the rows
        // instead of appending them.
        itemArrayList.clear();
        orderList.clear();
        itemArrayList.addAll(PaperDbManager.getOrderList());
        orderList.addAll(PaperDbManager.getOrderList());
        adapter.notifyDataSetChanged();
        Log.d(TAG, "init: No internet");
        checkNoData();
    }

    private void callOrderApi(){
        pb.setVisibility(View.VISIBLE);
        // A new Volley queue is made for each call, and whichever callback runs stops it after
        // this single request.
        RequestQueue queue = Volley.newRequestQueue(context);
        // user_id comes from the stored user, so a user must be saved before refreshOrder runs.
        StringRequest stringRequest = new StringRequest("https://sfa.example/api/user-order?user_id="+PaperDbManager.getUser().getUser_id(), response -> {
            Log.d("SFA_","callOrderApi: "+response);
            pb.setVisibility(View.GONE);
            extractOrder(response);
            queue.stop();
        }, error -> {
            Log.d("SFA_","callOrderApi: "+error);
            pb.setVisibility(View.GONE);
            loadOffline();
            queue.stop();
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<String, String>();
                // Authorization is sent as Constants.ACCESS_TOKEN.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // Timeout comes from Constants.MY_SOCKET_TIMEOUT_MS, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void extractOrder(String response){
        try{
            OrderModel model = new Gson().fromJson(response,OrderModel.class);
            // With a false status, or a body that fails to parse, both lists keep their previous
            // contents and only checkNoData runs.
            if (model.status){
                itemArrayList.clear();
                orderList.clear();
                itemArrayList.addAll(model.data);
                orderList.addAll(model.data);
                adapter.notifyDataSetChanged();
                // This stored copy is what loadOffline shows when there is no connection.
                PaperDbManager.setOrderList(itemArrayList);
            }
        }catch (Exception e){
            Log.d(TAG, "extractOrder: "+e.getMessage());
        }
        checkNoData();
    }

    private void callRetrofitApi(){
        pb.setVisibility(View.VISIBLE);
        HashMap<String,String> param = new HashMap<>();
        param.put("user_id",PaperDbManager.getUser().getId());
        final Api apiInterface = RetrofitClient.getClient().create(Api.class);
        Call<OrderModel> call = apiInterface.getOrder(param);
        call.enqueue(new Callback<OrderModel>() {
            @Override
            public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
                pb.setVisibility(View.GONE);
                try{
                    itemArrayList.clear();
                    itemArrayList.addAll(response.body().data);
                    PaperDbManager.setOrderList(itemArrayList);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    Log.d(TAG, "onResponse: "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<OrderModel> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                pb.setVisibility(View.GONE);
            }
        });
    }

    public void search(String text){
        // Lowercased once here while each field is lowercased per item, so "ab" matches a customer
        // id "XAB1".
        String searchedText = text.toLowerCase();

        // The scan runs off the main thread into its own list, and the shown list is replaced on
        // the UI thread. That cast requires context to be an Activity.
        new Thread(() -> {
            ArrayList<OrderItem> matches = new ArrayList<>();
            for (OrderItem d : itemArrayList) {
                // An item with any of the three fields null is skipped, even when another field
                // would match.
                if (d.order_id != null && d.customer_id != null && d.customer_name != null) {
                    if ((d.order_id.toLowerCase().contains(searchedText) || d.customer_id.toLowerCase().contains(searchedText) || d.customer_name.toLowerCase().contains(searchedText))) {
                        matches.add(d);
                    }
                }
            }
            ((Activity)context).runOnUiThread(() -> {
                orderList.clear();
                orderList.addAll(matches);
                adapter.updateList(orderList);
                checkNoData();
            });
        }).start();

    }

    /**
     * Keeps the items whose status equals text, ignoring case, while empty text restores the full
     * set. Like search, the scan runs on a worker thread and the result is posted through the
     * Activity cast of context.
     */
    public void filter(String text){

        new Thread(() -> {
            ArrayList<OrderItem> matches = new ArrayList<>();
            // A non-empty text that matches no status leaves orderList empty, and checkNoData then
            // shows the empty layout.
            if (!text.isEmpty()){
                for (OrderItem d : itemArrayList) {
                    if (d.status != null) {
                        if ((d.status.equalsIgnoreCase(text))) {
                            matches.add(d);
                        }
                    }
                }
            }else{
                matches.addAll(itemArrayList);
            }
            ((Activity)context).runOnUiThread(() -> {
                orderList.clear();
                orderList.addAll(matches);
                adapter.updateList(orderList);
                checkNoData();
            });
        }).start();

    }

    /**
     * Checks orderList, the shown subset, so a search or filter with no hits also shows the empty
     * layout.
     */
    private void checkNoData(){
        if (orderList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
