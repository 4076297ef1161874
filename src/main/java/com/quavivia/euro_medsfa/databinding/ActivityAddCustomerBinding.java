/*
 * Gives typed, final references to the views of the activity_add_customer layout, whose root must
 * be a LinearLayout. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then hand the root to bind. bind looks up each required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root
 * itself is stored twice, as rootView and as main.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.euro_medsfa.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and does no checks of its own.
 */
public final class ActivityAddCustomerBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final AppCompatButton btnGpsAddress;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etCustomerCode;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarHeader, @NonNull AppCompatButton btnGpsAddress,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etAddress,
      @NonNull EditText etContactNumber, @NonNull EditText etContactPerson,
      @NonNull EditText etCustomerCode, @NonNull EditText etCustomerName,
      @NonNull ImageView imgBack, @NonNull LinearLayout main, @NonNull Toolbar toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbarHeader = appbarHeader;
    this.btnGpsAddress = btnGpsAddress;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etContactNumber = etContactNumber;
    this.etContactPerson = etContactPerson;
    this.etCustomerCode = etCustomerCode;
    this.etCustomerName = etCustomerName;
    this.imgBack = imgBack;
    this.main = main;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not generated from any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // rather than the layout root, and bind needs the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one in this sequence.
      id = R.id.appbar_header;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.btnGpsAddress;
      AppCompatButton btnGpsAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsAddress == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.et_contact_person;
      EditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.et_customer_code;
      EditText etCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerCode == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // main is the root view itself rather than a looked-up child, so it needs no null check; the
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityAddCustomerBinding((LinearLayout) rootView, appbarHeader, btnGpsAddress,
          btnSubmit, etAddress, etContactNumber, etContactPerson, etCustomerCode, etCustomerName,
          imgBack, main, toolbar, txtTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
