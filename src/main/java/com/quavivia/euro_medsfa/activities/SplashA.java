/*
 * Shows a splash screen for 2.5 seconds and then routes the user. The user reaches the main screen
 * only when the session is logged in and has a DTR recorded for today's date, and goes to the
 * login screen otherwise. The two flags are read from SessionManager in onCreate and read again by
 * moveNext on a background thread. callPermissionApi fetches the stored user's permission list,
 * saves it, and then routes through the same moveNext.
 */
package com.quavivia.euro_medsfa.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.auth.LoginA;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivitySplashBinding;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Functions;

public class SplashA extends AppCompatActivity {

    ActivitySplashBinding binding;
    /**
     * Both flags start false, so any path that leaves them unset leads to the login screen.
     */
    boolean isLoggedIn = false, isDTR = false;
    SessionManager sessionManager;
    Functions functions;
    DateTime dateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dateTime = new DateTime(this);
        sessionManager = new SessionManager(this);
        isLoggedIn = sessionManager.isLoggedIn();
        isDTR = sessionManager.isDTR();
        functions = new Functions(SplashA.this);

        // A DTR recorded on another day does not count for today
        if(!dateTime.getDate().equals(sessionManager.getDtr_date())){
            isDTR = false;
        }

        // By this point isDTR has already been cleared when the stored DTR date differs from
        // today's date string.
        startTimerAndMove();
    }

    private void startTimerAndMove() {

        // Sleeping on a separate thread keeps the UI thread free during the delay. The isFinishing
        // check skips navigation if the splash was closed in the meantime.
        final Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500); // 1000ms = 1sec
                    if (!isFinishing()) moveNext();

                } catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }

    private void moveNext(){
        // Logged in with no DTR for today goes to login, as does not logged in at all; only both
        // true opens MainActivity.
        if(!(isLoggedIn && isDTR)){
            startActivity(new Intent(getApplicationContext(), LoginA.class));
        }else{
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
    }

    private void callPermissionApi(){

        RequestQueue queue = Volley.newRequestQueue(SplashA.this);
        // The user id comes from the locally stored user and is appended to the query string.
        StringRequest request = new StringRequest("https://sfa.example/api/app-permission?user_id="+ PaperDbManager.getUser().getUser_id(),
                response -> {
                    Log.d("SFA_", "callPermissionApi: "+response);
                    PermissionModel permissionModel = new Gson().fromJson(response,PermissionModel.class);

                    // The if guards only the next statement, so moveNext runs whether or not
                    // status is true.
                    if(permissionModel.status)
                    PaperDbManager.setPermissionList(permissionModel.data);

                    moveNext();
                }, error -> {
            // On a network error the failure is only logged and moveNext is not called, so no
            // routing happens.
            Log.d("SFA_", "callPermissionApi: "+error);
        });
        queue.add(request);
    }
}
