/*
 * Fragment that inflates f_update through its generated binding and returns the binding's root as
 * its view.
 */
package com.quavivia.euro_medsfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavivia.euro_medsfa.databinding.FUpdateBinding;

/**
 * Update screen of the drawer; it shows its layout only.
 */
public class UpdateF extends Fragment {

    FUpdateBinding binding;

    public UpdateF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attach is false because the fragment manager adds the returned view to container itself.
        binding = FUpdateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
