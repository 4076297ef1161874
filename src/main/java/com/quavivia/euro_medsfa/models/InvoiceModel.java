/*
 * Invoice record for an order: number, amounts, delivery and payment status, all as text.
 */
package com.quavivia.euro_medsfa.models;

public class InvoiceModel {
    public String created_at;
    public String created_by;
    public String delivery_date;
    public String delivery_status;
    public String id;
    public String invoice_number;
    public String order_id;
    public String payment_status;
    public String remarks;
    public String total_amount;
    public String updated_at;
}
