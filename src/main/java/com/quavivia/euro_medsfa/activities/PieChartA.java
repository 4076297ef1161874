/*
 * Shows a pie chart of order data. After inflating the view binding, it hands the chart view, the
 * stored order list and the number of offline orders to an MPieChart controller.
 */
package com.quavivia.euro_medsfa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.MPieChart;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityPieChartBinding;

public class PieChartA extends AppCompatActivity {

    ActivityPieChartBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pie_chart);
        binding = ActivityPieChartBinding.inflate(getLayoutInflater());
        // The second setContentView replaces the layout set just above with the binding's root, so
        // the binding's views are the ones on screen.
        setContentView(binding.getRoot());

        initView();
    }

    private void initView(){
        MPieChart pieChart = new MPieChart(this,binding.chart);

        // Only the size of the offline order list is passed, so the chart gets a count for those
        // orders rather than the orders themselves.
        pieChart.setValue(PaperDbManager.getOrderList(),PaperDbManager.getOfflineOrderList().size());


    }
}
