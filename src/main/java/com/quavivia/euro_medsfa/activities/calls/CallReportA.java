/*
 * Opens the call report screen by inflating its layout through view binding. initView attaches no
 * listeners or data, so the screen shows only what the layout defines.
 */
package com.quavivia.euro_medsfa.activities.calls;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.ActivityCallReportBinding;

public class CallReportA extends AppCompatActivity {

    ActivityCallReportBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_report);
        binding = ActivityCallReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
    }
}
