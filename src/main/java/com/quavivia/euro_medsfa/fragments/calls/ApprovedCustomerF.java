/*
 * Fragment that lists customers through the Customer controller, filters them as the user types,
 * and hands a chosen customer back to the hosting activity. onCreateView binds the layout and
 * calls initView, which builds the controller with the binding root and a selection callback. Each
 * selection is checked against the stored permission before returnBack runs. returnBack stores the
 * parsed customer in Constants.callCustomer, returns the raw JSON under "result" with RESULT_OK,
 * and finishes the activity.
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
import com.quavivia.euro_medsfa.controller.Customer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.FApprovedCustomerBinding;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

public class ApprovedCustomerF extends Fragment {
    FApprovedCustomerBinding binding;
    View view;
    Customer customer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.f_approved_customer, container, false);
        binding = FApprovedCustomerBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        initView();
        return view;
    }

    private void initView() {
        // A selection only returns when customer_profile is exactly "1". Any other value ignores
        // the tap and the activity stays open.
        customer = new Customer(getActivity(), binding.getRoot(), data -> {
            if (PaperDbManager.getUserPermission().customer_profile.equals("1")) {
                returnBack(data);
            }
        });
        final Handler handler = new Handler();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, so filtering
                // happens only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Debounce: clearing pending posts means only the latest text is filtered, 300 ms
                // after typing stops. Typing "a" then "ab" within 300 ms runs filter("ab") once.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> customer.filter(newText), 300);
                return true;
            }
        });
    }

    /**
     * Requires the fragment to be attached, because getActivity() is dereferenced. The result is
     * still set when data is empty, and Constants.callCustomer is then left unchanged.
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
