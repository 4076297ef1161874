/*
 * Notification record. Gson can fill the private fields by reflection, but other classes can read
 * only the public ones.
 */
package com.quavivia.euro_medsfa.models;

public class NotificationItem {
        public String created_at;
       private String created_by;
        public String date;
        public String description;
        public String id;
        public String image;
        private String is_deleted;
        private String is_read;
        public String status;
        public String title;
        public String orderId;
        public String type;
        private String user_id;
        private String content;
}
