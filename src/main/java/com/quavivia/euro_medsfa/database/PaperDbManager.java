/*
 * Keeps the app's cached data on the device through Paper's default book, with one write method
 * and one read method for each storage key. Each setter replaces the whole value stored under its
 * key, and the matching getter reads it back, so a setter and its getter must keep using the same
 * key string. Most getters pass an empty list as the default, so a key that was never written, or
 * was deleted, reads as an empty list. The two clear methods each delete a chosen set of keys, and
 * any key they skip keeps its value. Paper must be initialised before any of these calls.
 */
package com.quavivia.euro_medsfa.database;

import com.quavivia.euro_medsfa.models.ActivityItem;
import com.quavivia.euro_medsfa.models.BannerItem;
import com.quavivia.euro_medsfa.models.CategoryModel;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.DiscountModel;
import com.quavivia.euro_medsfa.models.DtrModel;
import com.quavivia.euro_medsfa.models.LoginModel;
import com.quavivia.euro_medsfa.models.NotificationItem;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.UserModel;

import io.paperdb.Paper;

import java.util.ArrayList;

public class PaperDbManager {

    /**
     * Stored under user, which neither clear method deletes, so this value stays until it is
     * overwritten.
     */
    public static void setUser(UserModel.UserItem user) {
        Paper.book().write("user", user);
    }

    /**
     * Unlike most getters here it passes no default, so when nothing is stored under user the
     * result is null and callers must check for it.
     */
    public static UserModel.UserItem getUser() {
        return Paper.book().read("user");
    }

    /**
     * Kept under allUser, which clearAllData deletes and clearLoggedInUserData keeps.
     */
    public static void setAllUser(ArrayList<UserModel.UserItem> userList) {
        Paper.book().write("allUser", userList);
    }

    public static ArrayList<UserModel.UserItem> getAllUser() {
        return Paper.book().read("allUser", new ArrayList<>());
    }

    public static void setPermissionList(ArrayList<PermissionModel.PermissionItem> permissionList) {
        Paper.book().write("permissions", permissionList);
    }

    public static ArrayList<PermissionModel.PermissionItem> getPermissionList() {
        return Paper.book().read("permissions", new ArrayList<>());
    }

    public static void setUserPermission(PermissionModel.PermissionItem permission) {
        Paper.book().write("user-permission", permission);
    }

    public static PermissionModel.PermissionItem getUserPermission() {
        // Falls back to a newly constructed PermissionItem rather than null when user-permission
        // is absent, so callers get an object holding that class's default field values.
        return Paper.book().read("user-permission", new PermissionModel.PermissionItem());
    }

    /**
     * Replaces the entire stored list; as with every setter here, adding or changing one item
     * means reading the list, editing it and writing it back, because edits to a list returned by
     * a getter are not stored until it is passed to a setter again.
     */
    public static void setProductList(ArrayList<ProductItem> itemArrayList) {
        Paper.book().write("product", itemArrayList);
    }

    public static ArrayList<ProductItem> getProductList() {
        return Paper.book().read("product", new ArrayList<>());
    }

    public static void setOrderList(ArrayList<OrderItem> itemArrayList) {
        Paper.book().write("order", itemArrayList);
    }

    public static ArrayList<OrderItem> getOrderList() {
        return Paper.book().read("order", new ArrayList<>());
    }

    public static void setCustomerList(ArrayList<CustomerItem> itemArrayList) {
        Paper.book().write("customer", itemArrayList);
    }

    public static ArrayList<CustomerItem> getCustomerList() {
        return Paper.book().read("customer", new ArrayList<>());
    }

    /**
     * customerDiscounts is deleted by neither clear method.
     */
    public static void setCustomerDiscountList(ArrayList<DiscountModel.Discount> itemArrayList) {
        Paper.book().write("customerDiscounts", itemArrayList);
    }

    public static ArrayList<DiscountModel.Discount> getCustomerDiscountList() {
        return Paper.book().read("customerDiscounts", new ArrayList<>());
    }

    /**
     * temp_customer is a separate key from customer, and only clearLoggedInUserData deletes it.
     */
    public static void setTempCustomerList(ArrayList<CustomerItem> itemArrayList) {
        Paper.book().write("temp_customer", itemArrayList);
    }

    public static ArrayList<CustomerItem> getTempCustomerList() {
        return Paper.book().read("temp_customer", new ArrayList<>());
    }

    public static void setCartList(ArrayList<ProductItem> itemArrayList) {
        Paper.book().write("cart", itemArrayList);
    }

    public static ArrayList<ProductItem> getCartList() {
        return Paper.book().read("cart", new ArrayList<>());
    }

    /**
     * Entries are stored as plain strings under offlineOrder2, and both clear methods delete this
     * key, so pending entries do not survive either clear.
     */
    public static void setOfflineOrderList(ArrayList<String> itemArrayList) {
        Paper.book().write("offlineOrder2", itemArrayList);
    }

    public static ArrayList<String> getOfflineOrderList() {
        return Paper.book().read("offlineOrder2", new ArrayList<>());
    }

    public static void setDTRHistory(ArrayList<DtrModel.DtrItem> itemArrayList) {
        Paper.book().write("DTRHistory", itemArrayList);
    }

    public static ArrayList<DtrModel.DtrItem> getDTRHistory() {
        return Paper.book().read("DTRHistory", new ArrayList<>());
    }

    public static void setCategory(ArrayList<CategoryModel.CategoryItem> itemArrayList) {
        Paper.book().write("category", itemArrayList);
    }

    public static ArrayList<CategoryModel.CategoryItem> getCategory() {
        return Paper.book().read("category", new ArrayList<>());
    }

    /**
     * offlineDTR and offlineDTRLogout are separate keys, so each list is read and written on its
     * own; both are deleted by each clear method.
     */
    public static void setOfflineDTR(ArrayList<String> dtrList) {
        Paper.book().write("offlineDTR", dtrList);
    }

    public static ArrayList<String> getOfflineDtrList() {
        return Paper.book().read("offlineDTR", new ArrayList<>());
    }

    public static void setOfflineDTRLogout(ArrayList<String> dtrList) {
        Paper.book().write("offlineDTRLogout", dtrList);
    }

    public static ArrayList<String> getOfflineDtrLogoutList() {
        return Paper.book().read("offlineDTRLogout", new ArrayList<>());
    }

    public static void setNotificationList(ArrayList<NotificationItem> notificationList) {
        Paper.book().write("notification", notificationList);
    }

    public static ArrayList<NotificationItem> getNotificationList() {
        return Paper.book().read("notification", new ArrayList<>());
    }

    public static void setActivityList(ArrayList<ActivityItem> activityList) {
        Paper.book().write("activity", activityList);
    }

    public static ArrayList<ActivityItem> getActivityList() {
        return Paper.book().read("activity", new ArrayList<>());
    }

    /**
     * banner is deleted by neither clear method.
     */
    public static void setBannerList(ArrayList<BannerItem> bannerList) {
        Paper.book().write("banner", bannerList);
    }

    public static ArrayList<BannerItem> getBannerList() {
        return Paper.book().read("banner", new ArrayList<>());
    }

    /**
     * loggedInUser is deleted by neither clear method, so this list persists across both clears.
     */
    public static void setLoggedInUserList(ArrayList<LoginModel> userList) {
        Paper.book().write("loggedInUser", userList);
    }

    public static ArrayList<LoginModel> getLoggedInUserList() {
        return Paper.book().read("loggedInUser", new ArrayList<>());
    }

    /**
     * Deletes allUser together with the working data keys, but leaves temp_customer, user,
     * permissions, user-permission, customerDiscounts, banner and loggedInUser in place.
     */
    public static void clearAllData() {
        Paper.book().delete("allUser");
        Paper.book().delete("product");
        Paper.book().delete("order");
        Paper.book().delete("cart");
        Paper.book().delete("offlineOrder2");
        Paper.book().delete("DTRHistory");
        Paper.book().delete("category");
        Paper.book().delete("offlineDTR");
        Paper.book().delete("offlineDTRLogout");
        Paper.book().delete("notification");
        Paper.book().delete("activity");
        Paper.book().delete("customer");

    }


    /**
     * Deletes the same working data keys as clearAllData plus temp_customer, but keeps allUser;
     * user, permissions, user-permission, customerDiscounts, banner and loggedInUser also remain.
     * Afterwards the list getters for the deleted keys return empty lists.
     */
    public static void clearLoggedInUserData() {
        Paper.book().delete("product");
        Paper.book().delete("order");
        Paper.book().delete("cart");
        Paper.book().delete("offlineOrder2");
        Paper.book().delete("DTRHistory");
        Paper.book().delete("category");
        Paper.book().delete("offlineDTR");
        Paper.book().delete("offlineDTRLogout");
        Paper.book().delete("notification");
        Paper.book().delete("activity");
        Paper.book().delete("customer");
        Paper.book().delete("temp_customer");

    }
}
