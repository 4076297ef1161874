package com.quavivia.euro_medsfa.models;

/**
 * Generic API reply: status, code, message and count, plus optional order and transaction codes.
 */
public class ResponseModel {
    public int code;
    public int count;
    public String msg;
    public String orderId;
    public String transaction_code;
    public String new_transaction_code;
    public boolean status;
}
