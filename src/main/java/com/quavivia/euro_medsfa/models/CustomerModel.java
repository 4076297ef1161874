/*
 * Customer list response: count, message, status and CustomerItem entries.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class CustomerModel {
    public int count;
    public ArrayList<CustomerItem>data;
    public String msg;
    public boolean status;
}
