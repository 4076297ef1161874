/*
 * Wraps the item_call_activity layout: a LinearLayout root holding one CheckBox found by ID. Both
 * inflate overloads end in bind, which fails with a NullPointerException naming the ID if the
 * CheckBox is absent.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ItemCallActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkName;

  private ItemCallActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkName) {
    this.rootView = rootView;
    this.chkName = chkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallActivityBinding bind(@NonNull View rootView) {
    // With only one view, the check is written inline and no labeled block is needed. A view of
    // another type with this ID fails the CheckBox cast instead.
    int id = R.id.chk_name;
    CheckBox chkName = ViewBindings.findChildViewById(rootView, id);
    if (chkName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws after the CheckBox was found.
    return new ItemCallActivityBinding((LinearLayout) rootView, chkName);
  }
}
