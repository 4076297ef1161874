/*
 * Response wrapping DtrItem entries. Each entry holds login and logout times, coordinates, images
 * and address, all as strings.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class DtrModel {

    public int count;
    public ArrayList<DtrItem> data;
    public String msg;
    public boolean status;

    public static class DtrItem {
        public String address;
        public String created_at;
        public String id;
        public String image;
        public String latitude;
        public String login_time;
        public String logout_image;
        public String logout_latitude;
        public String logout_longitude;
        public String logout_time;
        public String longitude;
        public String user_id;
        /**
         * The only non-string field. It defaults to false when the JSON omits it, and the call is
         * left to other code to set.
         */
        public boolean is_offline;
        public String username;
    }
}
