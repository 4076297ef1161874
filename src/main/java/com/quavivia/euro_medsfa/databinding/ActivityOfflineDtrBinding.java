/*
 * Binds the offline DTR history layout: after activity_offline_dtr is inflated, bind resolves five
 * child views by ID and keeps them with the root in final fields. Lookup order is fixed. The first
 * missing ID stops the work and is reported in a NullPointerException, and the root must be a
 * LinearLayout.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_offline_dtr: the toolbar set as support action bar, with the back icon inside,
 * and the list views that DtrHistory finds by ID (recyclerView, pb, empty_layout).
 */
public final class ActivityOfflineDtrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Sits inside the toolbar, yet bind still finds it, because findChildViewById searches every
   * child's whole subtree.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityOfflineDtrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgBack, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgBack = imgBack;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineDtrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and its root layout params are left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineDtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; the view is added after inflation so bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_offline_dtr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineDtrBinding bind(@NonNull View rootView) {
    // Last ID looked up; read after the block only when a lookup failed.
    int id;
    missingId: {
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

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The AppCompat Toolbar, as setSupportActionBar takes.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the layout's top element is another
      // type.
      return new ActivityOfflineDtrBinding((LinearLayout) rootView, emptyLayout, imgBack, pb,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
