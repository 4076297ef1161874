/*
 * Gives typed, final references to the four buttons of the activity_admin_menu layout, whose root
 * must be a ScrollView. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind, which finds each button by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ActivityAdminMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backup;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button restore;

  @NonNull
  public final Button update;

  private ActivityAdminMenuBinding(@NonNull ScrollView rootView, @NonNull Button backup,
      @NonNull Button reset, @NonNull Button restore, @NonNull Button update) {
    this.rootView = rootView;
    this.backup = backup;
    this.reset = reset;
    this.restore = restore;
    this.update = update;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs, not the
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.activity_admin_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Buttons are checked in the order backup, reset, restore, update, so with several missing
      // the error names the earliest in that order.
      id = R.id.backup;
      Button backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityAdminMenuBinding((ScrollView) rootView, backup, reset, restore, update);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
