/*
 * Shows the approval status of one order. Given an "order_id" extra, it requests the order detail
 * from the server with the stored access token and fills two approver lists, one for finance and
 * one for marketing, plus a list of invoices. Each approver list starts with the pending
 * approvers, then gains the approved entries whose approver_id is not already among them. Only the
 * first element of the response data is read, and the content stays hidden until a response with
 * status true arrives.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.ApproverAdapter;
import com.quavivia.euro_medsfa.adapter.RemarksAdapter;
import com.quavivia.euro_medsfa.databinding.ActivityOrderStatusBinding;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.ApproverItem;
import com.quavivia.euro_medsfa.models.OrderDetailModel;
import com.quavivia.euro_medsfa.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderStatusA extends AppCompatActivity {
    ActivityOrderStatusBinding binding;
    /**
     * adapter shows approverList for finance; marketingAdapter shows marketingList.
     */
    ApproverAdapter adapter, marketingAdapter;
    String order_id = "";
    ArrayList<ApproverItem> approverList = new ArrayList<>(), marketingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        binding = ActivityOrderStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        setupRecyclerview();
        // Without an order_id extra no request is made and both lists stay empty.
        if (getIntent().getStringExtra("order_id") != null) {
            order_id = getIntent().getStringExtra("order_id");
            callApi();
        }
    }

    private void setupRecyclerview() {
        // Row clicks do nothing on this screen.
        adapter = new ApproverAdapter(this, approverList, position -> {
        });
        binding.recyclerView.setLayoutManager(new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        marketingAdapter = new ApproverAdapter(this, marketingList, position -> {
        });
        binding.recyclerView2.setLayoutManager(new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView2.setAdapter(marketingAdapter);
    }

    // Fetches the order detail with its approval status
    private void callApi() {
        // Content is hidden while the request runs; on error only the progress bar is hidden
        // again, so the content stays hidden.
        binding.parentLayout.setVisibility(View.GONE);
        binding.pb.setVisibility(View.VISIBLE);
        // A new request queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("https://sfa.example/api/order-detail?order_id=" + order_id,
                (String response) -> {
                    Log.d("SFA_", "callApi: " + response);
                    binding.pb.setVisibility(View.GONE);
                    extractOrder(response);
                }, (VolleyError error) -> {
            Log.d("SFA_", "callApi: " + error);
            binding.pb.setVisibility(View.GONE);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                // The header carries Constants.ACCESS_TOKEN as it is, with no prefix added here.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // The timeout comes from Constants.MY_SOCKET_TIMEOUT_MS, while retries and backoff use
        // Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(request);
    }

    private void extractOrder(String response) {
        OrderDetailModel model = new Gson().fromJson(response, OrderDetailModel.class);
        // A false status leaves the content hidden.
        if (model.status) {
            if (model.data.get(0).finance != null) {
                // A section is filled when either its pending or its approved list has entries.
                if (!model.data.get(0).finance.approver.isEmpty() || !model.data.get(0).finance.approved.isEmpty()) {
                    // Pending approvers go in first; addApprovers then appends the approved ones
                    // missing from them.
                    approverList.addAll(model.data.get(0).finance.approver);
                    adapter.notifyDataSetChanged();
                    addApprovers(model);
                    binding.txtTreasuryApprovalLevel.setText(model.data.get(0).finance.approver_level);
                }
            }
            if (model.data.get(0).marketing != null) {
                if (!model.data.get(0).marketing.approver.isEmpty() || !model.data.get(0).marketing.approved.isEmpty()) {
                    marketingList.addAll(model.data.get(0).marketing.approver);
                    marketingAdapter.notifyDataSetChanged();
                    addMarketingApprovers(model);
                    binding.txtMarketingApprovalLevel.setText(model.data.get(0).marketing.marketing_approval_level);
                }
            }
            if (model.data.get(0).invoices != null) {
                showInvoices(model);
            }
            binding.txtOrderNo.setText(model.data.get(0).order_id);
            binding.parentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addApprovers(OrderDetailModel model) {
        // Add approved entries that are missing from the approver list
        if (!model.data.get(0).finance.approved.isEmpty()) {
            for (int i = 0; i < model.data.get(0).finance.approved.size(); i++) {
                ApproverItem approvedItem = model.data.get(0).finance.approved.get(i);
                boolean isApprovedFound = false;
                for (int j = 0; j < model.data.get(0).finance.approver.size(); j++) {
                    ApproverItem approverItem = model.data.get(0).finance.approver.get(j);
                    // The inner loop keeps going after a match; only whether any id matched
                    // decides the outcome.
                    if (approvedItem.approver_id.equals(approverItem.approver_id)) {
                        isApprovedFound = true;
                    }
                }
                if (!isApprovedFound) {
                    approverList.add(approvedItem);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // MARKETING ADDING APPROVERS
    private void addMarketingApprovers(OrderDetailModel model) {
        // Add approved entries that are missing from the approver list
        if (!model.data.get(0).marketing.approved.isEmpty()) {
            for (int i = 0; i < model.data.get(0).marketing.approved.size(); i++) {
                ApproverItem approvedItem = model.data.get(0).marketing.approved.get(i);
                boolean isApprovedFound = false;
                for (int j = 0; j < model.data.get(0).marketing.approver.size(); j++) {
                    ApproverItem approverItem = model.data.get(0).marketing.approver.get(j);
                    if (approvedItem.approver_id.equals(approverItem.approver_id)) {
                        isApprovedFound = true;
                    }
                }
                if (!isApprovedFound) {
                    marketingList.add(approvedItem);
                }
            }
        }
        marketingAdapter.notifyDataSetChanged();
    }

    private void showInvoices(OrderDetailModel model) {
        // An empty invoice list leaves remarksView without an adapter; a new RemarksAdapter is
        // built on each call.
        if (!model.data.get(0).invoices.isEmpty()) {
            RemarksAdapter adapter = new RemarksAdapter(this, model.data.get(0).invoices);
            binding.remarksView.setLayoutManager(new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.remarksView.setAdapter(adapter);
        }
    }
}
