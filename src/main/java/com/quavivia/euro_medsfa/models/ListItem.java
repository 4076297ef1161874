package com.quavivia.euro_medsfa.models;

/**
 * One row of a simple pick list: title is the text shown, value the raw value behind it.
 */
public class ListItem {
    public String id;
    public String title;
    public String value;

    public ListItem(String id, String title, String value) {
        this.id = id;
        this.title = title;
        this.value = value;
    }
}
