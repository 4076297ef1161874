/*
 * Discount list response wrapping Discount entries. Each entry ties a customer code to a product
 * code with a special price, a pre_app_disc value and a valid_till value, all as strings.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class DiscountModel {
    public int count;
    public ArrayList<Discount> data;
    public String msg;
    public boolean status;

    public static class Discount {
        public String created_at;
        public String customer_code;
        public String customer_name;
        public String id;
        public String pre_app_disc;
        public String product_code;
        public String product_name;
        public String special_price;
        public String valid_till;
    }
}
