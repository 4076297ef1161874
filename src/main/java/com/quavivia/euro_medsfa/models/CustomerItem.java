/*
 * Customer record that the call fragments parse from JSON with Gson into Constants.callCustomer.
 * Numeric values such as credit_limit are kept as strings.
 */
package com.quavivia.euro_medsfa.models;

public class CustomerItem {
    public String a1_30;
    public String a31_60;
    public String a61_90;
    public String a91_over;
    public String address1;
    public String address2;
    public String code;
    public String contact_person;
    public String created_at;
    public String credit_limit;
    public String fax;
    public String id;
    public String mobile;
    public String name;
    public String telephone;
    public String terms;
    public String type;
    /**
     * Gson uses the implicit no-arg constructor, so this stays false when the JSON lacks the key.
     */
    public  boolean is_temp=false;
    public String user_id;
    public String vat;
}
