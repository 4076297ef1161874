/*
 * Shows the OTP layout on creation and does nothing more; the class has no fields, listeners or
 * network calls.
 */
package com.quavivia.euro_medsfa.activities.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;

public class OtpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
    }
}
