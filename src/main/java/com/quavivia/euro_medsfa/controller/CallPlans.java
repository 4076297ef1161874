package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.WeekAdapter;
import com.quavivia.euro_medsfa.listener.CallBackListener;
import com.quavivia.euro_medsfa.models.WeekModel;
import com.quavivia.euro_medsfa.utils.CalendarUtils;
import com.quavivia.euro_medsfa.utils.Constants;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Week grid of the current month in the root's recyclerView. A tapped day becomes
 * Constants.selectedDayAndWeek, e.g. "WK-2 Day-3" for the third day button of the second week,
 * which the call screen shows, and is handed to the listener.
 */
public class CallPlans {
    Context context;
    View view;
    CallBackListener listener;
    RecyclerView recyclerView;
    WeekAdapter adapter;
    ArrayList<WeekModel.Week> weekList = new ArrayList<>();

    public CallPlans(Context context, View view, CallBackListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
        init();
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, as CalendarUtils expects.
        weekList.addAll(CalendarUtils.getDaysAndWeeksList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
        // WeekAdapter sets selectedDayNumber before it calls back with the week's position.
        adapter = new WeekAdapter(context, weekList, position -> {
            Constants.selectedDayAndWeek = "WK-" + (position + 1) + " Day-" + WeekAdapter.selectedDayNumber;
            listener.onReturn(Constants.selectedDayAndWeek);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
