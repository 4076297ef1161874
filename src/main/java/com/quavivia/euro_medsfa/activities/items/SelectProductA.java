/*
 * Lets the user search and filter products shown by a Product controller bound to this screen's
 * root view. Typed search text is debounced before reaching Product.filter, and the filter icon
 * opens ListActivity with the page name "category". On each resume, a non-null
 * Constants.categoryItem makes the product API run again.
 */
package com.quavivia.euro_medsfa.activities.items;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.controller.Product;
import com.quavivia.euro_medsfa.databinding.ActivitySelectProductBinding;
import com.quavivia.euro_medsfa.utils.Constants;

public class SelectProductA extends AppCompatActivity {
    ActivitySelectProductBinding binding;
    Product product;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        binding = ActivitySelectProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cleared on create so an earlier category choice does not trigger a product reload on the
        // first onResume.
        Constants.categoryItem = null;
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(view -> finish());
        product = new Product(this, binding.getRoot());

        Handler handler = new Handler();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {return false;}

            @Override
            public boolean onQueryTextChange(String newText) {
                // Debounce filtering while the user is typing
                handler.removeCallbacksAndMessages(null);
                // Typing "p", "pa" and "par" less than 300 ms apart cancels the earlier posts, so
                // only filter("par") runs, 300 ms after the last key.
                handler.postDelayed(() -> product.filter(newText), 300);
                return true;
            }
        });

        binding.imgFilter.setOnClickListener(view -> startActivity(new Intent(this, ListActivity.class).putExtra("pageName","category")));
    }
    @Override
    public void onResume() {
        super.onResume();
        filterCategory();
    }
    private void filterCategory() {
        if(Constants.categoryItem != null){
            product.callProductApi();
        }
    }


}
