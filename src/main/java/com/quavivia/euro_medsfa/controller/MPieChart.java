/*
 * Draws a four-slice pie chart of order counts: rejected, draft, pending and approved. Nothing is
 * drawn until setValue has counted the orders; it then builds fresh entries, labels and data for
 * the chart.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quavivia.euro_medsfa.models.OrderItem;

import java.util.ArrayList;

public class MPieChart {
    Context context;
    PieChart pieChart;
    /**
     * Slice values, recomputed on each setValue call.
     */
    int draft, approved, rejected, pending;
    float in, out, hand;
    int tIn = 12, tOut = 8, tHand = 4;
    PieDataSet pieDataSet;
    PieData pieData;
    ArrayList<Entry> entries;
    ArrayList<String> PieEntryLabels;

    public MPieChart(Context context, PieChart pieChart) {
        this.context = context;
        this.pieChart = pieChart;
    }

    private void init() {

        // New lists are made on every call, so repeated setValue calls don't stack entries or
        // labels.
        entries = new ArrayList<>();

        PieEntryLabels = new ArrayList<>();

        addValueToPieEntry();

        AddValuesToPieEntryLabels();

        pieDataSet = new PieDataSet(entries, "");

        // Entries pair with labels by x index, so the order in addValueToPieEntry must match the
        // label order.
        pieData = new PieData(PieEntryLabels, pieDataSet);

        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);

        pieData.setValueTextSize(10f);

        pieData.setValueTextColor(Color.WHITE);

        pieChart.setDescriptionColor(Color.WHITE);

        pieChart.setData(pieData);

        // The slices animate in over 3000 ms.
        pieChart.animateY(3000);

    }

    /**
     * Draft comes from the caller, and the other counts come from status codes compared without
     * regard to case. "A" counts as approved, "R" as rejected, any other non-null status as
     * pending, and a null status is not counted. Example: statuses A, r, P and null with draft 2
     * give rejected 1, draft 2, pending 1 and approved 1.
     */
    public void setValue(ArrayList<OrderItem> onlineList, int draft) {
        this.approved = 0;
        this.rejected = 0;
        this.pending = 0;
        this.draft = draft;
        for (int i = 0; i < onlineList.size(); i++) {
            OrderItem item = onlineList.get(i);
            if (item.status != null) {
                if (item.status.equalsIgnoreCase("A")) {
                    approved++;
                } else if (item.status.equalsIgnoreCase("R")) {
                    rejected++;
                } else {
                    pending++;
                }
            }
        }
        init();
    }


    public void addValueToPieEntry() {
        in = tIn;
        out = tOut;
        hand = tHand;

        // The second argument is the x index, 0 to 3, that links each value to its label.
        entries.add(new BarEntry(rejected, 0));

        entries.add(new BarEntry(draft, 1));

        entries.add(new BarEntry(pending, 2));

        entries.add(new BarEntry(approved, 3));
    }

    public void AddValuesToPieEntryLabels() {

        PieEntryLabels.add("Rejected");

        PieEntryLabels.add("Draft");

        PieEntryLabels.add("Pending");

        PieEntryLabels.add("Approved");

    }

}
