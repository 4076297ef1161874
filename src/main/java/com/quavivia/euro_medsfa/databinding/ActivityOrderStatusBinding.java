/*
 * Gives typed access to the views of the activity_order_status layout, whose root is a
 * RelativeLayout. inflate creates the tree and delegates to bind. bind resolves 23 required child
 * views by id, one after another, and builds the binding only if every one is found. The binding
 * holds nothing but these final view references, so it must be rebuilt for each newly inflated
 * tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.euro_medsfa.R;

/**
 * The private constructor means bind is the single place that decides whether a tree is complete
 * enough to wrap. Field names follow the ids, so img_dot_3 becomes imgDot3 and an id such as
 * remarksView keeps its name.
 */
public final class ActivityOrderStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot unchanged. It is the same view that was inflated, not any parent it was
   * attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgDot3;

  @NonNull
  public final ImageView imgDot4;

  @NonNull
  public final ImageView imgDot5;

  @NonNull
  public final RelativeLayout layoutInvoice;

  @NonNull
  public final RelativeLayout layoutMarketing;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView remarksView;

  /**
   * Typed as the AppCompat SearchView, not the platform one, so the layout must declare that class
   * or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Also the AppCompat Toolbar class, which carries the same layout-type requirement as
   * searchView.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMarketingApprovalLevel;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTreasuryApprovalLevel;

  @NonNull
  public final TextView txtUsername;

  /**
   * Receives the root and 23 views that bind has already checked for null. No validation is
   * repeated here.
   */
  private ActivityOrderStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarHeader, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView imgBack, @NonNull ImageView imgDot, @NonNull ImageView imgDot3,
      @NonNull ImageView imgDot4, @NonNull ImageView imgDot5, @NonNull RelativeLayout layoutInvoice,
      @NonNull RelativeLayout layoutMarketing, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar pb, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView remarksView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull TextView txtLevel,
      @NonNull TextView txtMarketingApprovalLevel, @NonNull TextView txtOrderNo,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle,
      @NonNull TextView txtTreasuryApprovalLevel, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.appbarHeader = appbarHeader;
    this.emptyLayout = emptyLayout;
    this.imgBack = imgBack;
    this.imgDot = imgDot;
    this.imgDot3 = imgDot3;
    this.imgDot4 = imgDot4;
    this.imgDot5 = imgDot5;
    this.layoutInvoice = layoutInvoice;
    this.layoutMarketing = layoutMarketing;
    this.parentLayout = parentLayout;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.remarksView = remarksView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtLevel = txtLevel;
    this.txtMarketingApprovalLevel = txtMarketingApprovalLevel;
    this.txtOrderNo = txtOrderNo;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtTreasuryApprovalLevel = txtTreasuryApprovalLevel;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Overrides ViewBinding's return type with RelativeLayout, so callers need no cast for
    // layout-specific calls.
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params
    // without attaching. Attaching is left to the addView below, so inflate returns the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id first, so on the first missing view the break leaves id pointing
    // at it. Only that first absent view in this sequence is ever reported.
    missingId: {
      id = R.id.appbar_header;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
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

      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_dot_3;
      ImageView imgDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot3 == null) {
        break missingId;
      }

      id = R.id.img_dot_4;
      ImageView imgDot4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot4 == null) {
        break missingId;
      }

      id = R.id.img_dot_5;
      ImageView imgDot5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot5 == null) {
        break missingId;
      }

      id = R.id.layout_invoice;
      RelativeLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layout_marketing;
      RelativeLayout layoutMarketing = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketing == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // This id is camelCase, unlike the first file's recycler_view. They are separate R.id
      // constants, so each layout must use its own spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.remarksView;
      RecyclerView remarksView = ViewBindings.findChildViewById(rootView, id);
      if (remarksView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_marketing_approval_level;
      TextView txtMarketingApprovalLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketingApprovalLevel == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_treasury_approval_level;
      TextView txtTreasuryApprovalLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtTreasuryApprovalLevel == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Runs only after all 23 lookups succeed. The RelativeLayout cast is the last check and
      // throws ClassCastException if the root is another type.
      return new ActivityOrderStatusBinding((RelativeLayout) rootView, appbarHeader, emptyLayout,
          imgBack, imgDot, imgDot3, imgDot4, imgDot5, layoutInvoice, layoutMarketing, parentLayout,
          pb, recyclerView, recyclerView2, remarksView, searchView, toolbar, txtLevel,
          txtMarketingApprovalLevel, txtOrderNo, txtStatus, txtTitle, txtTreasuryApprovalLevel,
          txtUsername);
    }
    // Resolves id to its full name, so a tree without txt_username reports the package name
    // followed by :id/txt_username.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an incomplete layout through NullPointerException, whose message names the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
