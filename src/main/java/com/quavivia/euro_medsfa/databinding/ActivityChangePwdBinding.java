/*
 * Inflates the password-change layout and keeps typed references to its button, three EditText
 * fields, logo image and forgot-password text. Both inflate overloads lead into bind, which finds
 * each child by id and calls the private constructor only when all six were found. Because of
 * this, a binding never exists with a null field. getRoot returns the LinearLayout at the top of
 * the tree.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePwd;

  @NonNull
  public final EditText etCnfPwd;

  @NonNull
  public final EditText etCurrentPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtForgotPwd;

  /**
   * Only bind calls this constructor, and it passes views by position, so the three EditText
   * arguments must stay in the same order as in that call; swapping two of them would still
   * compile but bind the wrong fields.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePwd,
      @NonNull EditText etCnfPwd, @NonNull EditText etCurrentPwd, @NonNull EditText etPwd,
      @NonNull ImageView imgLogo, @NonNull TextView txtForgotPwd) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.etCnfPwd = etCnfPwd;
    this.etCurrentPwd = etCurrentPwd;
    this.etPwd = etPwd;
    this.imgLogo = imgLogo;
    this.txtForgotPwd = txtForgotPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view takes its layout params from parent without being
    // added to it; adding is then done by hand, and with attachToParent true and a null parent the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id set to the first view
    // that could not be found. For example, if et_cnf_pwd is absent, the button has already been
    // found, the block exits at that check, and the message names et_cnf_pwd, not any later id.
    missingId: {
      id = R.id.btn_change_pwd;
      Button btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.et_cnf_pwd;
      EditText etCnfPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCnfPwd == null) {
        break missingId;
      }

      id = R.id.et_current_pwd;
      EditText etCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_forgot_pwd;
      TextView txtForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPwd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises a
      // ClassCastException here, after all lookups succeeded.
      return new ActivityChangePwdBinding((LinearLayout) rootView, btnChangePwd, etCnfPwd,
          etCurrentPwd, etPwd, imgLogo, txtForgotPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
