package com.quavivia.euro_medsfa.activities.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;

/**
 * The "more" screen opened from the login screen; it shows its layout only.
 */
public class AuthA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
    }
}
