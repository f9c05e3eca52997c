/*
 * Binds four views of TaskStatisticalActivity by id into its fields and clears them again. bind
 * hands back an InnerUnbinder whose constructor does the lookups. unbind nulls the same fields and
 * drops the target, so it works only once.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.PieChart;

public class TaskStatisticalActivity$$ViewBinder<T extends TaskStatisticalActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TaskStatisticalActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. The quoted field name is used in the error when a view is
      // missing.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.mPieChart = finder.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
      target.list_recycler = finder.findRequiredViewAsType(source, R.id.empl_count_list_recycler, "field 'list_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.mPieChart = null;
      target.list_recycler = null;

      this.target = null;
    }
  }
}
