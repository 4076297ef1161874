/*
 * Lists the temporary customers kept by PaperDbManager, in the reverse of their stored order, and
 * reports a tapped customer as JSON through callBackListener.onReturn. customerList is both what
 * the adapter shows and what a tap's position indexes. itemArrayList holds the full reversed set.
 * filter reloads that set from storage on each call, matches on a worker thread, and replaces
 * customerList with the matches on the UI thread.
 */
package com.quavivia.euro_medsfa.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.CustomerAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.listener.CallBackListener;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.CustomerModel;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TempCustomer {
    Context context;
    View view;
    CallBackListener callBackListener;
    RecyclerView recyclerView;
    ProgressBar pb;
    LinearLayout emptyLayout;
    CustomerAdapter adapter;
    /**
     * The full reversed set of temporary customers. filter rebuilds it from storage on every call.
     */
    ArrayList<CustomerItem> itemArrayList = new ArrayList<>();
    /**
     * The rows the adapter shows. Tap positions index into this list, so after a filter, position
     * 0 is the first match.
     */
    ArrayList<CustomerItem> customerList = new ArrayList<>();
    Functions functions;
    String TAG = "Customer";

    public TempCustomer(Context context, View view, CallBackListener callBackListener) {
        this.context = context;
        this.view = view;
        this.callBackListener = callBackListener;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        emptyLayout = view.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new CustomLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        adapter = new CustomerAdapter(context, customerList, position -> {
            // The tapped customer is serialised with Gson and handed back. For example, tapping
            // the third row returns customerList.get(2) as JSON.
            callBackListener.onReturn(new Gson().toJson(customerList.get(position)));
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot scroll any further down.
                // This check therefore fires when scrolling stops at the bottom, and it only logs.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----","end");
                    Log.d(TAG, "onScrollStateChanged: loading more");
                }
            }
        });

        functions = new Functions(context);
        // isTempCustomer is a static field, so this sets it for the CustomerAdapter class as a
        // whole, not only for this adapter.
        CustomerAdapter.isTempCustomer = true;

        loadOffline();
    }

    /**
     * Both lists are cleared first, so repeated calls never duplicate rows.
     */
    public void loadOffline(){
        itemArrayList.clear();
        customerList.clear();
        customerList.addAll(PaperDbManager.getTempCustomerList());
        // Reversing puts the last stored customer at index 0 of customerList.
        Collections.reverse(customerList);
        itemArrayList.addAll(customerList);
        adapter.notifyDataSetChanged();
        Log.d(TAG, "init: No internet");
        checkNoData();
    }

    private void callCustomerApi() {
        pb.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest("https://sfa.example/api/customer-map?user_id=" + PaperDbManager.getUser().getUser_id(),
                response -> {
                    Log.d("SFA_", "callCustomerApi: " + response);
                    pb.setVisibility(View.GONE);
                    extractCustomer(response);
                }, error -> {
            Log.d("SFA_", "callCustomerApi: " + error);
            pb.setVisibility(View.GONE);
            loadOffline();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        queue.add(request);
    }


    private void extractCustomer(String response) {
        try {
            CustomerModel model = new Gson().fromJson(response, CustomerModel.class);
            if (model.status) {
                itemArrayList.clear();
                customerList.clear();
                customerList.addAll(model.data);
                itemArrayList.addAll(model.data);
                adapter.notifyDataSetChanged();

                PaperDbManager.setCustomerList(itemArrayList);
            }
        } catch (Exception e) {
            Log.d(TAG, "extractCustomer: " + e.getMessage());
        }
        checkNoData();
    }

    boolean isReturnBackOnClick = false;

    public void isReturnBackOnClick(boolean flag) {
        this.isReturnBackOnClick = flag;
    }

    /**
     * Matches are collected on a worker thread from a copy of itemArrayList, and customerList is
     * replaced with them on the UI thread, so context must be an Activity. The match is a
     * case-insensitive substring test on name or code. Customers with a null name or code never
     * match.
     */
    public void filter(String text) {
        // Read again from storage, so a customer deleted from a row is not searched.
        itemArrayList.clear();
        itemArrayList.addAll(PaperDbManager.getTempCustomerList());
        Collections.reverse(itemArrayList);
        text.toLowerCase();
        // The worker iterates this copy, so a later filter call that clears itemArrayList cannot
        // change the list in the middle of the loop.
        ArrayList<CustomerItem> allItems = new ArrayList<>(itemArrayList);

        Thread thread = new Thread(() -> {
            ArrayList<CustomerItem> matches = new ArrayList<>();
            for (CustomerItem d : allItems) {
                if (d.name != null && d.code != null) {
                    if (d.name.toLowerCase().contains(text.toLowerCase()) ||
                            d.code.toLowerCase().contains(text.toLowerCase())) {
                        matches.add(d);
                    }
                }
            }

            ((Activity) context).runOnUiThread(() -> {
                // customerList is rewritten only on the UI thread, where the adapter and the tap
                // handler read it.
                customerList.clear();
                customerList.addAll(matches);
                adapter.updateList(customerList);
                checkNoData();
            });
        });

        thread.start();
    }

    /**
     * This checks customerList, the rows on screen, not itemArrayList. A filter with no matches
     * therefore shows the empty layout even when stored customers exist.
     */
    private void checkNoData() {
        if (customerList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

}
