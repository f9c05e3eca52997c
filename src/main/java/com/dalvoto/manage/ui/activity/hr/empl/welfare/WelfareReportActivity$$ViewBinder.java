/*
 * Wires WelfareReportActivity's view fields to views in its layout through ButterKnife. bind
 * returns an InnerUnbinder whose constructor looks up each view by resource id and stores it on
 * the activity, and unbind sets those same fields back to null. The activity calls
 * ButterKnife.bind(this) before it touches any of these fields.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

public class WelfareReportActivity$$ViewBinder<T extends WelfareReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind clears exactly the fields the constructor set; a null target
   * then marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends WelfareReportActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent from source or the view is not of the
      // given class, and the quoted field name appears in that message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
      target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
      target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
      target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
      target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);
      // scrollView's id comes from the com.yc.m3u8 R class, not the app's R; barChart and
      // list_recycler bind to ids whose names differ from their field names.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.barChart = finder.findRequiredViewAsType(source, R.id.barChart1, "field 'barChart'", BarChart.class);
      target.list_recycler= finder.findRequiredViewAsType(source, R.id.empl_count_list_recycler, "field 'list_recycler'", RecyclerView.class);
      target.total_ll= finder.findRequiredViewAsType(source, R.id.total_ll, "field 'total_ll'", LinearLayout.class);

      target.left_tv_data= finder.findRequiredViewAsType(source, R.id.left_tv_data, "field 'left_tv_data'", TextView.class);
      target.rigth_tv_data= finder.findRequiredViewAsType(source, R.id.rigth_tv_data, "field 'rigth_tv_data'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of quietly succeeding, because the first call sets
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.start_ll = null;
      target.end_ll = null;
      target.start_tv = null;
      target.end_tv = null;
      target.seartch_tv = null;
      target.scrollView = null;
      target.barChart = null;
      target.list_recycler = null;
      target.total_ll = null;

      target.left_tv_data= null;
      target.rigth_tv_data= null;

      // Dropping the reference releases the activity and arms the check above for any later call.
      this.target = null;
    }
  }
}
