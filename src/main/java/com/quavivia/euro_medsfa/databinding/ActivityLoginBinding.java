/*
 * Holds typed references to the login screen's input fields, status lines and controls, all taken
 * from one inflated view tree. Callers get an instance from an inflate overload, which inflates
 * activity_login and calls bind, or from bind directly on a tree they already have. bind resolves
 * nine views by ID in a set order. It fails with a NullPointerException naming the first ID it
 * cannot find, so a partial binding never exists.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_login: user id and password fields, the looked-up name, the date and network
 * status lines, and the login, cancel, search and more controls.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top element is a ScrollView, so getRoot returns that type rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Shows the name found for the typed user id. It is for display and starts hidden.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNetworkStatus;

  /**
   * Stores the references as given; bind has already checked each one for null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull EditText etName, @NonNull EditText etPwd, @NonNull EditText etUserId,
      @NonNull ImageView imgMore, @NonNull ImageView imgSearch, @NonNull TextView txtCancel,
      @NonNull TextView txtDate, @NonNull TextView txtNetworkStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etName = etName;
    this.etPwd = etPwd;
    this.etUserId = etUserId;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.txtCancel = txtCancel;
    this.txtDate = txtDate;
    this.txtNetworkStatus = txtNetworkStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is a separate step so that bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report it; it is declared outside the block
    // so it stays visible after a break.
    int id;
    missingId: {
      // A lookup that finds a view of another class fails with ClassCastException at this
      // assignment, not with the missing-ID message.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_user_id;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_network_status;
      TextView txtNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkStatus == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root throws ClassCastException.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, etName, etPwd, etUserId,
          imgMore, imgSearch, txtCancel, txtDate, txtNetworkStatus);
    }
    // Runs only after a break. If txt_date is missing, for instance, id is R.id.txt_date and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
