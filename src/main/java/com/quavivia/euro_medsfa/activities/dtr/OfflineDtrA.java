/*
 * Shows the offline DTR screen. onCreate builds the view binding, sets the toolbar and calls
 * initView, which gives the root view to a DtrHistory controller. onResume asks that controller to
 * reload the offline DTR records each time the screen returns to the foreground. A confirmation
 * dialog can also replace the stored offline DTR list with an empty one.
 */
package com.quavivia.euro_medsfa.activities.dtr;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.DtrHistory;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityOfflineDtrBinding;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;

public class OfflineDtrA extends AppCompatActivity {
    ActivityOfflineDtrBinding binding;
    Functions functions;
    DtrHistory dtrHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_dtr);
        // The binding inflates its own view tree, and the next setContentView makes that tree the
        // shown content, so the binding's views are the live ones.
        binding = ActivityOfflineDtrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        functions = new Functions(this);
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        // The controller is built once in onCreate. onResume depends on it, which works because
        // onCreate always runs before the first onResume.
        dtrHistory = new DtrHistory(this, binding.getRoot(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dtrHistory.loadOfflineDTR();
    }

    private void deleteOfflineDTR() {
        new AlertDialog.Builder(this)
                .setTitle("Sync ?")
                .setMessage("Are you sure want to sync all data from cloud")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                    // Confirming stores an empty list in place of the saved offline DTR list.
                    // Cancelling only closes the dialog and leaves the store untouched.
                    PaperDbManager.setOfflineDTR(new ArrayList<>());
                    functions.showSuccess(getString(R.string.deleted));
                })
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }
}
