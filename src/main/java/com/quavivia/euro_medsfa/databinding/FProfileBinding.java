/*
 * Gives typed access to the views of the f_profile layout. Either inflate overload inflates the
 * layout unattached, adds the root to the parent when asked, and hands it to bind. bind looks up
 * each child by ID in a fixed order. It either builds the binding or throws a NullPointerException
 * naming the first ID it did not find. An instance only holds references: the root LinearLayout,
 * two clickable rows and three text fields, all non-null once construction succeeds.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Binding for f_profile: the user's name, code and email, and the change password and logout rows.
 */
public final class FProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so instances only come out of bind, which has already checked every view for null.
   */
  private FProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChangePassword, @NonNull LinearLayout layoutLogout,
      @NonNull TextView txtCode, @NonNull TextView txtEmail, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutLogout = layoutLogout;
    this.txtCode = txtCode;
    this.txtEmail = txtEmail;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned View is the layout root rather than
    // the parent; attaching is done by hand below, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.f_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so the error below can name its ID.
    int id;
    missingId: {
      id = R.id.layout_change_password;
      LinearLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's root LinearLayout.
      return new FProfileBinding((LinearLayout) rootView, layoutChangePassword, layoutLogout,
          txtCode, txtEmail, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
