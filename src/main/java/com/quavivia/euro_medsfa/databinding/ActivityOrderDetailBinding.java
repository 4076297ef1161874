/*
 * Gives typed, final references to the views of the order-detail layout so callers can use fields
 * instead of looking up ids one by one. Both inflate overloads build the layout and pass its root
 * to bind, which also works on a root inflated elsewhere. bind looks up forty-two child views
 * under the root in a fixed order and builds the binding only when all of them are found. The
 * first absent id stops the lookup and is reported by its resource name. The fields never change
 * after construction, so each binding stays tied to the one view tree it was built from.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach this layout's top-level view
 * through getRoot without knowing the concrete class.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot, while every child view is a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled exactly once, by the constructor, from a lookup in bind that has
   * already been checked for null, so the NonNull annotations hold for the binding's whole life.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnTrackApproval;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etCustomerCode;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etInstruction;

  /**
   * Declared as a TextView although its name uses the same prefix as the EditText fields, so only
   * TextView methods are available on it without a cast; etOrderNo below is declared the same way.
   */
  @NonNull
  public final TextView etOrderDate;

  @NonNull
  public final TextView etOrderNo;

  @NonNull
  public final EditText etPoNo;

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
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutSpecialDiscount;

  @NonNull
  public final LinearLayout layoutStatusBadge;

  @NonNull
  public final LinearLayout orderNumberLayout;

  /**
   * The only list container in the binding; this class finds it but never sets a layout manager or
   * adapter, so the caller must do both before the list shows any rows.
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
  public final TextView txtStatusBadge;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtUnitPrice;

  @NonNull
  public final TextView txtVat;

  /**
   * Typed as a plain View rather than a subclass, so only the base View API (visibility,
   * background and similar) is available on it without a cast.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after all forty-two lookups have succeeded. The parameter order must match the argument
   * order at the end of bind exactly. Several neighbouring parameters share a type, so a swapped
   * pair would still compile but would wire the wrong views to the fields.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull Button btnCancel, @NonNull Button btnSync, @NonNull Button btnTrackApproval,
      @NonNull EditText etCustomer, @NonNull EditText etCustomerCode, @NonNull EditText etDiscount,
      @NonNull EditText etInstruction, @NonNull TextView etOrderDate, @NonNull TextView etOrderNo,
      @NonNull EditText etPoNo, @NonNull EditText etSalesCode, @NonNull EditText etTerms,
      @NonNull ImageView imgAttachmentCheck, @NonNull ImageView imgAttachmentIcon,
      @NonNull ImageView imgAttachmentStatus, @NonNull ImageView imgBack, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layoutAttachments, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout layoutSpecialDiscount, @NonNull LinearLayout layoutStatusBadge,
      @NonNull LinearLayout orderNumberLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtAttachmentSubtitle, @NonNull TextView txtAttachmentTitle,
      @NonNull TextView txtCode, @NonNull TextView txtDiscount, @NonNull TextView txtGrossTotal,
      @NonNull TextView txtNetTotal, @NonNull TextView txtPmr, @NonNull TextView txtProductName,
      @NonNull TextView txtProductQnty, @NonNull TextView txtQuantity,
      @NonNull TextView txtSpecialDiscount, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusBadge, @NonNull TextView txtTitle, @NonNull TextView txtTotal,
      @NonNull TextView txtUnitPrice, @NonNull TextView txtVat, @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSync = btnSync;
    this.btnTrackApproval = btnTrackApproval;
    this.etCustomer = etCustomer;
    this.etCustomerCode = etCustomerCode;
    this.etDiscount = etDiscount;
    this.etInstruction = etInstruction;
    this.etOrderDate = etOrderDate;
    this.etOrderNo = etOrderNo;
    this.etPoNo = etPoNo;
    this.etSalesCode = etSalesCode;
    this.etTerms = etTerms;
    this.imgAttachmentCheck = imgAttachmentCheck;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgAttachmentStatus = imgAttachmentStatus;
    this.imgBack = imgBack;
    this.imgProduct = imgProduct;
    this.layoutAttachments = layoutAttachments;
    this.layoutProduct = layoutProduct;
    this.layoutSpecialDiscount = layoutSpecialDiscount;
    this.layoutStatusBadge = layoutStatusBadge;
    this.orderNumberLayout = orderNumberLayout;
    this.recyclerView = recyclerView;
    this.txtAttachmentSubtitle = txtAttachmentSubtitle;
    this.txtAttachmentTitle = txtAttachmentTitle;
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
    this.txtStatusBadge = txtStatusBadge;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtUnitPrice = txtUnitPrice;
    this.txtVat = txtVat;
    this.viewStatusDot = viewStatusDot;
  }

  /**
   * Returns the same root that was passed to bind. Callers typically hand it to setContentView or
   * add it to a container; the child fields stay valid for as long as this view tree lives.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment. Because no parent is
   * given, layout parameters declared on the root element in the XML are not resolved against a
   * container, which is the usual case when the result goes to setContentView.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to resolve the root's layout parameters; when
   * attachToParent is true, parent must be non-null or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any attaching is done separately afterwards, so
    // the value inflate returns is always the layout's own root and never the parent, which is
    // what bind needs to receive.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // For example, inflate(inflater, container, true) inflates the layout, adds its root as the
    // last child of container, and then binds; inflate(inflater, container, false) only borrows
    // container's layout parameters and leaves adding the view to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id it cannot find, and ClassCastException if
   * rootView is not a LinearLayout. The cast is applied only after all lookups succeed, so a
   * missing view is reported before a wrong root type.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after the block,
    // while the success path returns from inside it. As a result, the code after the block runs
    // only when a view is missing.
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still holds the id of the
      // view that failed. For example, if btn_sync is absent, id equals R.id.btn_sync at the
      // break, and that resource name appears in the exception message.
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. If rootView is not a ViewGroup, every lookup
      // returns null and the first id, bottom_layout, is the one reported.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btn_track_approval;
      Button btnTrackApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackApproval == null) {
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
      TextView etOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (etOrderDate == null) {
        break missingId;
      }

      id = R.id.et_order_no;
      TextView etOrderNo = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout layoutSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.layout_status_badge;
      LinearLayout layoutStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBadge == null) {
        break missingId;
      }

      // This id uses camelCase in the layout, unlike the snake_case ids around it, so it must be
      // written exactly as R.id.orderNumberLayout here and in any code that refers to it.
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

      id = R.id.txt_status_badge;
      TextView txtStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusBadge == null) {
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

      id = R.id.view_status_dot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // This line is reached only when all forty-two locals are non-null. The cast to LinearLayout
      // is where a root of a different view type fails.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, bottomLayout, btnCancel,
          btnSync, btnTrackApproval, etCustomer, etCustomerCode, etDiscount, etInstruction,
          etOrderDate, etOrderNo, etPoNo, etSalesCode, etTerms, imgAttachmentCheck,
          imgAttachmentIcon, imgAttachmentStatus, imgBack, imgProduct, layoutAttachments,
          layoutProduct, layoutSpecialDiscount, layoutStatusBadge, orderNumberLayout, recyclerView,
          txtAttachmentSubtitle, txtAttachmentTitle, txtCode, txtDiscount, txtGrossTotal,
          txtNetTotal, txtPmr, txtProductName, txtProductQnty, txtQuantity, txtSpecialDiscount,
          txtStatus, txtStatusBadge, txtTitle, txtTotal, txtUnitPrice, txtVat, viewStatusDot);
    }
    // Turns the numeric id left from the failed lookup into its full resource name, so the message
    // points to the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only from here, and only for the first missing view; any other
    // missing views after it in the lookup order are not checked or reported in the same call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
