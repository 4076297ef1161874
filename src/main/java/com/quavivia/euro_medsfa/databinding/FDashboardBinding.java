/*
 * Binds the f_dashboard layout, whose RelativeLayout root holds twenty-six required children: four
 * lists, an image slider, three image views, four linear and two relative layouts, a progress bar,
 * a Lottie animation and ten text views. inflate creates the root and hands it to bind, and bind
 * may also be called on a root inflated elsewhere. bind resolves every child by ID below the root,
 * in the order the fields are declared. It either returns a fully populated binding or throws,
 * naming the first ID it could not find. The instance holds only final references and does no
 * lookups after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.quavivia.euro_medsfa.R;

public final class FDashboardBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the cart and customer bindings, this root is a
   * RelativeLayout, so getRoot's covariant return type is RelativeLayout and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityView;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final LinearLayout layoutActivity;

  @NonNull
  public final LinearLayout layoutDtr;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNotification;

  /**
   * The only layout_* section held as a RelativeLayout; the other four are LinearLayout.
   */
  @NonNull
  public final RelativeLayout layoutOfflineDtr;

  @NonNull
  public final RecyclerView notificationView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LottieAnimationView pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TextView txtOfflineDtrCount;

  @NonNull
  public final TextView txtSyncDtr;

  @NonNull
  public final TextView txtTotalCustomer;

  @NonNull
  public final TextView txtTotalDiscount;

  @NonNull
  public final TextView txtTotalDraft;

  @NonNull
  public final TextView txtTotalOrder;

  @NonNull
  public final TextView txtTotalProduct;

  @NonNull
  public final TextView txtViewMoreActivity;

  @NonNull
  public final TextView txtViewMoreDtr;

  @NonNull
  public final TextView txtViewMoreNotification;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * argument order must match the call at the end of bind, and because many parameters share a
   * type, a swapped pair would still compile.
   */
  private FDashboardBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView activityView,
      @NonNull RecyclerView historyView, @NonNull ImageSlider imageSlider, @NonNull ImageView imgMic,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSync,
      @NonNull LinearLayout layoutActivity, @NonNull LinearLayout layoutDtr,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutNotification,
      @NonNull RelativeLayout layoutOfflineDtr, @NonNull RecyclerView notificationView,
      @NonNull ProgressBar pb, @NonNull LottieAnimationView pieChartView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchView,
      @NonNull TextView txtOfflineDtrCount, @NonNull TextView txtSyncDtr,
      @NonNull TextView txtTotalCustomer, @NonNull TextView txtTotalDiscount,
      @NonNull TextView txtTotalDraft, @NonNull TextView txtTotalOrder,
      @NonNull TextView txtTotalProduct, @NonNull TextView txtViewMoreActivity,
      @NonNull TextView txtViewMoreDtr, @NonNull TextView txtViewMoreNotification) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.historyView = historyView;
    this.imageSlider = imageSlider;
    this.imgMic = imgMic;
    this.imgSearch = imgSearch;
    this.imgSync = imgSync;
    this.layoutActivity = layoutActivity;
    this.layoutDtr = layoutDtr;
    this.layoutHistory = layoutHistory;
    this.layoutNotification = layoutNotification;
    this.layoutOfflineDtr = layoutOfflineDtr;
    this.notificationView = notificationView;
    this.pb = pb;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtOfflineDtrCount = txtOfflineDtrCount;
    this.txtSyncDtr = txtSyncDtr;
    this.txtTotalCustomer = txtTotalCustomer;
    this.txtTotalDiscount = txtTotalDiscount;
    this.txtTotalDraft = txtTotalDraft;
    this.txtTotalOrder = txtTotalOrder;
    this.txtTotalProduct = txtTotalProduct;
    this.txtViewMoreActivity = txtViewMoreActivity;
    this.txtViewMoreDtr = txtViewMoreDtr;
    this.txtViewMoreNotification = txtViewMoreNotification;
  }

  /**
   * Returns the same root that was passed to bind; after an inflate call that root is the inflated
   * layout, never parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the view themselves. With no parent, the root's own layout_* attributes
    // have no container to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root. Attaching happens
    // on the next line only on request, and it needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.f_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs; it makes up to twenty-six lookups and
   * builds the binding only after all of them succeed.
   */
  @NonNull
  public static FDashboardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so the error below can name its ID.
    int id;
    missingId: {
      // The lookup searches only the root's descendants, so the root's own ID can never satisfy
      // any of these checks.
      id = R.id.activityView;
      RecyclerView activityView = ViewBindings.findChildViewById(rootView, id);
      if (activityView == null) {
        break missingId;
      }

      id = R.id.historyView;
      RecyclerView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // Worked case: if img_mic and pb are both absent, the lookups stop at this fourth step with
      // id equal to R.id.img_mic. pb is never checked, and the message names img_mic.
      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.layout_activity;
      LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }

      id = R.id.layout_dtr;
      LinearLayout layoutDtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutDtr == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_notification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      // The lookup is typed as RelativeLayout, so a LinearLayout under this ID throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.layout_offline_dtr;
      RelativeLayout layoutOfflineDtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineDtr == null) {
        break missingId;
      }

      id = R.id.notificationView;
      RecyclerView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // R.id.pb also appears in the other bindings, but the search is limited to this root's
      // descendants, so it returns the match under this root.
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

      // Typed as RelativeLayout here, while FCustomerBinding binds the same ID as a SearchView;
      // each binding casts according to its own layout.
      id = R.id.searchView;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Ten TextView lookups follow from here. A non-TextView under any of these IDs fails the
      // cast rather than breaking out.
      id = R.id.txt_offline_dtr_count;
      TextView txtOfflineDtrCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineDtrCount == null) {
        break missingId;
      }

      id = R.id.txt_sync_dtr;
      TextView txtSyncDtr = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncDtr == null) {
        break missingId;
      }

      id = R.id.txt_total_customer;
      TextView txtTotalCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCustomer == null) {
        break missingId;
      }

      id = R.id.txt_total_discount;
      TextView txtTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txt_total_draft;
      TextView txtTotalDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDraft == null) {
        break missingId;
      }

      id = R.id.txt_total_order;
      TextView txtTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalOrder == null) {
        break missingId;
      }

      id = R.id.txt_total_product;
      TextView txtTotalProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalProduct == null) {
        break missingId;
      }

      id = R.id.txt_view_more_activity;
      TextView txtViewMoreActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMoreActivity == null) {
        break missingId;
      }

      id = R.id.txt_view_more_dtr;
      TextView txtViewMoreDtr = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMoreDtr == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-six children were
      // found.
      id = R.id.txt_view_more_notification;
      TextView txtViewMoreNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMoreNotification == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a different root type throws
      // ClassCastException even though every child was found.
      return new FDashboardBinding((RelativeLayout) rootView, activityView, historyView, imageSlider,
          imgMic, imgSearch, imgSync, layoutActivity, layoutDtr, layoutHistory, layoutNotification,
          layoutOfflineDtr, notificationView, pb, pieChartView, recyclerView, searchView,
          txtOfflineDtrCount, txtSyncDtr, txtTotalCustomer, txtTotalDiscount, txtTotalDraft,
          txtTotalOrder, txtTotalProduct, txtViewMoreActivity, txtViewMoreDtr,
          txtViewMoreNotification);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName renders it
    // as package:type/name, so in the img_mic case above the message ends in id/img_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
