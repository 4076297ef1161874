/*
 * A shared list screen whose content depends on the "pageName" extra: SO list, customers, DTR
 * history, categories, notifications or today's activity. Names are compared ignoring case. A
 * missing or unknown name leaves the screen with only its title bar and back button. The customer
 * and category controllers get returnBack, so a choice made there goes back to the caller as a
 * RESULT_OK "result" extra. Only the customer page shows search, and it filters 300 ms after the
 * last keystroke.
 */
package com.quavivia.euro_medsfa.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.Category;
import com.quavivia.euro_medsfa.controller.Customer;
import com.quavivia.euro_medsfa.controller.DtrHistory;
import com.quavivia.euro_medsfa.controller.MyActivity;
import com.quavivia.euro_medsfa.controller.Notification;
import com.quavivia.euro_medsfa.controller.SoList;
import com.quavivia.euro_medsfa.databinding.ActivityListBinding;
import com.quavivia.euro_medsfa.utils.Constants;

public class ListActivity extends AppCompatActivity {

    ActivityListBinding binding;
    Customer customer;
    Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // Search starts hidden and only addSearch shows it, so pages other than Customer never
        // display it.
        binding.searchView.setVisibility(View.GONE);
        if (getIntent().getStringExtra("pageName") != null) {
            String pageName = getIntent().getStringExtra("pageName");
            if (pageName.equalsIgnoreCase("soList")) {
                // Controllers bind themselves to the root view. Only customer and category are
                // kept in fields; customer is kept because filter needs it later.
                SoList soList = new SoList(this, binding.getRoot());
            } else if (pageName.equalsIgnoreCase("Customer")) {
                binding.txtTitle.setText("Customer");
                // The method reference lets Customer pass the selected value to returnBack, which
                // closes this screen.
                customer = new Customer(this, binding.getRoot(), this::returnBack);
                addSearch();
            } else if (pageName.equalsIgnoreCase(Constants.dtr)) {
                binding.txtTitle.setText(Constants.dtr);
                DtrHistory dtrHistory = new DtrHistory(this, binding.getRoot(), true);
            } else if (pageName.equalsIgnoreCase("category")) {
                binding.txtTitle.setText("category");
                category = new Category(this, binding.getRoot(), this::returnBack);
            } else if (pageName.equalsIgnoreCase("Notification")) {
                binding.txtTitle.setText("Notification");
                // Notification gets the RecyclerView directly rather than the root view.
                Notification notification = new Notification(this, binding.recyclerView, true);
            } else if (pageName.equalsIgnoreCase("Activity")) {
                binding.txtTitle.setText("Activity");
                MyActivity myActivity = new MyActivity(this, binding.recyclerView);
                myActivity.showTodayActivity();
            }
        }
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
    }


    public void returnBack(String result) {
        Intent output = new Intent();
        output.putExtra("result", result);
        setResult(RESULT_OK, output);
        finish();
    }

    private void addSearch() {
        binding.searchView.setVisibility(View.VISIBLE);
        // One Handler serves every text change, so removeCallbacksAndMessages(null) can drop the
        // pending filter. Typing "a" then "b" within 300 ms cancels the "a" run, and only "ab" is
        // filtered, 300 ms after the last key.
        Handler handler = new Handler();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Debounce filtering while the user is typing
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    filter(newText);
                }, 300);
                return true;
            }
        });

    }

    private void filter(String filterText) {
        // customer is set only on the Customer page, so the null check covers every other page.
        if (customer != null) {
            customer.filter(filterText);
        }
    }
}
