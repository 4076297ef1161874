package com.quavivia.euro_medsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.quavivia.euro_medsfa.R;

/**
 * Modal progress dialog with a message that can change while it is showing, e.g. "Syncing DTR 2
 * of 5". Not cancelable, so only dismiss closes it.
 */
public class CustomLoading extends Dialog {
    TextView message_txt;

    public CustomLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        message_txt = findViewById(R.id.txt_msg);
    }

    public void setMessage(String message) {
        message_txt.setText(message);
    }
}
