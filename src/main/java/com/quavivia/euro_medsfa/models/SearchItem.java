/*
 * Search row pairing text data with an int view_type.
 */
package com.quavivia.euro_medsfa.models;

public class SearchItem {
  public   String data;
  public  int view_type;
}
