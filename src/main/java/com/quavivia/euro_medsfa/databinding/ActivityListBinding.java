/*
 * Wraps the shared list screen's layout in an object with one final field for each child view it
 * needs, each found by ID once. inflate always passes false to the inflater, attaches separately,
 * then hands the root to bind. bind fills six locals in a fixed order inside a labelled block. It
 * either returns the finished binding or leaves the block and throws with the missing ID.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_list, the shared list screen: header with back and title, an optional search
 * box, and the list views the page controllers find by ID (recyclerView, pb, empty_layout).
 */
public final class ActivityListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The appcompat SearchView, not the framework one; a framework SearchView under this ID would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtTitle;

  private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView imgBack, @NonNull ProgressBar pb, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgBack = imgBack;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container; the caller must place it in
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the first one's ID is
    // reported.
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityListBinding((LinearLayout) rootView, emptyLayout, imgBack, pb,
          recyclerView, searchView, txtTitle);
    }
    // Control gets here only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
