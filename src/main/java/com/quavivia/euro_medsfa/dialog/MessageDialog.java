/*
 * Shows a non-cancellable message dialog with an animation, a text and a done button, built once
 * in the constructor from dialog_message. Callers set the text and, optionally, the error
 * animation, then call showDialog; the done button or hideDialog dismisses it. The isDialogShow
 * flag makes repeated show or hide calls do nothing.
 */
package com.quavivia.euro_medsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quavivia.euro_medsfa.R;

public class MessageDialog {
    Dialog successDialog;
    boolean isDialogShow = false;
    Context context;
    LottieAnimationView animationView;
    TextView message_txt;
    String message;
    Button doneButton;

    public MessageDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        successDialog = new Dialog(context);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.setContentView(R.layout.dialog_message);
        // Back and outside taps cannot close it, so the flag stays in step with the dialog as long
        // as it is closed through hideDialog.
        successDialog.setCancelable(false);
        animationView = successDialog.findViewById(R.id.animationView);
        message_txt = successDialog.findViewById(R.id.txt_msg);
        doneButton = successDialog.findViewById(R.id.done);
        doneButton.setOnClickListener(v -> hideDialog());
    }

    public void setMessage(String message) {
        this.message = message;
        if (message_txt != null)
            message_txt.setText(message);
    }

    public void setError(Boolean error) {
        if (error)
            animationView.setAnimation(R.raw.error);
    }

    /**
     * Setting a new click listener on this button replaces the one that calls hideDialog, so the
     * caller must then close the dialog itself.
     */
    public Button getDoneButton() {
        return doneButton;
    }

    public void showDialog() {
        if (!isDialogShow) {
            successDialog.show();
            isDialogShow = true;
        }
    }

    public void hideDialog() {
        if (isDialogShow) {
            successDialog.dismiss();
            isDialogShow = false;
        }
    }
}
