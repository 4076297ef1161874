/*
 * Stores login, attendance and order-numbering values in one private preferences file. Each getter
 * reads its key with a fallback (false, "", null or 0) when nothing was written, and each setter
 * writes one key with apply. apply updates the in-memory values at once and saves to disk later,
 * so a getter called right after a setter in the same process already sees the new value.
 */
package com.quavivia.euro_medsfa.shared_pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session flags and values kept in one private SharedPreferences file.
 */
public class SessionManager {

    /**
     * Renaming the file or any key below makes values stored earlier unreachable, so a user would
     * read as logged out.
     */
    private static final String PREF_NAME = "sfa_session";
    private static final String KEY_LOGGED_IN = "is_logged_in";
    private static final String KEY_DTR = "is_dtr";
    private static final String KEY_DTR_DATE = "dtr_date";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_AT = "login_at";
    private static final String KEY_APP_DATA_DOWNLOADED = "app_data_downloaded";
    private static final String KEY_TRANSACTION_CODE = "transaction_code";
    private static final String KEY_ORDER_COUNT = "order_count";

    SharedPreferences preferences;

    public SessionManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean isDTR() {
        return preferences.getBoolean(KEY_DTR, false);
    }

    public void setDTR(boolean dtr) {
        preferences.edit().putBoolean(KEY_DTR, dtr).apply();
    }

    public String getDtr_date() {
        // Empty text rather than null when no date was stored, so callers can compare it without a
        // null check.
        return preferences.getString(KEY_DTR_DATE, "");
    }

    public void setDtr_date(String dtrDate) {
        preferences.edit().putString(KEY_DTR_DATE, dtrDate).apply();
    }

    // "" until a user has logged in
    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        preferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    public void setLogin_at(String loginAt) {
        preferences.edit().putString(KEY_LOGIN_AT, loginAt).apply();
    }

    public boolean isApp_data_downloaded() {
        return preferences.getBoolean(KEY_APP_DATA_DOWNLOADED, false);
    }

    public void setApp_data_downloaded(boolean downloaded) {
        preferences.edit().putBoolean(KEY_APP_DATA_DOWNLOADED, downloaded).apply();
    }

    /**
     * null means no code: none was stored, or setTransactionCode(null) removed it.
     */
    public String getTransactionCode() {
        return preferences.getString(KEY_TRANSACTION_CODE, null);
    }

    public void setTransactionCode(String transactionCode) {
        preferences.edit().putString(KEY_TRANSACTION_CODE, transactionCode).apply();
    }

    public int getOrderCount() {
        // Falls back to 0 when nothing was stored.
        return preferences.getInt(KEY_ORDER_COUNT, 0);
    }

    public void setOrderCount(int orderCount) {
        preferences.edit().putInt(KEY_ORDER_COUNT, orderCount).apply();
    }
}
