/*
 * Gives typed access to the 41 required child views of the order copy layout and its LinearLayout
 * root: edit fields, images, containers, a list and text views. Screen code reads and fills them
 * through fields instead of id lookups. inflate creates the tree from R.layout.activity_order_copy
 * and always hands it to bind. bind looks up each id in turn, stops at the first one that is
 * absent and throws a NullPointerException naming it, and otherwise calls the private constructor
 * with every view. Fields are final and non-null, so an instance mirrors one view tree for its
 * lifetime and is never rebound.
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

public final class ActivityOrderCopyBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a LinearLayout. Callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so when several ids are absent the error names this one before any
   * other.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Field names are camel-case forms of the snake_case layout ids; for example, et_customer_code
   * maps to etCustomerCode. The ids imgAdd and orderNumberLayout already match their field names.
   */
  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etCustomerCode;

  /**
   * Separate from txtDiscount and txtSpecialDiscount, which are TextViews bound from their own
   * ids.
   */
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

  /**
   * Looked up by R.id.imgAdd rather than a snake_case id. Renaming the id in the layout means
   * changing the constant in bind as well.
   */
  @NonNull
  public final ImageView imgAdd;

  /**
   * The attachment views (imgAttachmentCheck, imgAttachmentIcon, imgAttachmentStatus,
   * txtAttachmentTitle, txtAttachmentSubtitle, layoutAttachments) each come from their own
   * required id. Removing any one of them from the layout makes bind throw.
   */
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
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * The only RelativeLayout reference. The lookup in bind assigns to this type, so the element
   * with id layout_special_discount must be a RelativeLayout or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutSpecialDiscount;

  @NonNull
  public final LinearLayout orderNumberLayout;

  /**
   * Only the view itself is bound. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAttachmentSubtitle;

  @NonNull
  public final TextView txtAttachmentTitle;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCustomPrice;

  @NonNull
  public final TextView txtDiscount;

  /**
   * Nothing is computed here. The text of txtGrossTotal, txtNetTotal, txtVat and txtTotal is
   * whatever other code sets on these views.
   */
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
  public final TextView txtVat;

  /**
   * Private, with 42 parameters in the same order as the fields. The single call at the end of
   * bind must pass them in that order. Many parameters share a type, so a swapped pair would still
   * compile and would bind the wrong view.
   */
  private ActivityOrderCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull EditText etCustomer, @NonNull EditText etCustomerCode, @NonNull EditText etDiscount,
      @NonNull EditText etInstruction, @NonNull EditText etOrderDate, @NonNull EditText etOrderNo,
      @NonNull EditText etPoNo, @NonNull EditText etRemarks, @NonNull EditText etSalesCode,
      @NonNull EditText etTerms, @NonNull ImageView imgAdd, @NonNull ImageView imgAttachmentCheck,
      @NonNull ImageView imgAttachmentIcon, @NonNull ImageView imgAttachmentStatus,
      @NonNull ImageView imgBack, @NonNull ImageView imgFilter, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layoutAttachments, @NonNull LinearLayout layoutProduct,
      @NonNull RelativeLayout layoutSpecialDiscount, @NonNull LinearLayout orderNumberLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtAttachmentSubtitle,
      @NonNull TextView txtAttachmentTitle, @NonNull TextView txtCode,
      @NonNull TextView txtCustomPrice, @NonNull TextView txtDiscount,
      @NonNull TextView txtGrossTotal, @NonNull TextView txtNetTotal, @NonNull TextView txtPmr,
      @NonNull TextView txtProductName, @NonNull TextView txtProductQnty,
      @NonNull TextView txtQuantity, @NonNull TextView txtSpecialDiscount,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle, @NonNull TextView txtTotal,
      @NonNull TextView txtVat) {
    // Plain assignments. No view is checked or changed here, because bind has already verified
    // each one.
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
    this.etRemarks = etRemarks;
    this.etSalesCode = etSalesCode;
    this.etTerms = etTerms;
    this.imgAdd = imgAdd;
    this.imgAttachmentCheck = imgAttachmentCheck;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgAttachmentStatus = imgAttachmentStatus;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgProduct = imgProduct;
    this.layoutAttachments = layoutAttachments;
    this.layoutProduct = layoutProduct;
    this.layoutSpecialDiscount = layoutSpecialDiscount;
    this.orderNumberLayout = orderNumberLayout;
    this.recyclerView = recyclerView;
    this.txtAttachmentSubtitle = txtAttachmentSubtitle;
    this.txtAttachmentTitle = txtAttachmentTitle;
    this.txtCode = txtCode;
    this.txtCustomPrice = txtCustomPrice;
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
    this.txtVat = txtVat;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than ViewBinding's View, which Java's
   * covariant return types allow.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout parameters
   * against, and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityOrderCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards only when
   * attachToParent is true. parent still supplies layout parameters during inflation. Passing true
   * with a null parent throws a NullPointerException at parent.addView, before bind runs.
   */
  @NonNull
  public static ActivityOrderCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Runs the 41 lookups in field order and reports only the first absent id. After that view is
   * added, the next missing one, if any, shows up on the following run.
   */
  @NonNull
  public static ActivityOrderCopyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Each lookup's type comes from the variable it is assigned to. A view found under this id
      // but of another class fails with ClassCastException instead of taking the missing-id path.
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

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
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

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_attachments;
      LinearLayout layoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachments == null) {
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
      // Worked order: if both recycler_view and txt_vat are absent, the block is left here and the
      // message names recycler_view. txt_vat is never checked.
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

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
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

      id = R.id.txt_vat;
      TextView txtVat = ViewBindings.findChildViewById(rootView, id);
      if (txtVat == null) {
        break missingId;
      }

      // Reached only after all 41 lookups return non-null. The LinearLayout cast of rootView
      // happens here, so a wrong root type shows up only after the child checks have passed.
      return new ActivityOrderCopyBinding((LinearLayout) rootView, bottomLayout, btnCancel, btnSave,
          etCustomer, etCustomerCode, etDiscount, etInstruction, etOrderDate, etOrderNo, etPoNo,
          etRemarks, etSalesCode, etTerms, imgAdd, imgAttachmentCheck, imgAttachmentIcon,
          imgAttachmentStatus, imgBack, imgFilter, imgProduct, layoutAttachments, layoutProduct,
          layoutSpecialDiscount, orderNumberLayout, recyclerView, txtAttachmentSubtitle,
          txtAttachmentTitle, txtCode, txtCustomPrice, txtDiscount, txtGrossTotal, txtNetTotal,
          txtPmr, txtProductName, txtProductQnty, txtQuantity, txtSpecialDiscount, txtStatus,
          txtTitle, txtTotal, txtVat);
    }
    // id holds the constant from the last assignment before the break. For example, when only
    // et_po_no is absent, id is R.id.et_po_no and the message becomes "Missing required view with
    // ID: <package>:id/et_po_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
