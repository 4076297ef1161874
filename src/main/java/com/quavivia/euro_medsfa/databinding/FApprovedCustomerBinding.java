/*
 * Binds f_approved_customer, keeping the LinearLayout root and four required children: the
 * empty-state LinearLayout, a ProgressBar, a RecyclerView and an AppCompat SearchView. The two
 * inflate methods build the tree and pass its root to bind, which can also be applied to a root
 * inflated elsewhere. bind returns a binding only if all four IDs resolve under the root;
 * otherwise it throws, naming the first ID that is absent.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of f_approved_customer. The Customer controller finds empty_layout, pb and recyclerView
 * itself; the fragment uses searchView.
 */
public final class FApprovedCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is androidx.appcompat.widget.SearchView, so the layout must declare that class (or a
   * subclass) or the cast inside bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private FApprovedCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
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
  public static FApprovedCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root is not attached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FApprovedCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the if below attaches it only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.f_approved_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FApprovedCustomerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so the error below can name its ID.
    int id;
    missingId: {
      // This ID is empty_layout, while the other list bindings use layout_empty; they are separate
      // resource IDs, so the two names are not interchangeable.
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

      // This cast assumes the layout root is a LinearLayout.
      return new FApprovedCustomerBinding((LinearLayout) rootView, emptyLayout, pb, recyclerView,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.quavivia.euro_medsfa:id/searchView when only the SearchView is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
