/*
 * Hosts the cart screen. It inflates the f_cart binding, passes the host activity and the
 * binding's root to a new Cart, and returns that root. The fragment keeps no reference to the Cart
 * and has no other logic.
 */
package com.quavivia.euro_medsfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.Cart;
import com.quavivia.euro_medsfa.databinding.FCartBinding;

public class CartF extends Fragment {

    View view;
    FCartBinding binding;

    public CartF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.f_cart, container, false);

        // The binding's root replaces the view inflated above, so the view returned and the view
        // given to Cart are the same.
        binding = FCartBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        initView();

        return view;
    }

    private void initView() {
        new Cart(getActivity(),binding.getRoot());
    }
}
