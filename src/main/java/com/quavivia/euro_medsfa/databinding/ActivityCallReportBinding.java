package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.euro_medsfa.R;

/**
 * Binding for activity_call_report. No view in the layout has an ID; the binding holds the root
 * only.
 */
public final class ActivityCallReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCallReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallReportBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and fail only later, in callers of
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCallReportBinding((LinearLayout) rootView);
  }
}
