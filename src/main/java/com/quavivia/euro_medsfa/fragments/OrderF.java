/*
 * Lists orders through the Order controller, and opens OrderDetailA with the clicked item under
 * "data". Search text is debounced by 300 ms before Order.search runs. A popup menu maps status
 * choices to filter codes. Each onResume refreshes the offline-order banner from the
 * PaperDbManager cache, then asks Order to refresh its list.
 */
package com.quavivia.euro_medsfa.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.orders.OfflineOrderA;
import com.quavivia.euro_medsfa.activities.orders.OrderDetailA;
import com.quavivia.euro_medsfa.controller.Order;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.FOrderBinding;

public class OrderF extends Fragment {

    View view;
    FOrderBinding binding;
    Order order;
    /**
     * The offline order count. It is set in onCreateView and recomputed on every resume.
     */
    int orderCount = 0;


    public OrderF() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.f_order, container, false);

        binding = FOrderBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        orderCount = PaperDbManager.getOfflineOrderList().size();
        initView();


        return view;
    }

    private void initView() {

        order = new Order(getActivity(), binding.getRoot(), data -> {
            startActivity(new Intent(getActivity(), OrderDetailA.class).putExtra("data", data));
        });

        // One handler serves as a debounce. Each text change cancels the pending search and posts
        // a new one, so typing "abc" quickly runs a single search with "abc", 300 ms after the
        // last key.
        Handler handler = new Handler();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling. The text-change
                // path already does the searching.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> order.search(s), 300);
                return true;
            }
        });

        // Closing only hides the banner. The next resume shows it again if offline orders remain.
        binding.imgOrderClose.setOnClickListener(view -> binding.layoutOfflineOrder.setVisibility(View.GONE));
        binding.layoutOfflineOrder.setOnClickListener(view -> startActivity(new Intent(getActivity(), OfflineOrderA.class)));
        binding.imgFilter.setOnClickListener(view -> showPopupMenu(getActivity(), binding.imgFilter));
    }

    @Override
    public void onResume() {
        super.onResume();
        showOfflineOrder();
        // order is set by now, because onCreateView runs initView before the first resume.
        order.refreshOrder();

    }

    private void showOfflineOrder() {
        // Show offline order

        orderCount = PaperDbManager.getOfflineOrderList().size();
        // The banner shows only with at least one offline order; 2 orders give "You have 2 offline
        // orders". At zero it is hidden.
        if (orderCount > 0) {
            binding.layoutOfflineOrder.setVisibility(View.VISIBLE);
            String offlineOrderCount = "You have " + Integer.toString(orderCount) + " offline orders";
            binding.txtOfflineOrderCount.setText(offlineOrderCount);
        } else {
            binding.layoutOfflineOrder.setVisibility(View.GONE);
        }
    }

    private void showPopupMenu(Context context, ImageView menuImage) {
        PopupMenu popupMenu = new PopupMenu(context, menuImage);
        popupMenu.getMenuInflater().inflate(R.menu.menu_order_filter, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> {
            int selectedId = item.getItemId();
            // Menu ids map to filter codes: all passes an empty code, pending P, approved A, and
            // rejected D. Any other id is consumed without filtering.
            if (selectedId == R.id.all) {
                order.filter("");
            } else if (selectedId == R.id.pending) {
                order.filter("P");
            } else if (selectedId == R.id.approved) {
                order.filter("A");
            } else if (selectedId == R.id.rejected) {
                order.filter("D");
            }
            return true;
        });

        popupMenu.show();
    }
}
