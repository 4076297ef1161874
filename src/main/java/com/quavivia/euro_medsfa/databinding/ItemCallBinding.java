/*
 * Wraps the item_call layout: a LinearLayout root, two ImageViews and three TextViews found by ID,
 * with the root also exposed as parentLayout. inflate leads to bind, which checks the IDs in a
 * fixed order and throws a NullPointerException naming the first one missing. Otherwise it passes
 * every reference to the private constructor.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ItemCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final ImageView imgUser;

  /**
   * This is the same object as rootView. It is taken from the root, not looked up.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  private ItemCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlayPause,
      @NonNull ImageView imgUser, @NonNull LinearLayout parentLayout, @NonNull TextView txtDate,
      @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgPlayPause = imgPlayPause;
    this.imgUser = imgUser;
    this.parentLayout = parentLayout;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the inflated root as the return value. When attachToParent is true, a
    // non-null parent is needed for the addView below.
    View root = inflater.inflate(R.layout.item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to its ID. For example, if img_user is absent, the
    // message names img_user and the text views are not looked up.
    missingId: {
      id = R.id.img_play_pause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // The cast sits between lookups, but its position changes nothing, since it never sets id or
      // breaks. A root that is not a LinearLayout fails here with ClassCastException, after the
      // two image lookups.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and through parentLayout, so both fields refer to
      // one view.
      return new ItemCallBinding((LinearLayout) rootView, imgPlayPause, imgUser, parentLayout,
          txtDate, txtName, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
