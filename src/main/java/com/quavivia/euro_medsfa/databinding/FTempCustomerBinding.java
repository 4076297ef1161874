/*
 * Binds the f_temp_customer view tree to typed fields. The inflate overloads inflate the layout
 * unattached, add the root to the parent when asked, then call bind. bind searches the root's
 * children in a fixed order: the add button, the empty-state layout, the progress bar, the list
 * and the search box. It stops at the first one missing by throwing a NullPointerException with
 * that view's resource name. On success it returns a binding whose five views and root are all
 * non-null and fixed for its lifetime.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Views of f_temp_customer: the customer list of the TempCustomer controller (empty_layout, pb,
 * recyclerView), its search box and the add button.
 */
public final class FTempCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FTempCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.emptyLayout = emptyLayout;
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
  public static FTempCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FTempCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still applies the parent's layout params to the root
    // without adding it. Adding happens only when attachToParent is set, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.f_temp_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FTempCustomerBinding bind(@NonNull View rootView) {
    // Set just before each lookup; the code after the block reads it to report which view failed.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      // rootView must be the layout's LinearLayout root, or the cast fails.
      return new FTempCustomerBinding((LinearLayout) rootView, btnAdd, emptyLayout, pb,
          recyclerView, searchView);
    }
    // A missing add button gives a message ending in ":id/btn_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
