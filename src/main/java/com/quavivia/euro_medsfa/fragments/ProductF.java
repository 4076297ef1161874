package com.quavivia.euro_medsfa.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.controller.Product;
import com.quavivia.euro_medsfa.utils.Constants;

/**
 * Product tab: the Product controller's grid with a debounced search and a category filter, as in
 * SelectProductA.
 */
public class ProductF extends Fragment {

    View view;
    Product product;
    SearchView searchView;
    ImageView imgFilter;

    public ProductF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.f_product, container, false);
        // Cleared on every create so onResume reloads products only after a category has been
        // picked from this tab.
        Constants.categoryItem = null;
        initView();
        return view;
    }

    private void initView() {
        searchView = view.findViewById(R.id.searchView);
        imgFilter = view.findViewById(R.id.img_filter);
        product = new Product(getActivity(), view);

        Handler handler = new Handler();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only text left unchanged for 300 ms reaches product.filter.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> product.filter(newText), 300);
                return true;
            }
        });

        imgFilter.setOnClickListener(v -> startActivity(new Intent(getActivity(), ListActivity.class).putExtra("pageName", "category")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no category picked, the current product list is left as it is.
        if (Constants.categoryItem != null) {
            product.callProductApi();
        }
    }
}
