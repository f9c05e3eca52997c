/*
 * Binds the seven views of the inventory cost statistics screen. bind creates an unbinder whose
 * constructor finds each required view in the source by id, casts it and stores it in the
 * activity's field. unbind sets the same fields back to null. A missing id or a wrong view type
 * fails during binding.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

public class OfficeSupInventoryPriceStatisticsListActivity$$ViewBinder<T extends OfficeSupInventoryPriceStatisticsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OfficeSupInventoryPriceStatisticsListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
      target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
      // The scroll view id comes from another library's R class, so the layout must contain a view
      // with that resource id.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
      // The chart and list fields come from ids barChart1 and empl_count_list_recycler, which
      // differ from the field names.
      target.barChart = finder.findRequiredViewAsType(source, R.id.barChart1, "field 'barChart'", BarChart.class);
      target.list_recycler = finder.findRequiredViewAsType(source, R.id.empl_count_list_recycler, "field 'list_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the reference is cleared after the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.start_ll = null;
      target.start_tv = null;
      target.scrollView = null;
      target.barChart = null;
      target.list_recycler = null;

      this.target = null;
    }
  }
}
