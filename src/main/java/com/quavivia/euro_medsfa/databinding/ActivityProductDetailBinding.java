/*
 * Binds the product detail screen: the root, twenty-three child views looked up by ID, and
 * parentLayout, which is the root again under a second name. inflate reads activity_product_detail
 * without letting the inflater attach it, adds it to the parent only on request, then delegates to
 * bind. bind resolves the children in a fixed order inside a labelled block and casts the root for
 * parentLayout without a lookup. It then either builds the binding or throws a
 * NullPointerException naming the first ID not found. Every field is final and non-null once the
 * constructor runs.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.euro_medsfa.R;

/**
 * Binding for activity_product_detail: a RelativeLayout root (also parentLayout), the image pager
 * with its bars, the product facts, quantity, discount and free quantity inputs, the custom price
 * and inventory rows, and the bottom buttons.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Same object as parentLayout; typed RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A plain Button type, so a MaterialButton in the layout still fits, since it extends Button.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * The layout element under checkbox_free must be a CheckBox or a subclass such as
   * AppCompatCheckBox, or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final CheckBox checkboxFree;

  /**
   * This class only holds the reference; it never reads or parses the typed value.
   */
  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etFreeQuantity;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout layoutBars;

  @NonNull
  public final LinearLayout layoutCustomPrice;

  @NonNull
  public final LinearLayout layoutInventory;

  /**
   * This is the root view itself, not a child. It and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView txtClass;

  @NonNull
  public final TextView txtCode;

  /**
   * Declared as EditText despite its txt prefix: the user types the custom price here.
   */
  @NonNull
  public final EditText txtCustomPrice;

  @NonNull
  public final TextView txtGovtPrice;

  /**
   * Declared as EditText despite its txt prefix. The layout must supply an EditText, or a subclass,
   * under txt_quantity.
   */
  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtStockQuantity;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnit1;

  @NonNull
  public final TextView txtUnit2;

  @NonNull
  public final TextView txtUnitPrice;

  @NonNull
  public final TextView txtVat;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and parentLayout as separate arguments even though bind passes the same
   * RelativeLayout for both.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull CheckBox checkboxFree, @NonNull EditText etDiscount,
      @NonNull EditText etFreeQuantity, @NonNull ImageView imgEdit,
      @NonNull LinearLayout layoutBars, @NonNull LinearLayout layoutCustomPrice,
      @NonNull LinearLayout layoutInventory, @NonNull RelativeLayout parentLayout,
      @NonNull TextView txtClass, @NonNull TextView txtCode, @NonNull EditText txtCustomPrice,
      @NonNull TextView txtGovtPrice, @NonNull EditText txtQuantity, @NonNull TextView txtSize,
      @NonNull TextView txtStockQuantity, @NonNull TextView txtTitle, @NonNull TextView txtUnit1,
      @NonNull TextView txtUnit2, @NonNull TextView txtUnitPrice, @NonNull TextView txtVat,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.checkboxFree = checkboxFree;
    this.etDiscount = etDiscount;
    this.etFreeQuantity = etFreeQuantity;
    this.imgEdit = imgEdit;
    this.layoutBars = layoutBars;
    this.layoutCustomPrice = layoutCustomPrice;
    this.layoutInventory = layoutInventory;
    this.parentLayout = parentLayout;
    this.txtClass = txtClass;
    this.txtCode = txtCode;
    this.txtCustomPrice = txtCustomPrice;
    this.txtGovtPrice = txtGovtPrice;
    this.txtQuantity = txtQuantity;
    this.txtSize = txtSize;
    this.txtStockQuantity = txtStockQuantity;
    this.txtTitle = txtTitle;
    this.txtUnit1 = txtUnit1;
    this.txtUnit2 = txtUnit2;
    this.txtUnitPrice = txtUnitPrice;
    this.txtVat = txtVat;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is not reassigned for parentLayout, so a failure
    // can never report the root's own ID.
    int id;
    // id is assigned before every lookup, so after a break it names the first missing view in this
    // order. Later views are not checked.
    missingId: {
      // A view of the wrong class under an ID fails with ClassCastException at its assignment,
      // before the null check runs.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox_free;
      CheckBox checkboxFree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFree == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_free_quantity;
      EditText etFreeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etFreeQuantity == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // This ID is already camel case, so the field keeps its name unchanged.
      id = R.id.layoutBars;
      LinearLayout layoutBars = ViewBindings.findChildViewById(rootView, id);
      if (layoutBars == null) {
        break missingId;
      }

      id = R.id.layout_custom_price;
      LinearLayout layoutCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomPrice == null) {
        break missingId;
      }

      id = R.id.layout_inventory;
      LinearLayout layoutInventory = ViewBindings.findChildViewById(rootView, id);
      if (layoutInventory == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it is cast rather than searched for; findChildViewById
      // looks only below the root.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // The root is now known to be a RelativeLayout. Had it been another type, the cast above
      // would already have thrown ClassCastException, before any of the text views below were
      // checked.
      id = R.id.txt_class;
      TextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // A plain TextView under txt_custom_price would fail this assignment, so the layout must use
      // an editable view here.
      id = R.id.txt_custom_price;
      EditText txtCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomPrice == null) {
        break missingId;
      }

      id = R.id.txt_govt_price;
      TextView txtGovtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtGovtPrice == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      EditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_stock_quantity;
      TextView txtStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtStockQuantity == null) {
        break missingId;
      }

      // txt_title is also used by other layouts, but the lookup searches only this root's subtree,
      // so it finds this layout's view.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unit1;
      TextView txtUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit1 == null) {
        break missingId;
      }

      id = R.id.txt_unit2;
      TextView txtUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit2 == null) {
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

      // Must be the androidx ViewPager; another pager class fails the cast on assignment.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes rootView twice, once cast for the root field and once already cast as parentLayout,
      // so both fields point at the same RelativeLayout.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, bottomLayout, btnCancel,
          btnNext, checkboxFree, etDiscount, etFreeQuantity, imgEdit, layoutBars, layoutCustomPrice,
          layoutInventory, parentLayout, txtClass, txtCode, txtCustomPrice, txtGovtPrice,
          txtQuantity, txtSize, txtStockQuantity, txtTitle, txtUnit1, txtUnit2, txtUnitPrice,
          txtVat, viewPager);
    }
    // The message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both et_discount and txt_vat are missing, the break comes at et_discount,
    // the fifth lookup, and only et_discount appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
