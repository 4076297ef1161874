/*
 * Wraps the item_approver layout: a LinearLayout root and nine descendants found by ID, namely two
 * ImageViews, a LinearLayout, a RelativeLayout and five TextViews. Both inflate overloads end in
 * bind. bind tries each ID in turn and builds the object only when all nine were found; otherwise
 * it throws a NullPointerException that names the first missing ID. The public fields are final
 * and are read directly once binding succeeds.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemApproverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Here parentLayout is a RelativeLayout found among the descendants, separate from the
   * LinearLayout root. It is not the root itself as in ItemActivityBinding and ItemCallBinding.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRemarks;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUsername;

  private ItemApproverBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutMain,
      @NonNull RelativeLayout parentLayout, @NonNull TextView txtLevel, @NonNull TextView txtName,
      @NonNull TextView txtRemarks, @NonNull TextView txtStatus, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.imgStatus = imgStatus;
    this.layoutMain = layoutMain;
    this.parentLayout = parentLayout;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtRemarks = txtRemarks;
    this.txtStatus = txtStatus;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the inflated root as the return value, so bind always gets this
    // layout's root.
    View root = inflater.inflate(R.layout.item_approver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, so when several views are missing, the message names the earliest
    // one. For example, with both img_status and txt_name absent, only img_status is reported.
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // This searches only below the root. If the root itself carries parent_layout and no
      // descendant does, this returns null and bind fails.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_remarks;
      TextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, and the cast is reached only after
      // all nine lookups have succeeded.
      return new ItemApproverBinding((LinearLayout) rootView, imgMenu, imgStatus, layoutMain,
          parentLayout, txtLevel, txtName, txtRemarks, txtStatus, txtUsername);
    }
    // The numeric ID is resolved to its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
