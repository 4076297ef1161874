/*
 * Gives typed access to the f_customer layout's five required children: an empty-state container,
 * a progress bar, a Lottie animation, a list and a search field. Both inflate overloads funnel
 * into bind. bind looks up each child below the root in a fixed order and stops at the first one
 * that is absent, so a binding it returns never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quavivia.euro_medsfa.R;

public final class FCustomerBinding implements ViewBinding {
  /**
   * The inflated or passed-in view itself; getRoot returns it so the caller can place this layout
   * on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LottieAnimationView pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private FCustomerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull ProgressBar pb, @NonNull LottieAnimationView pieChartView,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.pb = pb;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FCustomerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so the error below can name its ID.
    int id;
    missingId: {
      // The checks run in this order, so with empty_layout and searchView both missing, the
      // exception names empty_layout and the later views are never looked up.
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

      id = R.id.pieChartView;
      LottieAnimationView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // SearchView here is the AppCompat widget. If the layout declares a different view type
      // under this ID, the typed assignment fails with ClassCastException rather than yielding
      // null.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FCustomerBinding((LinearLayout) rootView, emptyLayout, pb, pieChartView,
          recyclerView, searchView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
