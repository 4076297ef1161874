/*
 * Binds the views of the activity_order_edit layout to typed final fields, so callers reach each
 * view without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up all thirty-two child views by resource ID and constructs an instance only after every
 * lookup succeeds, so a returned binding never holds a null field. getRoot returns the root view
 * that bind received.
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
 * Every field is final and set once in the private constructor, and only bind calls that
 * constructor. Instances therefore come solely from bind or from the inflate overloads.
 */
public final class ActivityOrderEditBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the view it receives to LinearLayout, so the
   * layout's root element must be a LinearLayout, or bind fails with a ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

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
  public final EditText etSalesCode;

  @NonNull
  public final EditText etTerms;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout containers. The generic result of
   * findChildViewById is cast to the declared type in bind, so the layout element with this ID
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutSpecialDiscount;

  /**
   * Its lookup in bind uses R.id.orderNumberLayout exactly as written in camel case, not the
   * snake-case form the other IDs follow.
   */
  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtGrossTotal;

  @NonNull
  public final TextView txtNetTotal;

  @NonNull
  public final TextView txtPmr;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductQnty;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSpecialDiscount;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtUnitPrice;

  @NonNull
  public final TextView txtVat;

  /**
   * Private, so construction happens only through bind, after every argument has been checked for
   * null. The arguments arrive in the same order as the fields and as bind's lookups.
   */
  private ActivityOrderEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull EditText etCustomer, @NonNull EditText etCustomerCode, @NonNull EditText etDiscount,
      @NonNull EditText etInstruction, @NonNull EditText etOrderDate, @NonNull EditText etOrderNo,
      @NonNull EditText etPoNo, @NonNull EditText etSalesCode, @NonNull EditText etTerms,
      @NonNull ImageView imgBack, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layoutProduct, @NonNull RelativeLayout layoutSpecialDiscount,
      @NonNull LinearLayout orderNumberLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtCode, @NonNull TextView txtDiscount, @NonNull TextView txtGrossTotal,
      @NonNull TextView txtNetTotal, @NonNull TextView txtPmr, @NonNull TextView txtProductName,
      @NonNull TextView txtProductQnty, @NonNull TextView txtQuantity,
      @NonNull TextView txtSpecialDiscount, @NonNull TextView txtStatus, @NonNull TextView txtTitle,
      @NonNull TextView txtTotal, @NonNull TextView txtUnitPrice, @NonNull TextView txtVat) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etCustomer = etCustomer;
    this.etCustomerCode = etCustomerCode;
    this.etDiscount = etDiscount;
    this.etInstruction = etInstruction;
    this.etOrderDate = etOrderDate;
    this.etOrderNo = etOrderNo;
    this.etPoNo = etPoNo;
    this.etSalesCode = etSalesCode;
    this.etTerms = etTerms;
    this.imgBack = imgBack;
    this.imgProduct = imgProduct;
    this.layoutProduct = layoutProduct;
    this.layoutSpecialDiscount = layoutSpecialDiscount;
    this.orderNumberLayout = orderNumberLayout;
    this.recyclerView = recyclerView;
    this.txtCode = txtCode;
    this.txtDiscount = txtDiscount;
    this.txtGrossTotal = txtGrossTotal;
    this.txtNetTotal = txtNetTotal;
    this.txtPmr = txtPmr;
    this.txtProductName = txtProductName;
    this.txtProductQnty = txtProductQnty;
    this.txtQuantity = txtQuantity;
    this.txtSpecialDiscount = txtSpecialDiscount;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtUnitPrice = txtUnitPrice;
    this.txtVat = txtVat;
  }

  /**
   * Meets the ViewBinding contract by returning the layout root, narrowed to LinearLayout because
   * rootView is stored with that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the layout's own root, since
    // LayoutInflater returns the parent when it attaches. A non-null parent still supplies layout
    // params, and attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.activity_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up every child view in the given root and returns a binding, or throws
   * NullPointerException naming the first missing ID.
   */
  @NonNull
  public static ActivityOrderEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return, and id still
    // holds the ID of the view that was not found. For example, if both btn_save and txt_vat are
    // absent, the walk stops at btn_save and that name is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. The check that follows turns that null into a break out of the block.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layout_special_discount;
      RelativeLayout layoutSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialDiscount == null) {
        break missingId;
      }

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

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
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

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_qnty;
      TextView txtProductQnty = ViewBindings.findChildViewById(rootView, id);
      if (txtProductQnty == null) {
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

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_vat;
      TextView txtVat = ViewBindings.findChildViewById(rootView, id);
      if (txtVat == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. rootView itself was never
      // type-checked, so this cast is where a root that is not a LinearLayout fails.
      return new ActivityOrderEditBinding((LinearLayout) rootView, bottomLayout, btnCancel,
          btnSave, etCustomer, etCustomerCode, etDiscount, etInstruction, etOrderDate, etOrderNo,
          etPoNo, etSalesCode, etTerms, imgBack, imgProduct, layoutProduct, layoutSpecialDiscount,
          orderNumberLayout, recyclerView, txtCode, txtDiscount, txtGrossTotal, txtNetTotal, txtPmr,
          txtProductName, txtProductQnty, txtQuantity, txtSpecialDiscount, txtStatus, txtTitle,
          txtTotal, txtUnitPrice, txtVat);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the layout element rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here even though nothing was dereferenced. Callers get a message
    // naming the missing view up front, instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
