/*
 * User list response: users, their count, a message and status.
 */
package com.quavivia.euro_medsfa.models;

import java.util.ArrayList;

public class AllUserModel {
    public int count;
    public ArrayList<UserModel.UserItem> data;
    public String msg;
    public boolean status;
}
