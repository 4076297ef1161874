package com.quavivia.euro_medsfa.fragments;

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

import com.quavivia.euro_medsfa.activities.CustomerProfileA;
import com.quavivia.euro_medsfa.controller.Customer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.FCustomerBinding;

/**
 * Customer tab: the Customer controller's list with a debounced search. Picking a customer opens
 * its profile.
 */
public class CustomerF extends Fragment {
    FCustomerBinding binding;
    View view;
    Customer customer;

    public CustomerF() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FCustomerBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        initView();
        return view;
    }

    private void initView() {
        // The profile only opens when the user's customer_profile permission equals "1".
        // Otherwise the tap does nothing.
        customer = new Customer(getActivity(), binding.getRoot(), data -> {
            if (PaperDbManager.getUserPermission().customer_profile.equals("1")) {
                startActivity(new Intent(getActivity(), CustomerProfileA.class).putExtra("data", data));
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
                // The filter runs once the input has been still for 300 ms.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> customer.filter(newText), 300);
                return true;
            }
        });
    }
}
