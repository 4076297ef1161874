package com.quavivia.euro_medsfa.calendar;

import android.content.Context;

import com.quavivia.euro_medsfa.utils.Functions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date and the current time as the screens show and store them.
 */
public class DateTime {

    Context context;

    public DateTime(Context context) {
        this.context = context;
    }

    /**
     * Day precision, yyyy-MM-dd. Stored as the DTR date and login date and compared as text.
     */
    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    // Clock label, e.g. "Mon, 04 Mar 2024  02:05:09 PM"
    public String getDateByName() {
        return new SimpleDateFormat("EEE, dd MMM yyyy  hh:mm:ss a", Locale.getDefault()).format(new Date());
    }

    // Same form as Functions.getTimeAMPM, so both DTR paths send one format
    public String getTime() {
        return Functions.getTimeAMPM();
    }
}
