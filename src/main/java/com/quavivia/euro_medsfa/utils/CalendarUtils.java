package com.quavivia.euro_medsfa.utils;

import com.quavivia.euro_medsfa.models.WeekModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Splits a month into its calendar weeks.
 */
public class CalendarUtils {

    /**
     * One Week per calendar week of the month, numbered from 1. Weeks run Monday (slot 0) to
     * Sunday (slot 6); each day of the month fills its slot with e.g. "4 Mon", and slots outside
     * the month stay null. month is 0-based, as Calendar.MONTH.
     */
    public static List<WeekModel.Week> getDaysAndWeeksList(int year, int month) {
        List<WeekModel.Week> weeks = new ArrayList<>();
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        WeekModel.Week week = null;
        for (int day = 1; day <= daysInMonth; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            int index = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0 ... Sunday 6
            if (week == null || index == 0) {
                week = new WeekModel.Week(weeks.size() + 1);
                weeks.add(week);
            }
            week.setDay(index, day + " " + dayName.format(calendar.getTime()));
        }
        return weeks;
    }
}
