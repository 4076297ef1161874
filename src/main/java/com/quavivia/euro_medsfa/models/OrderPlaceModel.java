/*
 * Carries one order as text fields with no logic of its own: header values sit in private fields
 * behind getters and setters, while the product lines, the two images, the position and the
 * address are public fields set directly. Gson reads and writes the fields themselves by
 * reflection, whatever accessors exist. Renaming a field therefore renames its JSON key, and
 * entries saved under the old key load with that field null.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

/**
 * An order being placed. Its Gson form is both the body of the order POST and the entry kept in
 * the offline order list, so the field names are the wire names (the same as OrderItem's).
 * customer_vat is stored with the order so copy and edit can price added lines for a zero-VAT customer.
 */
public class OrderPlaceModel {
    private String order_id;
    private String order_date;
    private String user_id;
    private String customer_id;
    private String customer_name;
    /**
     * Text such as "12". With Functions.getZeroVatPrice, a price "112" at VAT "12" becomes
     * "100.00", and a VAT of zero or unparseable text keeps the price unchanged.
     */
    private String customer_vat;
    /**
     * Only a setter exists, but Gson still writes the field, so a set value reaches the JSON.
     */
    private String product_id;
    /**
     * Quantity, discount, tax and total are kept as text; Functions.ParseDouble reads null or
     * non-numeric text as 0 and drops thousands commas.
     */
    private String quantity;
    private String discount;
    private String tax;
    private String total_price;
    private String po_number;
    private String remarks;
    private String sales_code;
    private String instruction;
    private String terms;
    /**
     * The order lines; this stays null until assigned, and by default Gson leaves null fields out
     * when serializing.
     */
    public ArrayList<ProductItem> products;
    public String photoBase64;
    public String signatureBase64;
    public String latitude;
    public String longitude;
    public String address;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_vat() {
        return customer_vat;
    }

    public void setCustomer_vat(String customer_vat) {
        this.customer_vat = customer_vat;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPo_number() {
        return po_number;
    }

    public void setPo_number(String po_number) {
        this.po_number = po_number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSales_code() {
        return sales_code;
    }

    public void setSales_code(String sales_code) {
        this.sales_code = sales_code;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }
}
