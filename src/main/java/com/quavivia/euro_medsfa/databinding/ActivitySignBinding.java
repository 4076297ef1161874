/*
 * Binds activity_sign by holding its LinearLayout root and eighteen required children: three
 * Buttons, two ImageViews, two plain Views, a LinearLayout, a SeekBar, the SignatureView and eight
 * TextViews. The inflate overloads produce the view tree and finish in bind, which looks the
 * children up by ID one after another and constructs the binding only when none is missing. The
 * SignatureView lookup yields that custom class directly, so callers can use its own methods
 * through signatureView without a cast.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.layout.SignatureView;

/**
 * Views of activity_sign: header with back and help, the optional order detail lines, the drawing
 * pad with its empty-state hint, pen colour and size controls, and the clear, colour and save
 * buttons.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnColor;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final Button btnSave;

  /**
   * Typed only as View, so just the base View methods such as setBackgroundColor are reachable
   * here without a cast; penSizePreview below is typed the same way.
   */
  @NonNull
  public final View colorPreview;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final View penSizePreview;

  @NonNull
  public final SeekBar seekBarPenSize;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvPenSize;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvStrokeCount;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eighteen
   * lookups have returned non-null views.
   */
  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnClear, @NonNull Button btnColor, @NonNull ImageView btnHelp,
      @NonNull Button btnSave, @NonNull View colorPreview, @NonNull LinearLayout emptyState,
      @NonNull View penSizePreview, @NonNull SeekBar seekBarPenSize,
      @NonNull SignatureView signatureView, @NonNull TextView tvCustomerName,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvPenSize, @NonNull TextView tvPoNumber,
      @NonNull TextView tvStrokeCount, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnColor = btnColor;
    this.btnHelp = btnHelp;
    this.btnSave = btnSave;
    this.colorPreview = colorPreview;
    this.emptyState = emptyState;
    this.penSizePreview = penSizePreview;
    this.seekBarPenSize = seekBarPenSize;
    this.signatureView = signatureView;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTotal = tvOrderTotal;
    this.tvPenSize = tvPenSize;
    this.tvPoNumber = tvPoNumber;
    this.tvStrokeCount = tvStrokeCount;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, and the result can still be passed
    // wherever a plain View is expected.
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflation never attaches; attaching, when asked for, is
    // done by addView below after the tree has been built.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btn_back is tried first under the ID btnBack, so a root lacking every one of these IDs is
      // reported as missing btnBack.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnColor;
      Button btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // colorPreview and penSizePreview are looked up as plain Views, so any widget class declared
      // with these IDs passes the lookup.
      id = R.id.colorPreview;
      View colorPreview = ViewBindings.findChildViewById(rootView, id);
      if (colorPreview == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.penSizePreview;
      View penSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (penSizePreview == null) {
        break missingId;
      }

      id = R.id.seekBarPenSize;
      // The assignment casts the found view to SeekBar; a different widget class under
      // seekBarPenSize throws ClassCastException here instead of reaching the error message below.
      SeekBar seekBarPenSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPenSize == null) {
        break missingId;
      }

      // The drawing pad: the view class that draws the strokes and returns them as a Bitmap.
      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // The order detail TextViews are required like every other child here; a layout variant that
      // drops any one of them makes bind throw.
      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvPenSize;
      TextView tvPenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPenSize == null) {
        break missingId;
      }

      id = R.id.tvPoNumber;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tvStrokeCount;
      TextView tvStrokeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeCount == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ActivitySignBinding((LinearLayout) rootView, btnBack, btnClear, btnColor, btnHelp,
          btnSave, colorPreview, emptyState, penSizePreview, seekBarPenSize, signatureView,
          tvCustomerName, tvOrderDate, tvOrderNumber, tvOrderTotal, tvPenSize, tvPoNumber,
          tvStrokeCount, tvTerms);
    }
    // Example: a layout with everything except tvTerms passes seventeen lookups and then ends here
    // with the message naming com.quavivia.euro_medsfa:id/tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
