/*
 * Sends time-in and time-out records for the stored user. Construction reads the user id and fixes
 * the date and time strings that later requests send; with no stored user it opens the login
 * screen instead. timeIN posts either a record built from this object's fields or a
 * caller-supplied JSON string, and marks the session logged in on success. timeOUT, reached
 * through logoutConfirm or directly, posts the logout or queues it offline, then clears session
 * flags and finishes the activity. The context must be a MainActivity, because finishing casts it.
 */
package com.quavivia.euro_medsfa.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.auth.LoginA;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class DTR {
    Functions functions;
    SessionManager sessionManager;
    String imageBase64 = "";
    /**
     * timeIN sends the location, address and image fields; userId and the date strings are filled
     * at construction.
     */
    String userId, latitude, longitude, address, created_at, login_time, logout_time;
    Context context;
    DateTime dateTime;
    String TAG = "DTR";
    /**
     * Reloaded from the offline store each time an offline logout is queued, so nothing is carried
     * over between calls.
     */
    ArrayList<String> logoutList = new ArrayList<>();

    public DTR(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        functions = new Functions(context);
        sessionManager = new SessionManager(context);
        dateTime = new DateTime(context);
        // Without a stored user or user id, this opens the login screen and finishes the activity;
        // the date fields stay unset.
        if (PaperDbManager.getUser() != null && PaperDbManager.getUser().getUser_id() != null) {
            userId = PaperDbManager.getUser().getUser_id();
            getDateTime();
        } else {
            moveToLogin();
        }
    }

    /**
     * created_at is formatted as zero-padded year-month-day in the device's default time zone.
     * logout_time is taken once here, at construction, and timeOUT sends that captured value.
     * timeIN() sends login_time as an empty string.
     */
    private void getDateTime() {
        Date cDate = new Date();
        created_at = new SimpleDateFormat("yyyy-MM-dd").format(cDate);
        login_time = "";
        logout_time = dateTime.getTime();
        Log.d(TAG, "getDateTime: " + created_at);
    }


    public void timeIN() {
        try {
            // org.json removes a key whose value is put as null, so an unset latitude, longitude
            // or address is left out of the body rather than sent as null.
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            object.put("address", address);
            object.put("login_time", login_time);
            // At time-in the logout time goes as the literal "NA"; timeOUT sends the real value.
            object.put("logout_time", "NA");
            object.put("image", imageBase64);
            object.put("created_at", created_at);
            functions.showLoading();
            // The try covers only building and sending; the listener callbacks run later, outside
            // it. Request code 101 is passed back to the listener but not checked.
            new RequestApi(context, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                    functions.hideLoading();
                    // The logged-in flag is set only when the server reports success.
                    if (model.status) sessionManager.setLoggedIn(true);
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    functions.hideLoading();
                }
            }).requestJson("https://sfa-backend.example/api/time_in", object, 101);
        } catch (Exception e) {
            Log.d(TAG, "timeIn: " + e.getMessage());
        }
    }

    public void timeIN(String jsonObject) {
        try {
            // An invalid string throws here, before the loading indicator is shown, so the failure
            // is only logged.
            JSONObject object = new JSONObject(jsonObject);
            functions.showLoading();
            new RequestApi(context, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                    functions.hideLoading();
                    if (model.status) sessionManager.setLoggedIn(true);
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    functions.hideLoading();
                }
            }).requestJson("https://sfa-backend.example/api/time_in", object, 101);
        } catch (Exception e) {
            Log.d(TAG, "timeIn: " + e.getMessage());
        }
    }

    public void logoutConfirm() {
        // The dialog can't be cancelled, so it closes only through Yes, which starts timeOUT, or
        // through No.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage("Are you sure ?").setCancelable(false)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    timeOUT();
                }).setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
        builder.show();
    }

    public void timeOUT() {

        try {

            // The time-out body carries only the user id, the captured logout time and the date.
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            object.put("logout_time", logout_time);
            object.put("created_at", created_at);


            functions.showLoading();
            // The listener is built before the connectivity check but is used only on the online
            // path.
            RequestApi api = new RequestApi(context, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                    functions.hideLoading();
                    // Only a successful response records activity type 5, clears the logged-in,
                    // downloaded and DTR flags, and finishes the activity.
                    if (model.status) {
                        new ActivityComposer(context).createActivity("", 5);
                        sessionManager.setLoggedIn(false);
                        sessionManager.setApp_data_downloaded(false);
                        sessionManager.setDTR(false);
                        exitNow();
                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    functions.hideLoading();
                }
            });

            // Online, the activity finishes only on a success reply.
            if (functions.isNetworkConnected()) {
                api.requestJson("https://sfa-backend.example/api/time_out", object, 101);
            } else {
                // Offline: keep the logout for a later upload, after those already stored
                logoutList = PaperDbManager.getOfflineDtrLogoutList();
                logoutList.add(object.toString());
                PaperDbManager.setOfflineDTRLogout(logoutList);
                // Unlike the online success path, app_data_downloaded is left as it is and no
                // activity of type 5 is recorded.
                sessionManager.setLoggedIn(false);
                sessionManager.setDTR(false);
                exitNow();
            }
        } catch (Exception e) {
            Log.d(TAG, "timeIn: " + e.getMessage());
        }

    }

    private void exitNow() {
        // Throws ClassCastException if the context isn't a MainActivity.
        MainActivity activity = (MainActivity) context;
        activity.finish();
    }

    private void moveToLogin() {
        // The login screen is started before the current activity is finished.
        context.startActivity(new Intent(context, LoginA.class));
        exitNow();
    }

}
