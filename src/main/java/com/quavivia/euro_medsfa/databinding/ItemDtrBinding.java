/*
 * Typed holder for one item_dtr row, with the sync button, the place image and four text fields
 * under a LinearLayout root. bind does the work: it looks up the six children by ID in a fixed
 * order, from btn_sync to txt_logout_at. It then either constructs the binding or throws a
 * NullPointerException with the resource name of the first view it could not find. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and end in bind, so
 * every route runs the same checks.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * One row of item_dtr: date, login and logout times, address, the place photo and the sync button
 * of an offline record.
 */
public final class ItemDtrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDtrDate;

  @NonNull
  public final TextView txtLoginAt;

  @NonNull
  public final TextView txtLogoutAt;

  /**
   * The fields are final and set only here, so a binding always refers to the same six views of
   * one row.
   */
  private ItemDtrBinding(@NonNull LinearLayout rootView, @NonNull Button btnSync,
      @NonNull ImageView imgPlace, @NonNull TextView txtAddress, @NonNull TextView txtDtrDate,
      @NonNull TextView txtLoginAt, @NonNull TextView txtLogoutAt) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.imgPlace = imgPlace;
    this.txtAddress = txtAddress;
    this.txtDtrDate = txtDtrDate;
    this.txtLoginAt = txtLoginAt;
    this.txtLogoutAt = txtLogoutAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDtrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout params have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDtrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Rows are normally inflated by the adapter and bound with bind; this is the same path for
    // direct use.
    View root = inflater.inflate(R.layout.item_dtr, parent, false);
    // Attaching is done here instead of by inflate so that root stays the row itself;
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDtrBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.img_place;
      ImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_dtr_date;
      TextView txtDtrDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDtrDate == null) {
        break missingId;
      }

      id = R.id.txt_login_at;
      TextView txtLoginAt = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginAt == null) {
        break missingId;
      }

      id = R.id.txt_logout_at;
      TextView txtLogoutAt = ViewBindings.findChildViewById(rootView, id);
      if (txtLogoutAt == null) {
        break missingId;
      }

      return new ItemDtrBinding((LinearLayout) rootView, btnSync, imgPlace, txtAddress, txtDtrDate,
          txtLoginAt, txtLogoutAt);
    }
    // Example: a row layout without img_place passes the btn_sync check and breaks at the second
    // lookup, so the message ends with ":id/img_place".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
