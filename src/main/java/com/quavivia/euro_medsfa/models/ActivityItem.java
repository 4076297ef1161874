/*
 * Activity entry whose six fields are all kept as text.
 */
package com.quavivia.euro_medsfa.models;

public class ActivityItem {
    public String category;
    public String date;
    public String description;
    public String status;
    public String time;
    public String title;
}
