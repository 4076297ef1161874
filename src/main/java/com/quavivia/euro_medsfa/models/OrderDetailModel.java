/*
 * Order detail response wrapping OrderData entries. Each order carries customer and pricing fields
 * as strings, its products and invoices, and two approval blocks. Finance holds the customer's
 * credit limit, terms, overdue and the a1_30 to a91_over values together with its approvers.
 * Marketing holds discount and free-quantity levels with its own approvers. Both blocks reuse
 * ApproverItem.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class OrderDetailModel {
    public int count;
    public ArrayList<OrderData> data;
    public String msg;
    public boolean status;

    public static class OrderData {
        public String approved_at;
        public String approved_by;
        public String created_at;
        public String customer_address;
        public String customer_id;
        public String customer_name;
        public String discount;
        /**
         * Finance and Marketing are nested objects in the JSON, and either may be null if the
         * response leaves it out.
         */
        public Finance finance;
        public String id;
        public String instruction;
        public ArrayList<InvoiceModel> invoices;
        public Marketing marketing;
        public String order_id;
        public String pmr_name;
        public String product_id;
        public ArrayList<ProductItem> products;
        public String quantity;
        public String remarks;
        public String sales_code;
        public String status;
        /**
         * Explicitly null so these stay null when absent from the JSON. Gson runs the default
         * constructor, then overwrites only the keys that are present.
         */
        public String reason = null;
        public String tax;
        public String terms;
        public String total_price;
        public String user_id;
        public String product_name = null;
        public String unit_price = null;


    }


    /**
     * Finance approval context for the order's customer, keyed by customer_code.
     */
    public static class Finance {
        public String a1_30;
        public String a31_60;
        public String a61_90;
        public String a91_over;
        /**
         * Two ApproverItem lists per block: approved and approver. Their entries share one type
         * and differ only by which list holds them.
         */
        public ArrayList<ApproverItem> approved;
        public ArrayList<ApproverItem> approver;
        public String approver_level;
        public String created_at;
        public String credit_limit;
        public String customer_code;
        public String id;
        public String overdue;
        public String terms;
    }

    /**
     * Marketing approval context. Levels and class_code are text, not numbers.
     */
    public static class Marketing {
        public ArrayList<ApproverItem> approved;
        public ArrayList<ApproverItem> approver;
        public String class_code;
        public String free_quantity_level;
        public String marketing_approval_level;
        public String max_discount_level;
    }
}
