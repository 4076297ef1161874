/*
 * Success flag and message, plus a separate nested class with an int id and a name.
 */
package com.quavivia.euro_medsfa.models;

public class CallActivityModel {

    public boolean success;
    public  String message;
    public  static class CallActivity {
        public int id;
        public String name;
    }
}
