/*
 * Holds the offline order screen's sync button, back icon, empty placeholder and list, resolved
 * once from activity_offline_order. inflate passes false to the inflater, attaches the root itself
 * when asked, and delegates to bind. bind checks the four IDs in order and either builds the
 * binding or throws a NullPointerException naming the first missing one.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_offline_order: back and sync in the header, and the list views the OfflineOrder
 * controller finds by ID (empty_layout, recyclerView).
 */
public final class ActivityOfflineOrderBinding implements ViewBinding {
  /**
   * Root element; getRoot hands back this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, with all four views present.
   */
  private ActivityOfflineOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSync,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.emptyLayout = emptyLayout;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_offline_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element; any other type throws
      // ClassCastException.
      return new ActivityOfflineOrderBinding((LinearLayout) rootView, btnSync, emptyLayout, imgBack,
          recyclerView);
    }
    // For example, with no btn_sync in the layout the first check breaks and id is still
    // R.id.btn_sync, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
