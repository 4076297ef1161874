/*
 * Wraps activity_pie_chart in a binding with a single PieChart reference from the MPAndroidChart
 * library. inflate hands the inflated root to bind, which looks up R.id.chart below the root and
 * throws a NullPointerException naming that ID when it is absent.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.quavivia.euro_medsfa.R;

/**
 * Binding for activity_pie_chart: a LinearLayout root holding the order status chart.
 */
public final class ActivityPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart;

  /**
   * Called only by bind once the chart lookup has succeeded.
   */
  private ActivityPieChartBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.activity_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPieChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // With one lookup, reaching here means the chart exists; the cast still requires a
      // LinearLayout root.
      return new ActivityPieChartBinding((LinearLayout) rootView, chart);
    }
    // Here id can only be R.id.chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
