/*
 * Holds typed references to the views of the order attachment screen, so callers do not look up
 * ids one by one. Callers get an instance only through inflate or bind. inflate builds the view
 * tree from R.layout.activity_order_attachment and hands its root to bind. bind finds each of the
 * 17 required child views, throws a NullPointerException naming the first id that is absent, and
 * otherwise passes them all to the private constructor. Every reference is final, so one instance
 * stays tied to the one view tree it was bound to.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ActivityOrderAttachmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the supplied root to ScrollView, so the
   * layout's top element must be a ScrollView or binding fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCapturePhoto;

  @NonNull
  public final Button btnCaptureSignature;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final Button btnRefreshLocation;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoPlaceholder;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivSignaturePlaceholder;

  /**
   * Typed as plain View, so the element with this id may be any view class. progressSignature and
   * progressSubmit below follow the same rule.
   */
  @NonNull
  public final View progressPhoto;

  @NonNull
  public final View progressSignature;

  @NonNull
  public final View progressSubmit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoordinates;

  @NonNull
  public final TextView tvPhotoStatus;

  @NonNull
  public final TextView tvSignatureStatus;

  /**
   * Private, so only bind creates instances, after every argument has been checked non-null. The
   * argument order must match the single call at the end of bind.
   */
  private ActivityOrderAttachmentBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull Button btnCapturePhoto, @NonNull Button btnCaptureSignature,
      @NonNull ImageView btnHelp, @NonNull Button btnRefreshLocation, @NonNull Button btnSubmit,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoPlaceholder,
      @NonNull ImageView ivSignature, @NonNull ImageView ivSignaturePlaceholder,
      @NonNull View progressPhoto, @NonNull View progressSignature, @NonNull View progressSubmit,
      @NonNull TextView tvAddress, @NonNull TextView tvCoordinates, @NonNull TextView tvPhotoStatus,
      @NonNull TextView tvSignatureStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCapturePhoto = btnCapturePhoto;
    this.btnCaptureSignature = btnCaptureSignature;
    this.btnHelp = btnHelp;
    this.btnRefreshLocation = btnRefreshLocation;
    this.btnSubmit = btnSubmit;
    this.ivPhoto = ivPhoto;
    this.ivPhotoPlaceholder = ivPhotoPlaceholder;
    this.ivSignature = ivSignature;
    this.ivSignaturePlaceholder = ivSignaturePlaceholder;
    this.progressPhoto = progressPhoto;
    this.progressSignature = progressSignature;
    this.progressSubmit = progressSubmit;
    this.tvAddress = tvAddress;
    this.tvCoordinates = tvCoordinates;
    this.tvPhotoStatus = tvPhotoStatus;
    this.tvSignatureStatus = tvSignatureStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters in the XML are not resolved against
   * any container, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityOrderAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, then adds the root by hand, so parent only
   * supplies layout parameters during inflation. attachToParent set to true requires a non-null
   * parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityOrderAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from a layout with these ids and checks the 17 ids in field order.
   */
  @NonNull
  public static ActivityOrderAttachmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The lookup's result type follows the variable it is assigned to. A view found under this
      // id but of another class therefore fails with ClassCastException here instead of breaking
      // out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCapturePhoto;
      Button btnCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePhoto == null) {
        break missingId;
      }

      id = R.id.btnCaptureSignature;
      Button btnCaptureSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureSignature == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnRefreshLocation;
      Button btnRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLocation == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoPlaceholder;
      ImageView ivPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivSignature;
      ImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.ivSignaturePlaceholder;
      ImageView ivSignaturePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivSignaturePlaceholder == null) {
        break missingId;
      }

      id = R.id.progressPhoto;
      View progressPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressPhoto == null) {
        break missingId;
      }

      id = R.id.progressSignature;
      View progressSignature = ViewBindings.findChildViewById(rootView, id);
      if (progressSignature == null) {
        break missingId;
      }

      id = R.id.progressSubmit;
      View progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCoordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      id = R.id.tvPhotoStatus;
      TextView tvPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoStatus == null) {
        break missingId;
      }

      id = R.id.tvSignatureStatus;
      TextView tvSignatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureStatus == null) {
        break missingId;
      }

      // Reached only when all 17 lookups return non-null. The cast to ScrollView happens here,
      // after the child checks have passed.
      return new ActivityOrderAttachmentBinding((ScrollView) rootView, btnBack, btnCapturePhoto,
          btnCaptureSignature, btnHelp, btnRefreshLocation, btnSubmit, ivPhoto, ivPhotoPlaceholder,
          ivSignature, ivSignaturePlaceholder, progressPhoto, progressSignature, progressSubmit,
          tvAddress, tvCoordinates, tvPhotoStatus, tvSignatureStatus);
    }
    // Worked case: btnBack, btnCapturePhoto and btnCaptureSignature are found but btnHelp is not.
    // id still holds R.id.btnHelp, and the message reads "Missing required view with ID:
    // <package>:id/btnHelp", using getResourceName's package:type/entry form. The local name
    // missingId does not clash with the block label, because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
