/*
 * Shows orders stored for offline use through an OfflineOrder controller built on this screen's
 * root view. Clicking an order opens OrderDetailA with that order's data string. The list is
 * refreshed on every resume, and the sync button is hidden. Two helpers read stored order JSON
 * through PaperDbManager and post an OrderPlaceModel as JSON through RequestApi.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.controller.OfflineOrder;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityOfflineOrderBinding;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ResponseModel;

import org.json.JSONObject;

public class OfflineOrderA extends AppCompatActivity {
    ActivityOfflineOrderBinding binding;
    String TAG = "OfflineOrderA";
    OfflineOrder offlineOrder;
    OrderPlaceModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_order);
        binding = ActivityOfflineOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(view -> finish());
        // The method reference hands each clicked order's string to onItemDetailClick.
        offlineOrder = new OfflineOrder(this, binding.getRoot(), this::onItemDetailClick);
        binding.btnSync.setVisibility(View.GONE);
    }

    private void onItemDetailClick(String data) {
        startActivity(new Intent(this, OrderDetailA.class).putExtra("offline_data", data));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up changes made while another screen, such as OrderDetailA, was in
        // front.
        offlineOrder.refresh();
    }

    private void getAllOrder()
    {
        // Each stored entry is a JSON string parsed into OrderPlaceModel; the local model hides
        // the field of the same name.
        for (int i = 0; i < PaperDbManager.getOfflineOrderList().size(); i++) {
            Gson gson = new Gson();
            OrderPlaceModel model = gson.fromJson(PaperDbManager.getOfflineOrderList().get(i), OrderPlaceModel.class);
        }
    }

    private void syncOrder() {
        // The Gson output is turned into a JSONObject for requestJson; a parse failure lands in
        // the catch and is only logged.
        String orderJson = new Gson().toJson(model);
        try {
            JSONObject jsonObject = new JSONObject(orderJson);
            new RequestApi(this, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String result) {
                    ResponseModel responseModel = new Gson().fromJson(result, ResponseModel.class);
                    boolean status = responseModel.status;
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                }
            }).requestJson("https://api.example/sfa/api/order", jsonObject, 101);
        } catch (Exception e) {
            Log.d(TAG, "syncOrder: " + e.getMessage());
        }
    }
}
