/*
 * Gives typed, non-null access to the views of the activity_order_place layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor in one call. The resulting object keeps no state beyond these final references, each
 * set once. If any required id is absent from the tree, bind throws instead of returning a partly
 * filled binding.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each field name is its layout id turned from snake_case into camelCase, so et_customer_code
 * becomes etCustomerCode.
 */
public final class ActivityOrderPlaceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which returns the same
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDraft;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etCustomerCode;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etInstruction;

  @NonNull
  public final EditText etOrderDate;

  @NonNull
  public final EditText etOrderNo;

  @NonNull
  public final EditText etPoNo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSalesCode;

  @NonNull
  public final EditText etTerms;

  @NonNull
  public final ImageView imgAttachmentCheck;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgAttachmentStatus;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final RelativeLayout layoutSpecialDiscount;

  @NonNull
  public final LinearLayout orderNumberLayout;

  /**
   * Bound like the other views, with no adapter or layout manager set here, so the caller must
   * supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAttachmentSubtitle;

  @NonNull
  public final TextView txtAttachmentTitle;

  @NonNull
  public final TextView txtCustomPrice;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtGrossTotal;

  @NonNull
  public final TextView txtNetTotal;

  @NonNull
  public final TextView txtPmr;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSpecialDiscount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtVat;

  /**
   * Takes the 34 child views already resolved by bind plus the root. It does no lookups or checks
   * of its own and relies on bind having rejected every null.
   */
  private ActivityOrderPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnConfirm, @NonNull Button btnDraft,
      @NonNull EditText etCustomer, @NonNull EditText etCustomerCode, @NonNull EditText etDiscount,
      @NonNull EditText etInstruction, @NonNull EditText etOrderDate, @NonNull EditText etOrderNo,
      @NonNull EditText etPoNo, @NonNull EditText etRemarks, @NonNull EditText etSalesCode,
      @NonNull EditText etTerms, @NonNull ImageView imgAttachmentCheck,
      @NonNull ImageView imgAttachmentIcon, @NonNull ImageView imgAttachmentStatus,
      @NonNull ImageView imgBack, @NonNull ImageView imgFilter,
      @NonNull LinearLayout layoutAttachments, @NonNull RelativeLayout layoutSpecialDiscount,
      @NonNull LinearLayout orderNumberLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtAttachmentSubtitle, @NonNull TextView txtAttachmentTitle,
      @NonNull TextView txtCustomPrice, @NonNull TextView txtDiscount,
      @NonNull TextView txtGrossTotal, @NonNull TextView txtNetTotal, @NonNull TextView txtPmr,
      @NonNull TextView txtQuantity, @NonNull TextView txtSpecialDiscount,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull TextView txtVat) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.btnDraft = btnDraft;
    this.etCustomer = etCustomer;
    this.etCustomerCode = etCustomerCode;
    this.etDiscount = etDiscount;
    this.etInstruction = etInstruction;
    this.etOrderDate = etOrderDate;
    this.etOrderNo = etOrderNo;
    this.etPoNo = etPoNo;
    this.etRemarks = etRemarks;
    this.etSalesCode = etSalesCode;
    this.etTerms = etTerms;
    this.imgAttachmentCheck = imgAttachmentCheck;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgAttachmentStatus = imgAttachmentStatus;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.layoutAttachments = layoutAttachments;
    this.layoutSpecialDiscount = layoutSpecialDiscount;
    this.orderNumberLayout = orderNumberLayout;
    this.recyclerView = recyclerView;
    this.txtAttachmentSubtitle = txtAttachmentSubtitle;
    this.txtAttachmentTitle = txtAttachmentTitle;
    this.txtCustomPrice = txtCustomPrice;
    this.txtDiscount = txtDiscount;
    this.txtGrossTotal = txtGrossTotal;
    this.txtNetTotal = txtNetTotal;
    this.txtPmr = txtPmr;
    this.txtQuantity = txtQuantity;
    this.txtSpecialDiscount = txtSpecialDiscount;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtVat = txtVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding's return type with LinearLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The explicit addView then attaches it, which keeps the inflated root, not the parent,
    // as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_order_place, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The cast to LinearLayout happens only after every
   * lookup succeeds, so a root of another type that still holds all ids fails with
   * ClassCastException, not the missing-id error.
   */
  @NonNull
  public static ActivityOrderPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. The first null result breaks out of the
    // block with id still naming that view, and later lookups are skipped. When several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // The lookup is generic and its result is assigned to a typed local, so a view with this id
      // but of an unrelated class throws ClassCastException here rather than breaking out.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_draft;
      Button btnDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.et_customer;
      EditText etCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.et_customer_code;
      EditText etCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerCode == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_instruction;
      EditText etInstruction = ViewBindings.findChildViewById(rootView, id);
      if (etInstruction == null) {
        break missingId;
      }

      id = R.id.et_order_date;
      EditText etOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (etOrderDate == null) {
        break missingId;
      }

      id = R.id.et_order_no;
      EditText etOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNo == null) {
        break missingId;
      }

      id = R.id.et_po_no;
      EditText etPoNo = ViewBindings.findChildViewById(rootView, id);
      if (etPoNo == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_sales_code;
      EditText etSalesCode = ViewBindings.findChildViewById(rootView, id);
      if (etSalesCode == null) {
        break missingId;
      }

      id = R.id.et_terms;
      EditText etTerms = ViewBindings.findChildViewById(rootView, id);
      if (etTerms == null) {
        break missingId;
      }

      id = R.id.img_attachment_check;
      ImageView imgAttachmentCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentCheck == null) {
        break missingId;
      }

      id = R.id.img_attachment_icon;
      ImageView imgAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.img_attachment_status;
      ImageView imgAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentStatus == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.layout_attachments;
      LinearLayout layoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachments == null) {
        break missingId;
      }

      id = R.id.layout_special_discount;
      RelativeLayout layoutSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialDiscount == null) {
        break missingId;
      }

      // This resource id is already camelCase, so the field name matches it unchanged.
      id = R.id.orderNumberLayout;
      LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_attachment_subtitle;
      TextView txtAttachmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_attachment_title;
      TextView txtAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.txt_custom_price;
      TextView txtCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomPrice == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_gross_total;
      TextView txtGrossTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrossTotal == null) {
        break missingId;
      }

      id = R.id.txt_net_total;
      TextView txtNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtNetTotal == null) {
        break missingId;
      }

      id = R.id.txt_pmr;
      TextView txtPmr = ViewBindings.findChildViewById(rootView, id);
      if (txtPmr == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_special_discount;
      TextView txtSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_vat;
      TextView txtVat = ViewBindings.findChildViewById(rootView, id);
      if (txtVat == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. Falling out of the labeled block is
      // the only other way forward, and that path always ends in the throw below.
      return new ActivityOrderPlaceBinding((LinearLayout) rootView, bottomLayout, btnConfirm,
          btnDraft, etCustomer, etCustomerCode, etDiscount, etInstruction, etOrderDate, etOrderNo,
          etPoNo, etRemarks, etSalesCode, etTerms, imgAttachmentCheck, imgAttachmentIcon,
          imgAttachmentStatus, imgBack, imgFilter, layoutAttachments, layoutSpecialDiscount,
          orderNumberLayout, recyclerView, txtAttachmentSubtitle, txtAttachmentTitle,
          txtCustomPrice, txtDiscount, txtGrossTotal, txtNetTotal, txtPmr, txtQuantity,
          txtSpecialDiscount, txtTitle, txtTotal, txtVat);
    }
    // Turns the failing id into its full resource name. For example, if the tree has every view
    // but txt_vat, all earlier lookups pass, id stays R.id.txt_vat, and the message ends with the
    // package name followed by :id/txt_vat.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see when the layout lacks a required view, even though
    // no argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
