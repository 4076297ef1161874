/*
 * Lets an admin either wipe all locally stored data and session flags, or download app data from
 * the home endpoint and store it. Each action first asks in a dialog that cannot be cancelled by
 * tapping outside, and only the confirm button starts the work. The download shows a loading
 * indicator, sends one request on its own Volley queue, and parses the reply with Gson into
 * HomeModel. saveData then stores the product, customer and order lists. Both the success and the
 * error path hide the loading indicator and stop the queue.
 */
package com.quavivia.euro_medsfa.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.DTR;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityAdminMenuBinding;
import com.quavivia.euro_medsfa.models.HomeModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Functions;

public class AdminMenuA extends AppCompatActivity {
    ActivityAdminMenuBinding binding;
    DTR dtr;
    Functions functions;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_menu);
        binding = ActivityAdminMenuBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so every view used below is reached through
        // binding.
        setContentView(binding.getRoot());

        // These helpers are created before initView, so they are already set when the click
        // listeners registered there run.
        functions = new Functions(this);
        sessionManager = new SessionManager(this);
        dtr = new DTR(this);
        initView();
    }

    private void initView() {
        binding.update.setOnClickListener(v -> confirmDownload());
        binding.reset.setOnClickListener(v -> clearCacheWarn());
    }

    public void clearCacheWarn() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.clear_cache))
                .setMessage(getString(R.string.clear_cache_warn))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> clearAllCache())
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    private void clearAllCache() {
        PaperDbManager.clearAllData();
        functions.showSuccess(getString(R.string.cache_cleared));
        // The three session flags are reset together with the emptied store, so the session no
        // longer reports downloaded data, DTR state or a logged-in user.
        sessionManager.setApp_data_downloaded(false);
        sessionManager.setDTR(false);
        sessionManager.setLoggedIn(false);
        finish();
    }


    public void confirmDownload() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.download_data_confirm))
                .setMessage(getString(R.string.download_data_confirm_description))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> downloadAllData())
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    private void downloadAllData() {
        functions.showLoading();
        // A new queue is made for each download and is stopped in both callbacks once the single
        // request finishes.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The request URL is built from the stored user's id, so PaperDbManager.getUser() must
        // return a user before a download can start.
        StringRequest stringRequest = new StringRequest("https://sfa-api.example/api/home?user_id=" + PaperDbManager.getUser().getUser_id() + "&app_data=true", response -> {
            Log.d("SFA_", "callHomeApi: " + response);
            try {
                HomeModel homeModel = new Gson().fromJson(response, HomeModel.class);
                // Data is saved only when the reply reports success. Parse errors are caught and
                // logged, so control still reaches hideLoading below.
                if (homeModel.status) {
                    saveData(homeModel);
                }
            } catch (Exception e) {
                Log.d("SFA_", "callHomeApi: " + e.getMessage());
            }
            functions.hideLoading();
            queue.stop();
        }, error -> {
            Log.d("SFA_", "callHomeApi: " + error);
            functions.hideLoading();
            queue.stop();
        });
        queue.add(stringRequest);
    }

    private void saveData(HomeModel model) {
        // Empty lists are skipped, so a reply with no products keeps the product list already
        // stored instead of overwriting it with nothing.
        if (!model.data.product.isEmpty()) {
            PaperDbManager.setProductList(model.data.product);
        }
        if (!model.data.customer.isEmpty()) {
            PaperDbManager.setCustomerList(model.data.customer);
        }
        if (!model.data.order.isEmpty()) {
            PaperDbManager.setOrderList(model.data.order);
        }
        // The success message appears only when the flag flips from false to true. Later downloads
        // save silently until clearAllCache resets the flag.
        if (!sessionManager.isApp_data_downloaded()) {
            functions.showSuccess(getString(R.string.data_downloaded));
            sessionManager.setApp_data_downloaded(true);

        }


    }
}
