/*
 * Category list response: count, message and status wrapping CategoryItem entries. Each entry
 * holds id, name, class_code and parent_id as text.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class CategoryModel {
    public int count;
    public ArrayList<CategoryItem>data;
    public String msg;
    public boolean status;

    public static class CategoryItem{

        public String class_code;
        public String created_at;
        public String id;
        public String name;
        public String parent_id;
    }
}
