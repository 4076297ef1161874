/*
 * Gives the main screen typed access to its title bar pieces, the fragment container and the
 * bottom navigation after one round of ID lookups. The two inflate overloads inflate activity_main
 * without attaching through the inflater, optionally add the root to a parent, and delegate to
 * bind. bind either returns a binding whose eight child fields and root are all non-null, or
 * throws, naming the first view it could not find.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_main: the title bar with the drawer icon, sync badge and cart badge, the
 * fragment container and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The LinearLayout top element; the cast in bind enforces this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bView;

  /**
   * Container the main screen replaces fragments into by its id, R.id.frameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgNavIcon;

  @NonNull
  public final ImageView imgSync;

  /**
   * The layout element under layout_cart must be a RelativeLayout or a subclass, or its assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCart;

  @NonNull
  public final TextView txtItemCount;

  @NonNull
  public final TextView txtSyncCount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after all eight lookups have returned views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgNavIcon, @NonNull ImageView imgSync,
      @NonNull RelativeLayout layoutCart, @NonNull TextView txtItemCount,
      @NonNull TextView txtSyncCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bView = bView;
    this.frameLayout = frameLayout;
    this.imgNavIcon = imgNavIcon;
    this.imgSync = imgSync;
    this.layoutCart = layoutCart;
    this.txtItemCount = txtItemCount;
    this.txtSyncCount = txtSyncCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so root is always the inflated
    // layout. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can read the last ID tried.
    int id;
    // Lookups run in field order; the first view not found ends the block.
    missingId: {
      id = R.id.b_view;
      BottomNavigationView bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      // This ID is already camel case, so the field keeps its name.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_nav_icon;
      ImageView imgNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon == null) {
        break missingId;
      }

      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      RelativeLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.txt_item_count;
      TextView txtItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.txt_sync_count;
      TextView txtSyncCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; otherwise ClassCastException
      // is thrown, not the missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, bView, frameLayout, imgNavIcon,
          imgSync, layoutCart, txtItemCount, txtSyncCount, txtTitle);
    }
    // The message ends with the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as an inflation error, and it is
    // thrown before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
