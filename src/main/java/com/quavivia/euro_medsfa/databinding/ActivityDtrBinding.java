/*
 * Binds a layout with time-in and time-out buttons, camera and next images, and address and date
 * text under a RelativeLayout root. inflate creates the tree and bind resolves the six children in
 * order, building the binding only when every one is found. Otherwise bind throws a
 * NullPointerException that names the first id it could not find.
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

public final class ActivityDtrBinding implements ViewBinding {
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
   * bind supplies the views by position in pairs of the same type, two Buttons, two ImageViews and
   * two TextViews, so swapping the members of a pair here would still compile but give each field
   * the other view.
   */
  private ActivityDtrBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTimeIn,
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
  public static ActivityDtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout params, and
    // adding is done by hand, which throws a NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_dtr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the failing id. For example, if
    // img_camera is absent, both buttons are found first, the block exits at the camera check and
    // the message names img_camera.
    missingId: {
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

      // The root is cast only after all six lookups pass, so a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new ActivityDtrBinding((RelativeLayout) rootView, btnTimeIn, btnTimeOut, imgCamera,
          imgMoveNext, txtAddress, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
