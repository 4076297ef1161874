/*
 * Home screen response. Data bundles banners, customers, discounts, dtr entries, orders and
 * products, each list with its own count, plus a transaction_code.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class HomeModel {
    public Data data;
    public String msg;

    public boolean status;
    public int count;

    /**
     * A dtr list also exists at the top level, separate from Data.dtr.
     */
    public ArrayList<DtrModel.DtrItem>dtr;

    public static class Data {
        public ArrayList<BannerItem> banner;
        public ArrayList<CustomerItem> customer;
        public int customer_count;
        public ArrayList<DiscountModel.Discount> discounts;
        public int discount_count;
        public ArrayList<DtrModel.DtrItem> dtr;
        public int dtr_count;
        public ArrayList<OrderItem> order;
        public int order_count;
        public ArrayList<ProductItem> product;
        public int product_count;
        public String transaction_code;
    }


}
