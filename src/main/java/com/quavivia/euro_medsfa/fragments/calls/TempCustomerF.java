/*
 * Fragment that lists customers through the TempCustomer controller, debounces search text into
 * its filter, and returns a chosen customer to the hosting activity. A button opens AddCustomerA.
 * Every onResume calls loadOffline, so the list is reloaded when the user comes back from that
 * screen. returnBack stores the parsed customer in Constants.callCustomer, sends the raw JSON back
 * as "result" with RESULT_OK, and finishes the activity.
 */
package com.quavivia.euro_medsfa.fragments.calls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.calls.AddCustomerA;
import com.quavivia.euro_medsfa.controller.TempCustomer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.FTempCustomerBinding;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

public class TempCustomerF extends Fragment {
    FTempCustomerBinding binding;
    View view;
    TempCustomer customer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.f_temp_customer, container, false);
        binding = FTempCustomerBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        initView();
        return view;
    }

    private void initView() {
        binding.btnAdd.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), AddCustomerA.class));
        });
        // The callback returns only when customer_profile equals "1". Otherwise the selection does
        // nothing.
        customer = new TempCustomer(getActivity(), binding.getRoot(), data -> {
            if (PaperDbManager.getUserPermission().customer_profile.equals("1")) {
                returnBack(data);
            }
        });
        final Handler handler = new Handler();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Drops any pending filter so only the last keystroke's text is used, 300 ms after
                // input pauses. For example, "x" followed quickly by "xy" filters only "xy".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> customer.filter(newText), 300);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // customer is created in onCreateView, which runs before onResume, so the field is set
        // here. Reloading on each resume also covers returning from AddCustomerA.
        customer.loadOffline();
    }

    /**
     * Needs an attached fragment for getActivity(). Empty data still produces a RESULT_OK result
     * but leaves Constants.callCustomer untouched.
     */
    public void returnBack(String data) {
        if (!Functions.getNonNullValues(data).isEmpty()) {
            Constants.callCustomer = new Gson().fromJson(data, CustomerItem.class);
        }
        Intent intent = new Intent();
        intent.putExtra("result", data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
