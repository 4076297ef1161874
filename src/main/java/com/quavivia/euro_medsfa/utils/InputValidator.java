package com.quavivia.euro_medsfa.utils;

import android.widget.TextView;

/**
 * Marks a form field as wrong and moves the focus to it.
 */
public class InputValidator {

    public static void setError(TextView field) {
        setError(field, "This field is required");
    }

    public static void setError(TextView field, String message) {
        field.setError(message);
        field.requestFocus();
    }
}
