/*
 * Links the statistics activity's view fields to views found under source by resource id, then
 * releases them. bind builds an InnerUnbinder whose constructor looks up each view as its required
 * type, and unbind nulls the same seven fields; a binder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

public class DimissionForecastStatisticsActivity$$ViewBinder<T extends DimissionForecastStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DimissionForecastStatisticsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and the quoted text names the field in the error raised when the
      // view is absent or of another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.year_ll = finder.findRequiredViewAsType(source, R.id.year_ll, "field 'year_ll'", LinearLayout.class);
      target.year_tv = finder.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
      target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.barChart = finder.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.year_ll = null;
      target.year_tv = null;
      target.seartch_tv = null;
      target.mRecyclerView = null;
      target.barChart = null;

      // Dropping the reference releases the activity and marks this binder as spent for the check
      // above.
      this.target = null;
    }
  }
}
