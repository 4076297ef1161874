/*
 * Fragment that inflates f_report into its container and adds no behaviour of its own.
 */
package com.quavivia.euro_medsfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavivia.euro_medsfa.R;

/**
 * Report screen of the drawer; it shows its layout only.
 */
public class ReportF extends Fragment {

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public ReportF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_report, container, false);
    }
}
