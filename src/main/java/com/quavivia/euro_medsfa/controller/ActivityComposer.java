package com.quavivia.euro_medsfa.controller;

import android.content.Context;

import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.models.ActivityItem;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds an ActivityItem for an order or login event and appends it to the stored activity list
 * that MyActivity shows. Types 0-3 are the order events of NotificationComposer; 4 is a login and
 * 5 a logout.
 */
public class ActivityComposer {

    Context context;
    ArrayList<ActivityItem> activityList = new ArrayList<>();

    public ActivityComposer(Context context) {
        this.context = context;
        init();
    }

    /**
     * Loaded once, at construction; each createActivity writes this whole copy back.
     */
    private void init() {
        activityList.addAll(PaperDbManager.getActivityList());
    }

    /**
     * type picks title, description and category and is also stored as text. Unknown types are
     * stored with date, time and status only.
     */
    public void createActivity(String orderId, int type) {
        ActivityItem item = new ActivityItem();
        item.date = getDate();
        item.time = Functions.getTimeAMPM();
        item.status = Integer.toString(type);
        switch (type) {
            case 0:
                item.category = "SO";
                item.title = "SO DRAFT";
                item.description = "SO number " + orderId + " is added to draft";
                break;
            case 1:
                item.category = "SO";
                item.title = "SO SYNCED";
                item.description = "SO number " + orderId + " is sent for approval";
                break;
            case 2:
                item.category = "SO";
                item.title = "SO EDITED";
                item.description = "SO number " + orderId + " is edited";
                break;
            case 3:
                item.category = "SO";
                item.title = "SO DELETED";
                item.description = "SO number " + orderId + " is deleted";
                break;
            case 4:
                item.category = "LOGIN";
                item.title = "LOGIN";
                item.description = "Logged in at " + item.time;
                break;
            case 5:
                item.category = "LOGOUT";
                item.title = "LOGOUT";
                item.description = "Logged out at " + item.time;
                break;
            default:
                break;
        }
        activityList.add(item);
        PaperDbManager.setActivityList(activityList);
    }

    /**
     * Day-first dd-MM-yyyy, the form MyActivity.filterDate matches against.
     */
    private String getDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }
}
