/*
 * Builds a cancellable filter dialog from dialog_vat_filter with three radio options plus okay and
 * cancel buttons, exposing its views as public fields so the caller can read the choice and handle
 * okay. showDialog and hideDialog use the isDialogShowing flag so repeated calls are ignored.
 */
package com.quavivia.euro_medsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavivia.euro_medsfa.R;

public class VatFilterDialog {
    public Dialog dialog;
    boolean isDialogShowing = false;
    public RadioGroup radioGroup;
    public RadioButton rbVat, rbZeroVat, rbBoth;
    public Button okayBtn, cancelBtn;

    Context context;

    public VatFilterDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vat_filter);
        dialog.setCancelable(true);
        radioGroup = dialog.findViewById(R.id.radio_group);
        rbVat = dialog.findViewById(R.id.rb_vat);
        rbZeroVat = dialog.findViewById(R.id.rb_zero_vat);
        rbBoth = dialog.findViewById(R.id.rb_both);
        okayBtn = dialog.findViewById(R.id.btn_okay);
        cancelBtn = dialog.findViewById(R.id.btn_cancel);
        // Only cancel gets a listener here; the okay button is left for the caller to wire.
        cancelBtn.setOnClickListener(v -> hideDialog());
        // Back (or a tap outside) cancels the dialog, which clears the flag too.
        dialog.setOnCancelListener(d -> isDialogShowing = false);
    }

    public void showDialog() {
        if (!isDialogShowing) {
            dialog.show();
            isDialogShowing = true;
        }
    }

    public void hideDialog() {
        if (isDialogShowing) {
            // hide keeps the dialog and its views, so the next showDialog shows the same instance
            // with the earlier radio choice still checked.
            dialog.hide();
            isDialogShowing = false;
        }
    }
}
