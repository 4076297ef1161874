package com.quavivia.euro_medsfa.utils;

import java.util.Calendar;

/**
 * Current month and year from the device clock.
 */
public class DateUtils {

    // 1-based: January gives 1
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
