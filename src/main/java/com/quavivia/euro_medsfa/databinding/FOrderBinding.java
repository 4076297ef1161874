/*
 * Binds f_order: keeps the LinearLayout root and eight required children, including the filter and
 * close ImageViews, the offline-order RelativeLayout with its count TextView, and the list's empty
 * layout, ProgressBar, RecyclerView and SearchView. inflate creates the tree from R.layout.f_order
 * and delegates to bind, which can also be used on a root that is already inflated. bind builds
 * the binding only once every view is found, so all fields of a returned instance are non-null.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of f_order: the search row with its filter icon, the offline orders banner, and the list
 * views that the Order controller also finds by ID (recyclerView, pb, layout_empty).
 */
public final class FOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgOrderClose;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Typed as RelativeLayout, so the view declared under layout_offline_order must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutOfflineOrder;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * The TextView inside or beside the offline banner; bind only checks that it exists somewhere
   * under the root, not where it sits.
   */
  @NonNull
  public final TextView txtOfflineOrderCount;

  /**
   * Private; instances come only from bind, after all eight lookups succeed.
   */
  private FOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgOrderClose, @NonNull LinearLayout layoutEmpty,
      @NonNull RelativeLayout layoutOfflineOrder, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull TextView txtOfflineOrderCount) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgOrderClose = imgOrderClose;
    this.layoutEmpty = layoutEmpty;
    this.layoutOfflineOrder = layoutOfflineOrder;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtOfflineOrderCount = txtOfflineOrderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout parameters; any attaching is done by the addView below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.f_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the view that was
    // not found.
    int id;
    // Lookups run in field order, so when several views are missing only the first one's ID is
    // reported.
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_order_close;
      ImageView imgOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderClose == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The lookup searches descendants of the root, so the banner may be nested at any depth, but
      // the root view itself is never matched.
      id = R.id.layout_offline_order;
      RelativeLayout layoutOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineOrder == null) {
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txt_offline_order_count;
      TextView txtOfflineOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineOrderCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException even when all eight children are present.
      return new FOrderBinding((LinearLayout) rootView, imgFilter, imgOrderClose, layoutEmpty,
          layoutOfflineOrder, pb, recyclerView, searchView, txtOfflineOrderCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only txt_offline_order_count is missing, seven lookups pass and the message ends with
    // com.quavivia.euro_medsfa:id/txt_offline_order_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
