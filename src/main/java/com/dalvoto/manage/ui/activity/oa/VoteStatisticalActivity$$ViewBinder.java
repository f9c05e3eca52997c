/*
 * Wires the vote statistics screen's views into the activity's fields through ButterKnife. bind
 * creates an InnerUnbinder whose constructor looks up each view by id in the source and stores it
 * on the target. Its unbind later nulls the same seven fields. findRequiredViewAsType fails when a
 * view is missing or has another type, so the layout must contain all seven ids.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class VoteStatisticalActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.VoteStatisticalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder holding its own reference to the target, so every binding
    // is released separately.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.VoteStatisticalActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.vote_title_ll = finder.findRequiredViewAsType(source, R.id.vote_title_ll, "field 'vote_title_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.vote_title_tv = finder.findRequiredViewAsType(source, R.id.vote_title_tv, "field 'vote_title_tv'", TextView.class);
      target.mPieChart = finder.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
      target.barChart1 = finder.findRequiredViewAsType(source, R.id.barChart1, "field 'barChart1'", BarChart.class);
      // The list_recycler field is filled from the empl_count_list_recycler id, not from an id
      // matching its name, so renaming that id in the layout must be mirrored here.
      target.list_recycler = finder.findRequiredViewAsType(source, R.id.empl_count_list_recycler, "field 'list_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same instance finds the target already cleared and throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.vote_title_ll = null;
      target.title_tv = null;
      target.vote_title_tv = null;
      target.mPieChart = null;
      target.barChart1 = null;
      target.list_recycler = null;

      // Clearing the reference last drops the hold on the activity and marks this unbinder as
      // used, so any later unbind call throws.
      this.target = null;
    }
  }
}
