/*
 * Lists customers in a RecyclerView and reports a tapped customer to the caller as JSON. Building
 * the object wires up the list views and loads data right away. When connected it fetches the
 * customer-map endpoint, otherwise it reads the Paper cache, and a failed request also falls back
 * to the cache. Two lists are kept: itemArrayList holds the full loaded set and is the source for
 * filter, while customerList is what the adapter shows and may hold only matches. A successful
 * fetch replaces both lists and rewrites the cache.
 */
package com.quavivia.euro_medsfa.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.quavivia.euro_medsfa.utils.ConnectivityReceiver;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Customer {
    Functions functions;
    boolean isReturnBackOnClick = false;
    Context context;
    View view;
    CallBackListener callBackListener;
    RecyclerView recyclerView;
    ProgressBar pb;
    CustomerAdapter adapter;
    LinearLayout emptyLayout;
    /**
     * Full set as last loaded; filter reads a copy of it and never changes it.
     */
    ArrayList<CustomerItem> itemArrayList = new ArrayList<CustomerItem>();
    /**
     * Displayed rows. The adapter was given this instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    ArrayList<CustomerItem> customerList = new ArrayList<CustomerItem>();
    String TAG = "Customer";

    public Customer(Context context, View view, CallBackListener callBackListener) {
        this.context = context;
        this.view = view;
        this.callBackListener = callBackListener;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        emptyLayout = view.findViewById(R.id.empty_layout);
        recyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL, true));
        // The position indexes customerList, so after filtering a tap serializes the visible
        // filtered item, not the item at that index of the full set.
        adapter = new CustomerAdapter(context, customerList, (position) -> {
            callBackListener.onReturn(new Gson().toJson(customerList.get(position)));
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reaching the bottom with scrolling stopped only logs; no further page is
                // requested.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----", "end");
                    Log.d(TAG, "onScrollStateChanged: loading more");
                }

            }
        });
        functions = new Functions(context);
        if (ConnectivityReceiver.isConnected(context)) {
            callCustomerApi();
        } else {
            loadOffline();
        }
    }

    /**
     * Both lists get the same cached customers; the empty layout is not updated here.
     */
    private void loadOffline() {
        itemArrayList.clear();
        customerList.clear();
        itemArrayList.addAll(PaperDbManager.getCustomerList());
        customerList.addAll(PaperDbManager.getCustomerList());
        adapter.notifyDataSetChanged();
        Log.d(TAG, "init: No internet");
    }

    private void callCustomerApi() {
        pb.setVisibility(View.VISIBLE);
        // A fresh queue is created for each call and stopped in both callbacks once the reply is
        // handled. Clearing its cache keeps a stored response from being returned in place of a
        // network fetch.
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.getCache().clear();
        // The user id comes from the stored user, so a user must be saved before this runs.
        StringRequest request = new StringRequest(Request.Method.GET, "https://sfa-backend.example/api/customer-map?user_id=" + PaperDbManager.getUser().getUser_id(), response -> {
            Log.d("SFA_", "callCustomerApi: " + response);
            pb.setVisibility(View.GONE);
            extractCustomer(response);
            queue.stop();
        }, error -> {
            Log.d("SFA_", "callCustomerApi: " + error);
            pb.setVisibility(View.GONE);
            loadOffline();
            queue.stop();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // The timeout is the app constant; the retry count and backoff multiplier are Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    private void extractCustomer(String response) {
        try {
            CustomerModel model = new Gson().fromJson(response, CustomerModel.class);
            // When status is false, both lists and the cache keep their previous contents.
            // Malformed JSON, or a null model from an empty body, throws and is only logged.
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
        // Runs after both success and failure, so the empty layout reflects whatever customerList
        // now holds.
        checkNoData();
    }

    public void isReturnBackOnClick(boolean returnBackOnClick) {
        isReturnBackOnClick = returnBackOnClick;
    }

    /**
     * Matching is case-insensitive on name or code. Items with a null name or code never match. An
     * empty text matches every other item. The search runs off the UI thread over a copy of the
     * full set, and context must be an Activity for the UI update.
     */
    public void filter(String text) {
        text.toLowerCase();
        // The snapshot lets the worker thread iterate without racing UI-thread changes to
        // itemArrayList.
        ArrayList<CustomerItem> allItems = new ArrayList<>(itemArrayList);
        new Thread(() -> {
            ArrayList<CustomerItem> matches = new ArrayList<>();
            for (CustomerItem d : allItems) {

                // Example: for the text "med", an item named "EuroMed" with code "C01" matches
                // through its name, and one named "Alpha" with code "MED9" matches through its
                // code.
                if (d.name != null && d.code != null && (d.name.toLowerCase().contains(text.toLowerCase()) || d.code.toLowerCase().contains(text.toLowerCase()))) {
                    matches.add(d);
                }
            }
            ((Activity) context).runOnUiThread(() -> {
                customerList.clear();
                customerList.addAll(matches);
                adapter.updateList(customerList);
                checkNoData();
            });

        }).start();
    }

    private void checkNoData() {
        if (customerList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }


}
