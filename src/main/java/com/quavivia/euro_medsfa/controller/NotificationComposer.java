/*
 * Builds notification records for sales-order events and time-record events, and appends them to
 * the stored notification list. The constructor loads the current list once into notificationList.
 * Each setNotification call stores orderId, status and, in one overload, imageString in fields,
 * then calls saveNotification. saveNotification turns status into a title, description and type,
 * appends a new item and writes the whole list back to storage. The fields keep their values
 * between calls on one instance.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.text.format.DateFormat;

import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.models.NotificationItem;
import com.quavivia.euro_medsfa.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class NotificationComposer {

    Context context;
    /**
     * Filled once from storage. Later saves append to it and persist the whole list, so it grows
     * with every call.
     */
    ArrayList<NotificationItem> notificationList = new ArrayList<>();
    /**
     * imageString starts empty, and only the three-argument setNotification changes it. A value
     * set that way stays in use for later two-argument calls on the same instance.
     */
    String orderId,imageString = "";
    int status = 0;
    DateTime dateTime;
    String title,description;

    public NotificationComposer(Context context) {
        this.context = context;
        init();
    }

    private void init(){
        notificationList.addAll(PaperDbManager.getNotificationList());
    }

    public void setNotification(String orderId,int status){
        this.orderId = orderId;
        this.status = status;
        saveNotification();
    }

    public void setNotification(String orderId,int status,String imageString){
        this.orderId = orderId;
        this.status = status;
        this.imageString = imageString;
        saveNotification();
    }

    private void saveNotification(){
        NotificationItem item;
        // Status codes are 0 draft, 1 sent for approval, 2 edited, 3 deleted, 6 time in and 7 time
        // out. The values 4, 5 and any other number fall through to default.
        switch (status){
            case 0:
                item = new NotificationItem();
                item.created_at = getDateYYYYMMDD_HHMMSS();
                item.orderId = orderId;
                item.date = getDate();
                item.title = "SO DRAFT";
                // For orderId "SO-12", this reads "SO number SO-12 is added to draft".
                item.description = "SO number "+orderId+" is added to draft";
                item.type = "SO DRAFT";
                item.image = imageString;
                // Kept as text, so status 1 is stored as "1".
                item.status = Integer.toString(status);
                notificationList.add(item);
                // The full list, earlier entries included, is written back on every save.
                PaperDbManager.setNotificationList(notificationList);
                break;
            case 1:
                item = new NotificationItem();
                item.created_at = getDateYYYYMMDD_HHMMSS();
                item.orderId = orderId;
                item.date = getDate();
                item.title = "SO SYNCED";
                item.description = "SO number "+orderId+" is sent for approval";
                item.type = "SO SYNCED";
                item.image = imageString;
                item.status = Integer.toString(status);
                notificationList.add(item);
                PaperDbManager.setNotificationList(notificationList);
                break;
            case 2:
                item = new NotificationItem();
                item.created_at = getDateYYYYMMDD_HHMMSS();
                item.orderId = orderId;
                item.date = getDate();
                item.title = "SO EDITED";
                item.description = "SO number "+orderId+" is edited";
                item.type = "SO EDITED";
                item.image = imageString;
                item.status = Integer.toString(status);
                notificationList.add(item);
                PaperDbManager.setNotificationList(notificationList);
                break;
            case 3:
                item = new NotificationItem();
                item.created_at = getDateYYYYMMDD_HHMMSS();
                item.orderId = orderId;
                item.date = getDate();
                item.title = "SO DELETED";
                item.description = "SO number "+orderId+" is deleted";
                item.type = "SO DELETED";
                item.image = imageString;
                item.status = Integer.toString(status);
                notificationList.add(item);
                PaperDbManager.setNotificationList(notificationList);
                break;
            case 6:
                item = new NotificationItem();
                // Time records take created_at from Constants.dtr_date instead of the clock, so
                // that value and Constants.dtr_time must be set before calling with status 6 or 7.
                item.created_at = Constants.dtr_date;
                item.orderId = orderId;
                item.date = getDate();
                item.title = "TIME IN";
                item.description = "Recorded DTR at "+Constants.dtr_time;
                item.type = "TIME IN";
                item.image = imageString;
                item.status = Integer.toString(status);
                notificationList.add(item);
                PaperDbManager.setNotificationList(notificationList);
                break;
            case 7:
                item = new NotificationItem();
                item.created_at = Constants.dtr_date;
                item.orderId = orderId;
                item.date = getDate();
                item.title = "TIME OUT";
                item.description = "Your recorded DTR at "+Constants.dtr_time;
                item.type = "TIME OUT";
                item.image = imageString;
                item.status = Integer.toString(status);
                notificationList.add(item);
                PaperDbManager.setNotificationList(notificationList);
                break;
            default:
                // unknown status: stored without title, description or type
                item = new NotificationItem();
                item.created_at = getDateYYYYMMDD_HHMMSS();
                item.orderId = orderId;
                item.date = getDate();
                item.image = imageString;
                item.status = Integer.toString(status);
                notificationList.add(item);
                PaperDbManager.setNotificationList(notificationList);
                break;
        }
    }

    private String getDateYYYYMMDD_HHMMSS(){
        final Calendar calendar= Calendar.getInstance();
        // A 24-hour, zero-padded format, so values in this form sort in time order when compared
        // as text.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String strDate =simpleDateFormat.format(calendar.getTime());
        return strDate;
    }

    /**
     * A day-first date. MyActivity compares its activity dates against this same pattern.
     */
    private String getDate(){
        final Calendar calendar= Calendar.getInstance();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String strDate =simpleDateFormat.format(calendar.getTime());
        return strDate;
    }

    /**
     * Uses Android's DateFormat for a 12-hour clock with the locale's AM/PM marker, so 14:05 is
     * shown as 02:05 with the PM marker.
     */
    public String getTimeAMPM() {
        String format = "hh:mm aaa";
        return DateFormat.format(format, Calendar.getInstance().getTime()).toString();
    }

}
