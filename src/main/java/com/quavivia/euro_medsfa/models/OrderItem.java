/*
 * Order record used by OrderModel and HomeModel.Data. Compared with OrderData, it has no finance,
 * marketing or invoices fields.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

/**
 * Has the same fields as OrderDetailModel.OrderData, plus attachments, po_number and customer_vat.
 */
public class OrderItem {
    public String approved_at;
    public String approved_by;
    public Attachments attachments;
    public String created_at;
    public String customer_address;
    public String customer_id;
    public String customer_name;
    /**
     * customer_vat and po_number are order-level text fields absent from OrderData.
     */
    public String customer_vat;
    public String discount;
    public String id;
    public String instruction;
    public String order_id;
    public String pmr_name;
    public String po_number;
    public String product_id;
    public ArrayList<ProductItem> products;
    public String quantity;
    public String remarks;
    public String sales_code;
    public String status;
    /**
     * Null defaults remain when the JSON omits these keys.
     */
    public String reason = null;
    public String tax;
    public String terms;
    public String total_price;
    public String user_id;
    public String product_name = null;
    public String unit_price = null;

    /**
     * Attachment metadata for an order: photo and signature paths and URLs, location, and
     * verification info.
     */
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

        /**
         * Prevents other code from constructing Attachments directly. Gson can still create
         * instances through this private constructor.
         */
        private Attachments() {}
    }

}
