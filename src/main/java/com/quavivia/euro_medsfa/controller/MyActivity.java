/*
 * Loads the stored activity list into a RecyclerView in reverse of stored order, and can narrow it
 * to the entries dated today. The constructor runs init, which builds the adapter on
 * itemArrayList. showTodayActivity then refills that same list and passes it to the adapter's
 * updateList.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.adapter.ActivityAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.ActivityItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

public class MyActivity {

    RecyclerView recyclerView;
    View view;
    ActivityAdapter activityAdapter;
    ArrayList<ActivityItem> itemArrayList = new ArrayList<>();
    Context context;

    public MyActivity(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        init();
    }

    private void init(){
        itemArrayList.addAll(PaperDbManager.getActivityList());
        // Reversed so that the last stored entry is shown first.
        Collections.reverse(itemArrayList);
        activityAdapter = new ActivityAdapter(context,itemArrayList);
        recyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL,true));
        recyclerView.setAdapter(activityAdapter);

    }

    public void showTodayActivity(){
        filterDate(getDate());
    }

    private void filterDate(String search){
        // Cleared first, so each call rebuilds the list from storage instead of narrowing the
        // previous result.
        itemArrayList.clear();
        for (ActivityItem d : PaperDbManager.getActivityList()) {
            // This is a whole-string match that ignores case, so d.date must be stored in the same
            // dd-MM-yyyy form that getDate returns.
            if (d.date.equalsIgnoreCase(search)) {
                itemArrayList.add(d);
            }
        }
        Collections.reverse(itemArrayList);
        activityAdapter.updateList(itemArrayList);
    }

    public void filter(String search){}

    private String getDate(){
        // Uses the device's default time zone and locale.
        final Calendar calendar= Calendar.getInstance();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String strDate =simpleDateFormat.format(calendar.getTime());
        return strDate;
    }

}
