/*
 * Permission response holding PermissionItem entries with status.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class PermissionModel {
    public ArrayList<PermissionItem> data;
    public boolean status;

    /**
     * Each permission is a string flag, not a boolean. The call fragments allow customer selection
     * only when customer_profile equals "1".
     */
    public static class PermissionItem {
        public String activities;
        public String calls;
        public String customer;
        public String customer_profile;
        public String dtr;
        public String id;
        public String orders;
        public String products;
        public String inventory;
        public String edit_price;


        public String so_autofill;

        public String role_id;
    }
}
