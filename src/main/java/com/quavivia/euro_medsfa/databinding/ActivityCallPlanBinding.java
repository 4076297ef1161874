/*
 * Typed references to the five required views of activity_call_plan. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up each child by ID in turn, returns a binding
 * if all are found, and throws with the resource name of the first one missing. The root must be a
 * LinearLayout, since bind casts it.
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
 * Views of activity_call_plan: back, month and year in the header, the week grid (recyclerView,
 * filled by the CallPlans controller) and the add button.
 */
public final class ActivityCallPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  private ActivityCallPlanBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView, @NonNull TextView txtMonth,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when asked, so bind gets the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.activity_call_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallPlanBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the exception below; the return is reached only when
    // every view is found.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the root's descendants for the ID.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCallPlanBinding((LinearLayout) rootView, btnAdd, imgBack, recyclerView,
          txtMonth, txtYear);
    }
    // Names the first missing child, btn_add before the others.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
