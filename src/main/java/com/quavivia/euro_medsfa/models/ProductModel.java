/*
 * Product list response: count, message, status and ProductItem entries.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class ProductModel {
    public int count;
    public ArrayList<ProductItem>data;
    public String msg;
    public boolean status;
}
