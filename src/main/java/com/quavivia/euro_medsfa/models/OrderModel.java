/*
 * Order list response: count, message, status and OrderItem entries. It also has a top-level
 * Attachments object, a distinct class whose fields match OrderItem.Attachments.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class OrderModel {
    public Attachments attachments;
    public int count;
    public ArrayList<OrderItem> data;
    public String msg;
    public boolean status;


    public static class Attachments {
        public String address;
        public String created_at;
        public String custom_data;
        public String id;
        public String latitude;
        public String longitude;
        public String order_id;
        public String photo_path;
        public String photo_url;
        public String remarks;
        public String signature_path;
        public String signature_url;
        public String updated_at;
        public String verified_at;
        public String verified_by;
    }
}
