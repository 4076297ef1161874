/*
 * Wraps the inflated activity_search view tree and holds typed references to five required
 * children found by ID under its LinearLayout root. Both inflate overloads build the tree and end
 * in bind, and bind can also be given a root that was inflated by other means. bind throws as soon
 * as one ID cannot be found, so a binding that is returned always has every field set.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_search. The Search controller finds searchView, recyclerView, pb and
 * layout_empty by ID on the same root; the screen itself uses imgBack and searchView.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The view handed to bind and returned unchanged by getRoot; it is not one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutEmpty = layoutEmpty;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply the root's layout parameters, while attaching is
    // left to the addView below; if attachToParent is true, parent must not be null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup failed, which is what the error message is
    // built from.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind receives a view from another layout.
      return new ActivitySearchBinding((LinearLayout) rootView, imgBack, layoutEmpty, pb,
          recyclerView, searchView);
    }
    // Names the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing pb the message reads "Missing required view with ID:
    // com.quavivia.euro_medsfa:id/pb", using the package:type/entry form that getResourceName
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
