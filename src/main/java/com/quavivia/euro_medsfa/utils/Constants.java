package com.quavivia.euro_medsfa.utils;

import com.quavivia.euro_medsfa.models.CategoryModel;
import com.quavivia.euro_medsfa.models.CustomerItem;

import java.util.ArrayList;

/**
 * Fixed request settings and the values that screens hand to each other. The mutable fields live
 * only as long as the process.
 */
public class Constants {

    // Value of the Authorization header sent with every request
    public static final String ACCESS_TOKEN = "Bearer sfa-client-7f3c9a21";

    // Volley timeout; with one retry and backoff 1.0 the retry waits twice as long
    public static final int MY_SOCKET_TIMEOUT_MS = 10000;

    // Intent extra key of the dashboard search text
    public static final String SEARCHED_DATA = "searched_data";

    // Page name and title of the DTR history list
    public static final String dtr = "DTR";

    public static final String percentage = "%";

    // Index 0 is January
    public static final String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    // Time and date of the DTR being recorded, read by NotificationComposer
    public static String dtr_time;
    public static String dtr_date;

    // Customer picked for an order, read back by OrderPlaceA.onResume
    public static CustomerItem customerItem;

    // Customer picked for a call
    public static CustomerItem callCustomer;

    // Category filter of the product list
    public static CategoryModel.CategoryItem categoryItem;

    public static String selectedDayAndWeek;

    // Working copy of the offline order JSON list while an offline order is edited
    public static ArrayList<String> offlineSoList = new ArrayList<>();
    public static String offline_so_data;
    public static int offline_so_position;
}
