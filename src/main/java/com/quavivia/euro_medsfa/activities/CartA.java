/*
 * Shows the stored cart and lets the user add products, go to checkout, or hand a "copy" result
 * back to the screen that opened it. The copy row appears only when the launching intent carries a
 * "copy_item" extra. Every onResume reloads the cart through Cart. It then shows copy and checkout
 * only while PaperDbManager's cart list has items.
 */
package com.quavivia.euro_medsfa.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.items.SelectProductA;
import com.quavivia.euro_medsfa.activities.orders.OrderPlaceA;
import com.quavivia.euro_medsfa.controller.Cart;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityCartBinding;

public class CartA extends AppCompatActivity {

    ActivityCartBinding binding;
    Cart cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the presence of the extra matters here; its value is never read.
        if (getIntent().getStringExtra("copy_item") != null) {
            binding.layoutCopy.setVisibility(View.VISIBLE);
        }
        initView();
    }

    private void initView() {
        // Cart receives the root view so it can find and fill the cart views itself.
        cart = new Cart(this, binding.getRoot());
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
        binding.imgAdd.setOnClickListener(v -> {
            moveToSelectProduct();
        });
        binding.imgCopy.setOnClickListener(v -> {
            confirmCopy();
        });
        binding.btnCheckout.setOnClickListener(v -> {
            moveToCheckout();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        cart.refreshCart();
        // Copy and checkout are made visible on every refresh so they come back once items are
        // added. They are hidden again while the cart is empty.
        binding.imgCopy.setVisibility(View.VISIBLE);
        binding.btnCheckout.setVisibility(View.VISIBLE);
        if (PaperDbManager.getCartList().isEmpty()) {
            binding.btnCheckout.setVisibility(View.GONE);
            binding.imgCopy.setVisibility(View.GONE);
        }
    }

    /**
     * This screen finishes after starting order placement, so going back from there does not
     * return to the cart.
     */
    private void moveToCheckout() {
        startActivity(new Intent(this, OrderPlaceA.class));
        finish();
    }

    private void moveToSelectProduct() {
        startActivity(new Intent(this, SelectProductA.class));
    }

    private void confirmCopy() {
        new AlertDialog.Builder(this)
                .setTitle("Copy all items ?")
                .setMessage("You cannot edit further")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> returnBack("copy"))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();
    }


    /**
     * The caller reads the "result" extra; confirmCopy always sends "copy" with RESULT_OK.
     */
    public void returnBack(String result) {
        Intent output = new Intent();
        output.putExtra("result", result);
        setResult(RESULT_OK, output);
        finish();
    }
}
