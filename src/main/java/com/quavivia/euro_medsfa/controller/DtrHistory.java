/*
 * Shows the user's time-in and time-out history in a RecyclerView, drawn from two sources.
 * loadDTR, when connected, fetches the user-dtr endpoint, appends the rows and saves them as DTR
 * history. It then puts the first stored offline entry at the top. loadOfflineDTR instead rebuilds
 * the list from the stored offline entries in reverse order, marking each as offline. The isScroll
 * flag picks the layout manager, and the adapter shares itemArrayList, so every change ends with a
 * notify call.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.DtrHistoryAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.DtrModel;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DtrHistory {
    Functions functions;
    Context context;
    View view;
    RecyclerView recyclerView;
    DtrHistoryAdapter dtrHistoryAdapter;
    LinearLayout emptyLayout;
    ArrayList<DtrModel.DtrItem> itemArrayList = new ArrayList<>();
    ProgressBar pb;
    /**
     * Chooses the layout manager in init: false gives the CustomLayoutManager, true a plain
     * LinearLayoutManager.
     */
    boolean isScroll = false;
    String TAG = "DtrHistory";

    public DtrHistory(Context context, View view, boolean isScroll) {
        this.context = context;
        this.view = view;
        this.isScroll = isScroll;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        pb = view.findViewById(R.id.pb);
        emptyLayout = view.findViewById(R.id.empty_layout);
        dtrHistoryAdapter = new DtrHistoryAdapter(context, itemArrayList);
        if (!isScroll) {
            recyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL, isScroll));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.setAdapter(dtrHistoryAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reaching the end only logs; nothing more is loaded.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----", "end");
                    Log.d(TAG, "onScrollStateChanged: loading more");
                }

            }
        });
    }

    public void loadDTR() {
        // functions is assigned only here, and loadOfflineDTR and addOfflineDTR use it, so they
        // depend on this method having run first. When offline, this method loads nothing.
        functions = new Functions(context);
        if (functions.isNetworkConnected()) {
            getDtr();
        }

    }

    public void loadOfflineDTR() {
        // The list is rebuilt from scratch, so any server rows already in it are dropped.
        itemArrayList.clear();
        if (!PaperDbManager.getOfflineDtrList().isEmpty()) {
            for (int i = 0; i < PaperDbManager.getOfflineDtrList().size(); i++) {
                DtrModel.DtrItem item = new Gson().fromJson(PaperDbManager.getOfflineDtrList().get(i), DtrModel.DtrItem.class);
                try {
                    // Only image strings longer than 400 characters are decoded; shorter ones are
                    // skipped. Any exception here, including a decode failure, is logged and the
                    // item is still added.
                    if (Functions.getNonNullValues(item.image).length() > 400) {
                        functions.convertBase64ToBitmap(item.image);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "loadOfflineDTR: " + e.getMessage());
                }
                item.is_offline = true;
                itemArrayList.add(item);
            }
        }
        // Reverses the stored order, so stored entries A, B, C are displayed as C, B, A.
        Collections.reverse(itemArrayList);
        dtrHistoryAdapter.notifyDataSetChanged();
    }

    private void addItem() {
        for (int i = 0; i < 5; i++) {
            DtrModel.DtrItem item = new DtrModel.DtrItem();
            itemArrayList.add(item);
        }
        dtrHistoryAdapter.notifyDataSetChanged();
    }

    private void getDtr() {
        pb.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(context);
        // The list isn't cleared first, so the server rows are added after whatever it already
        // holds.
        StringRequest request = new StringRequest(Request.Method.GET, "https://sfa-backend.example/api/user-dtr?user_id=" + PaperDbManager.getUser().getUser_id(), response -> {
            Log.d("SFA_", "getDtr: " + response);
            pb.setVisibility(View.GONE);
            try {
                DtrModel model = new Gson().fromJson(response, DtrModel.class);
                if (model.status) {
                    itemArrayList.addAll(model.data);
                    // Only the server rows are cached; the offline entry added next is not saved
                    // with them.
                    PaperDbManager.setDTRHistory(model.data);
                    dtrHistoryAdapter.notifyDataSetChanged();
                    addOfflineDTR();
                }
            } catch (Exception e) {
                Log.d(TAG, "getDtr: " + e.getMessage());
            }
        }, error -> {
            Log.d("SFA_", "getDtr: " + error);
            // On failure only the progress bar is hidden and the list is left unchanged.
            pb.setVisibility(View.GONE);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    public void filter(String text) {
        ArrayList<DtrModel.DtrItem> temp = new ArrayList();
        for (DtrModel.DtrItem d : itemArrayList) {

            if (d.login_time.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
    }

    private void addOfflineDTR() {
        if (!PaperDbManager.getOfflineDtrList().isEmpty()) {
            // Only the first stored offline entry is looked at, and it is shown only if its image
            // is non-null.
            DtrModel.DtrItem item = new Gson().fromJson(PaperDbManager.getOfflineDtrList().get(0), DtrModel.DtrItem.class);
            if (item.image != null) {
                Bitmap bitmap = functions.convertBase64ToBitmap(item.image);
                if (bitmap != null){Log.d(TAG, "addOfflineDTR: Bitmap found");}
                // Put the offline entry at the top of the list
                Collections.reverse(itemArrayList);
                itemArrayList.add(item);
                Collections.reverse(itemArrayList);
                dtrHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void checkNoData() {
        if (itemArrayList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
