/*
 * Typed references to the nine required views of activity_call_submit. bind checks them in a fixed
 * order: add, cancel, submit, back, list, address, code, day and week, name. It stops at the first
 * view that is missing and throws with its resource name. Only when all nine are present does it
 * build the binding around the LinearLayout root. Both inflate overloads go through bind, so a
 * layout missing any of these views fails at inflate time rather than on first use.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Views of activity_call_submit: the selected day and week, the call customer's name, code and
 * address, the activity list, and the add, cancel and submit buttons.
 */
public final class ActivityCallSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDayWeek;

  @NonNull
  public final TextView txtName;

  /**
   * Private and called only from bind after every lookup succeeded, so no field is null.
   */
  private ActivityCallSubmitBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtAddress, @NonNull TextView txtCode,
      @NonNull TextView txtDayWeek, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.txtAddress = txtAddress;
    this.txtCode = txtCode;
    this.txtDayWeek = txtDayWeek;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true; either way bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_call_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSubmitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can name the ID of the failed lookup.
    int id;
    // Each failed lookup breaks out to the throw; only a full pass reaches the return.
    missingId: {
      id = R.id.btn_add;
      // The order decides only which ID the error names; with several views missing, btn_add is
      // reported first.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The camel-case txtDayWeek, not txt_day_week of the week rows.
      id = R.id.txtDayWeek;
      TextView txtDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayWeek == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityCallSubmitBinding((LinearLayout) rootView, btnAdd, btnCancel, btnSubmit,
          imgBack, recyclerView, txtAddress, txtCode, txtDayWeek, txtName);
    }
    // Turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
