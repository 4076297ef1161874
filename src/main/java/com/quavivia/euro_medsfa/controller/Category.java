/*
 * init finds the views, sets a CategoryAdapter over categoryList and picks the source: the server
 * when ConnectivityReceiver reports a connection, the store otherwise. callCategoryApi shows the
 * progress bar and sends a GET. On success extractCategory parses the reply with Gson, replaces
 * the list and saves it; on error loadOffline shows the stored copy. Every path ends in
 * checkNoData, which toggles the empty layout. The inner adapter reads categoryList directly, so
 * each change to the list is followed by notifyDataSetChanged.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.listener.CallBackListener;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.CategoryModel;
import com.quavivia.euro_medsfa.utils.ConnectivityReceiver;
import com.quavivia.euro_medsfa.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Controller for the category list screen. Categories come from the server when connected and
 * from the store otherwise. A tapped category becomes Constants.categoryItem, which the product
 * list filters by, and is handed back as a JSON string.
 */
public class Category {
    Context context;
    View view;
    CallBackListener callBackListener;
    RecyclerView recyclerView;
    ProgressBar pb;
    LinearLayout emptyLayout;
    CategoryAdapter adapter;
    /**
     * Shared by the adapter, the tap handler and both loaders. It is refilled in place and never
     * replaced, so the adapter sees the current contents.
     */
    ArrayList<CategoryModel.CategoryItem> categoryList = new ArrayList<>();
    String TAG = "Category";

    public Category(Context context, View view, CallBackListener callBackListener) {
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
        // The shared Constants field and the JSON handed back are both taken from the same list
        // entry.
        adapter = new CategoryAdapter(position -> {
            Constants.categoryItem = categoryList.get(position);
            callBackListener.onReturn(new Gson().toJson(categoryList.get(position)));
        });
        recyclerView.setAdapter(adapter);
        // Connectivity is checked once, at construction; a later change of network does not reload
        // the list.
        if (ConnectivityReceiver.isConnected(context)) {
            callCategoryApi();
        } else {
            loadOffline();
        }
    }

    /**
     * Clears first so items from an earlier load are not shown twice.
     */
    private void loadOffline() {
        categoryList.clear();
        categoryList.addAll(PaperDbManager.getCategory());
        adapter.notifyDataSetChanged();
        checkNoData();
    }

    private void callCategoryApi() {
        pb.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(context);
        // The callbacks run on the main thread, so they can change the views directly.
        StringRequest request = new StringRequest(Request.Method.GET, "https://sfa.example/api/category", response -> {
            Log.d("SFA_", "callCategoryApi: " + response);
            pb.setVisibility(View.GONE);
            extractCategory(response);
        }, error -> {
            Log.d("SFA_", "callCategoryApi: " + error);
            pb.setVisibility(View.GONE);
            loadOffline();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                // The same Authorization header that RequestApi sends.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // The same timeout and retry policy that RequestApi uses.
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * The list is replaced and stored only when status is true; the stored list is what
     * loadOffline shows without a network.
     */
    private void extractCategory(String response) {
        try {
            // Malformed JSON throws here and is caught below, which leaves the list as it was. An
            // empty reply gives a null model, whose status read throws and is also caught.
            CategoryModel model = new Gson().fromJson(response, CategoryModel.class);
            // With status false the earlier contents stay and nothing is saved.
            if (model.status) {
                categoryList.clear();
                categoryList.addAll(model.data);
                adapter.notifyDataSetChanged();
                // Saved after the adapter update, so the store holds what is shown.
                PaperDbManager.setCategory(categoryList);
            }
        } catch (Exception e) {
            Log.d(TAG, "extractCategory: " + e.getMessage());
        }
        // Runs after a failed parse too, so an empty list still shows the empty layout.
        checkNoData();
    }

    private void checkNoData() {
        if (categoryList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One item_category row per category, showing its name.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        /**
         * Receives the tapped position; the outer class turns it into a category.
         */
        ClickListener listener;

        CategoryAdapter(ClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            return new ViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.name_txt.setText(categoryList.get(position).name);
            holder.itemView.setOnClickListener(v -> listener.onClick(position));
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name_txt;

            ViewHolder(View itemView) {
                super(itemView);
                name_txt = itemView.findViewById(R.id.txt_name);
            }
        }
    }
}
