/*
 * Shows the comment layout only; it sets up no listeners, state or data loading.
 */
package com.quavivia.euro_medsfa.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;

public class CommentA extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
    }
}
