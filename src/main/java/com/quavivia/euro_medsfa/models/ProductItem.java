/*
 * Product line used in product lists and inside orders. Prices, totals, quantities and discounts
 * are strings, so callers must parse them before arithmetic.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class ProductItem {
    public String a_discount;
    public String category_id;
    public String category_name;
    public String code;
    public String created_at;
    public String id;
    public String name;

    public String sub_total;
    public String gross_total;
    public String unit1;
    public String unit2;
    public String discount;
    public String vat;
    public String zero_vat_price;
    public String govt_price;
    public String unit_price;
    public String custom_price;

    public String quantity;
    public String size;
    public String special_discount;
    public String warehouse_id;
    public String warehouse_name;
    /**
     * Plain booleans default to false when the JSON omits them.
     */
    public boolean is_price_edited;
    public boolean is_special_discount;
    /**
     * Explicit false; same result as the default.
     */
    public boolean is_over_price=false;

    public String special_discount_id;
    public String special_price;

    public String free_quantity;
    public String free_item;
    /**
     * Per-warehouse stock entries. item_stock is text, and the list may be null if absent.
     */
    public ArrayList<InventoryItem> inventories;


    public static class InventoryItem {
        public String id;
        public String product_code;
        public String warehouse_code;
        public String item_stock;
        public String warehouse_name;
    }


}
