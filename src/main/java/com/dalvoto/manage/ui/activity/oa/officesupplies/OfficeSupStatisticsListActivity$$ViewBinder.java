/*
 * Connects OfficeSupStatisticsListActivity's view fields to the views of its layout. bind hands
 * the activity to an InnerUnbinder, whose constructor finds each view by id and stores it in the
 * matching field. unbind later sets those fields back to null. The fields stay null until binding
 * runs, so it must happen before the activity touches any of them.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

public class OfficeSupStatisticsListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupStatisticsListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity from bind until unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupStatisticsListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if a view is missing from source or has another type,
      // findRequiredViewAsType fails and its message names the quoted field.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

      target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
      target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
      target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
      target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
      target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);

      target.barChart1 = finder.findRequiredViewAsType(source, R.id.barChart1, "field 'barChart1'", BarChart.class);
      // The field list_recycler is filled from the id empl_count_list_recycler, so renaming that
      // id in the layout means changing it here too.
      target.list_recycler = finder.findRequiredViewAsType(source, R.id.empl_count_list_recycler, "field 'list_recycler'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binder can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;

      target.start_ll = null;
      target.end_ll = null;
      target.start_tv = null;
      target.end_tv = null;
      target.seartch_tv = null;

      target.barChart1 = null;
      target.list_recycler = null;
      this.target = null;
    }
  }
}
