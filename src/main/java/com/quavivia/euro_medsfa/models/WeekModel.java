package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class WeekModel {

    public ArrayList<Week> data;
    public String message;

    public boolean success;


    /**
     * days always has 7 slots. daysList is never assigned here and stays null unless set.
     */
    public static class Week {

        public int weekNumber;
        public String[] days; // Array to store days of the week for this week
        public ArrayList<String> daysList; // List of days of the week for this week

        // Constructor
        public Week(int weekNumber) {
            this.weekNumber = weekNumber;
            this.days = new String[7]; // Initialize an array for days (7 days in a week)
        }

        // Method to set the day details for a specific index
        public void setDay(int index, String dayDetail) {
            // index must be 0 to 6. Any other value throws ArrayIndexOutOfBoundsException.
            days[index] = dayDetail;
        }

        // Overriding toString() method to print the week details
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Week ").append(weekNumber).append(": ");
            // Null slots are skipped and a trailing ", " remains, for example "Week 2: Mon, Tue,
            // ".
            for (String day : days) {
                if (day != null) {
                    sb.append(day).append(", ");
                }
            }
            return sb.toString();
        }
    }

    /**
     * One calendar day: date is an int day number, tagged with its week.
     */
    public static class WeekDetail {
        public int weekNumber;
        public int date;
        public String day;

        public WeekDetail(int weekNumber, int date, String day) {
            this.weekNumber = weekNumber;
            this.date = date;
            this.day = day;
        }

        @Override
        public String toString() {
            return "WeekDetail{"
                    + "weekNumber=" + weekNumber
                    + ", date=" + date
                    + ", day='" + day + '\''
                    + '}';
        }
    }


}
