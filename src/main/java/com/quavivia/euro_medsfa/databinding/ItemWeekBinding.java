/*
 * Binds the item_week layout: a LinearLayout root holding seven TextViews, six numbered day cells
 * and one named txt_day_week. inflate creates the view tree from the layout, optionally adds it to
 * a parent and passes it to bind. bind looks up the seven children in order and constructs the
 * binding only when every one is present. Callers then read or set text through the public fields
 * and place getRoot() in the UI.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtDay2;

  @NonNull
  public final TextView txtDay3;

  @NonNull
  public final TextView txtDay4;

  @NonNull
  public final TextView txtDay5;

  @NonNull
  public final TextView txtDay6;

  @NonNull
  public final TextView txtDayWeek;

  private ItemWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDay1,
      @NonNull TextView txtDay2, @NonNull TextView txtDay3, @NonNull TextView txtDay4,
      @NonNull TextView txtDay5, @NonNull TextView txtDay6, @NonNull TextView txtDayWeek) {
    this.rootView = rootView;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtDay5 = txtDay5;
    this.txtDay6 = txtDay6;
    this.txtDayWeek = txtDayWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so it happens only
    // when asked, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // Lookups are nested so the first missing ID stops the chain; id is updated before each
    // lookup, so when txt_day4 is absent id equals R.id.txt_day4 and the three later views are
    // never searched.
    int id = R.id.txt_day1;
    TextView txtDay1 = ViewBindings.findChildViewById(rootView, id);
    if (txtDay1 != null) {
      id = R.id.txt_day2;
      TextView txtDay2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay2 != null) {
        id = R.id.txt_day3;
        TextView txtDay3 = ViewBindings.findChildViewById(rootView, id);
        if (txtDay3 != null) {
          id = R.id.txt_day4;
          TextView txtDay4 = ViewBindings.findChildViewById(rootView, id);
          if (txtDay4 != null) {
            id = R.id.txt_day5;
            TextView txtDay5 = ViewBindings.findChildViewById(rootView, id);
            if (txtDay5 != null) {
              id = R.id.txt_day6;
              TextView txtDay6 = ViewBindings.findChildViewById(rootView, id);
              if (txtDay6 != null) {
                id = R.id.txt_day_week;
                TextView txtDayWeek = ViewBindings.findChildViewById(rootView, id);
                if (txtDayWeek != null) {
                  // The root is cast to LinearLayout here, so a layout whose root is another view
                  // type fails with ClassCastException rather than the missing-ID error.
                  return new ItemWeekBinding((LinearLayout) rootView, txtDay1, txtDay2, txtDay3,
                      txtDay4, txtDay5, txtDay6, txtDayWeek);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName yields the full name of the ID in package:type/entry form, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
