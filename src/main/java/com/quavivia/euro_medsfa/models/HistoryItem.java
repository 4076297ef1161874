/*
 * Package-private id, name and image text, readable only within this package.
 */
package com.quavivia.euro_medsfa.models;

public class HistoryItem {

    String id;
    String name;
    String image;
}
