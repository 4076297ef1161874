/*
 * Gives typed access to the sixteen children of the customer profile layout, two ImageViews and
 * fourteen TextViews, under a LinearLayout root. inflate builds the view tree and hands it to
 * bind. bind finds each child by id in a fixed order and reaches the private constructor only when
 * all sixteen are present; otherwise it throws before any binding is made. The fields are final,
 * so one binding always refers to the views of a single inflated tree.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ActivityCustomerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Field names are the layout ids in camel case with the underscores dropped, so txt_a1_30
   * becomes txtA130 and txt_a91_over becomes txtA91Over; search the layout by the id, not by this
   * name.
   */
  @NonNull
  public final TextView txtA130;

  @NonNull
  public final TextView txtA3160;

  @NonNull
  public final TextView txtA6190;

  @NonNull
  public final TextView txtA91Over;

  @NonNull
  public final TextView txtAddCreditLimit;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCreditLimit;

  @NonNull
  public final TextView txtFax;

  @NonNull
  public final TextView txtFullAddress;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTelephone;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtUsername;

  /**
   * bind passes all seventeen arguments by position, and fourteen of them share the TextView type,
   * so reordering parameters here without changing that call would compile but attach each field
   * to the wrong view.
   */
  private ActivityCustomerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgEdit, @NonNull TextView txtA130,
      @NonNull TextView txtA3160, @NonNull TextView txtA6190, @NonNull TextView txtA91Over,
      @NonNull TextView txtAddCreditLimit, @NonNull TextView txtAddress, @NonNull TextView txtCode,
      @NonNull TextView txtCreditLimit, @NonNull TextView txtFax, @NonNull TextView txtFullAddress,
      @NonNull TextView txtPhone, @NonNull TextView txtTelephone, @NonNull TextView txtTerms,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgEdit = imgEdit;
    this.txtA130 = txtA130;
    this.txtA3160 = txtA3160;
    this.txtA6190 = txtA6190;
    this.txtA91Over = txtA91Over;
    this.txtAddCreditLimit = txtAddCreditLimit;
    this.txtAddress = txtAddress;
    this.txtCode = txtCode;
    this.txtCreditLimit = txtCreditLimit;
    this.txtFax = txtFax;
    this.txtFullAddress = txtFullAddress;
    this.txtPhone = txtPhone;
    this.txtTelephone = txtTelephone;
    this.txtTerms = txtTerms;
    this.txtUsername = txtUsername;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view gets parent's layout params without
    // being added; attaching happens below, and a null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_customer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and id is set before each one, so the first absent
    // view decides the message. For example, with both txt_fax and txt_terms absent, the block
    // breaks at txt_fax and txt_terms is never checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txt_a1_30;
      TextView txtA130 = ViewBindings.findChildViewById(rootView, id);
      if (txtA130 == null) {
        break missingId;
      }

      id = R.id.txt_a31_60;
      TextView txtA3160 = ViewBindings.findChildViewById(rootView, id);
      if (txtA3160 == null) {
        break missingId;
      }

      id = R.id.txt_a61_90;
      TextView txtA6190 = ViewBindings.findChildViewById(rootView, id);
      if (txtA6190 == null) {
        break missingId;
      }

      id = R.id.txt_a91_over;
      TextView txtA91Over = ViewBindings.findChildViewById(rootView, id);
      if (txtA91Over == null) {
        break missingId;
      }

      id = R.id.txt_add_credit_limit;
      TextView txtAddCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCreditLimit == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_credit_limit;
      TextView txtCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLimit == null) {
        break missingId;
      }

      id = R.id.txt_fax;
      TextView txtFax = ViewBindings.findChildViewById(rootView, id);
      if (txtFax == null) {
        break missingId;
      }

      id = R.id.txt_full_address;
      TextView txtFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtFullAddress == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_telephone;
      TextView txtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (txtTelephone == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root that is not a
      // LinearLayout gives a ClassCastException instead of the missing-view message.
      return new ActivityCustomerProfileBinding((LinearLayout) rootView, imgClose, imgEdit,
          txtA130, txtA3160, txtA6190, txtA91Over, txtAddCreditLimit, txtAddress, txtCode,
          txtCreditLimit, txtFax, txtFullAddress, txtPhone, txtTelephone, txtTerms, txtUsername);
    }
    // getResourceName gives the full form of the ID, such as com.quavivia.euro_medsfa:id/img_edit, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
