/*
 * Wraps the f_update layout, whose root is a LinearLayout; no child views are named, so the
 * binding holds only the root. Both inflate overloads end in bind, which rejects a null view and
 * casts the rest.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.euro_medsfa.R;

public final class FUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FUpdateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The fixed false keeps the inflated root as the return value; attaching, if asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.f_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FUpdateBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch the view. Without this check a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FUpdateBinding((LinearLayout) rootView);
  }
}
