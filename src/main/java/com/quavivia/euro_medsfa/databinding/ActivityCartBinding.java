/*
 * Inflates or wraps the cart screen's layout and holds direct references to its seven child views,
 * so callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up each view by ID. It then either builds the object through the private
 * constructor or throws, and there is no other way to get an instance. The references are final
 * and set once, so a binding stays tied to the view tree it was built from.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

/**
 * Views of activity_cart: header with back and add, the copy row shown when copying an order, the
 * cart list (recyclerView, pb, also found by the Cart controller) and the checkout button.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * Top element of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded and no field is
   * ever null.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckout,
      @NonNull ImageView imgAdd, @NonNull ImageView imgBack, @NonNull ImageView imgCopy,
      @NonNull LinearLayout layoutCopy, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.layoutCopy = layoutCopy;
    this.pb = pb;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching: with true the inflater would return the
    // parent instead of the layout root, and bind needs the root. A true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found, for
    // example R.id.img_back when the add icon was found but the back icon was not.
    int id;
    missingId: {
      id = R.id.btn_checkout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Anything else throws ClassCastException.
      return new ActivityCartBinding((LinearLayout) rootView, btnCheckout, imgAdd, imgBack, imgCopy,
          layoutCopy, pb, recyclerView);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
