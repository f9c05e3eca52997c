/*
 * Looks up each of the activity's eight view fields in the given source by layout id and stores it
 * on the activity, then on unbind sets every one back to null. The returned unbinder holds a
 * reference to the activity until unbind runs, and unbind can succeed only once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

public class DeptDepartRateStatisticsActivity$$ViewBinder<T extends DeptDepartRateStatisticsActivity> implements ViewBinder<T> {

  /**
   * All binding happens inside the InnerUnbinder constructor, so every field is set by the time
   * this returns.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeptDepartRateStatisticsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: ButterKnife's finder throws if a view is missing or has another
     * type, and names the field from the description string in the error. mRecyclerView is bound
     * from the id list_recycler.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.year_ll = finder.findRequiredViewAsType(source, R.id.year_ll, "field 'year_ll'", LinearLayout.class);
      target.year_tv = finder.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
      target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);
      target.AuthorCount_tv = finder.findRequiredViewAsType(source, R.id.AuthorCount_tv, "field 'AuthorCount_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.barChart = finder.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.year_ll = null;
      target.year_tv = null;
      target.seartch_tv = null;
      target.AuthorCount_tv = null;
      target.mRecyclerView = null;
      target.barChart = null;

      this.target = null;
    }
  }
}
