/*
 * Binds the f_dtr layout's RelativeLayout root and its six required children: two buttons, two
 * image views and two text views. Either inflate overload produces the root and passes it to bind.
 * bind looks up each child in field order and returns a binding only when all six exist; otherwise
 * it throws, naming the first absent ID.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class FDtrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTimeIn;

  @NonNull
  public final Button btnTimeOut;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgMoveNext;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, and bind is its only caller, so no instance exists with a null field. The two button
   * parameters share a type, as do the two image parameters, so swapping either pair in the call
   * below would compile silently.
   */
  private FDtrBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTimeIn,
      @NonNull Button btnTimeOut, @NonNull ImageView imgCamera, @NonNull ImageView imgMoveNext,
      @NonNull TextView txtAddress, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnTimeIn = btnTimeIn;
    this.btnTimeOut = btnTimeOut;
    this.imgCamera = imgCamera;
    this.imgMoveNext = imgMoveNext;
    this.txtAddress = txtAddress;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FDtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDtrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs for the RelativeLayout
    // cast; a parent only lends layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.f_dtr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDtrBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so the error below can name its ID.
    int id;
    missingId: {
      // Example: if txt_date is the only absent child, the first five lookups succeed, id ends as
      // R.id.txt_date, and the exception names it.
      id = R.id.btn_time_in;
      Button btnTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeIn == null) {
        break missingId;
      }

      id = R.id.btn_time_out;
      Button btnTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeOut == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_move_next;
      ImageView imgMoveNext = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveNext == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new FDtrBinding((RelativeLayout) rootView, btnTimeIn, btnTimeOut, imgCamera,
          imgMoveNext, txtAddress, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
