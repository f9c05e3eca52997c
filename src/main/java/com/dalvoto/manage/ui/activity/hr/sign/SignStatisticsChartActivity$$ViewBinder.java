/*
 * Binds the views of SignStatisticsChartActivity's layout into its package-private fields and
 * later clears them. bind passes the work to InnerUnbinder, whose constructor does every lookup at
 * once against the given source. The returned Unbinder is the only way to undo those bindings. Its
 * unbind may run only once, because it throws after the target has been cleared.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.PieChart;

public class SignStatisticsChartActivity$$ViewBinder<T extends SignStatisticsChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Nothing is cached: each bind call does a fresh set of lookups and returns a separate
    // unbinder tied to that target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SignStatisticsChartActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. A missing id, or a view of another type, makes the Finder fail
      // inside this constructor with the quoted field name in its message, so no unbinder is
      // returned.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      // Field and id names differ here: bottom_bar_ll gets the title_radio_bg_ll view, and further
      // down getTv_header_des_two and tv_header_des_three get the des and phone ids.
      target.bottom_bar_ll = finder.findRequiredViewAsType(source, R.id.title_radio_bg_ll, "field 'bottom_bar_ll'", LinearLayout.class);
      target.right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.list_recycler = finder.findRequiredViewAsType(source, R.id.sign_statistics_list_recycler, "field 'list_recycler'", RecyclerView.class);
      target.mPiechart = finder.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPiechart'", PieChart.class);
      target.default_ll = finder.findRequiredViewAsType(source, R.id.mPieChart_default, "field 'default_ll'", LinearLayout.class);
      target.noheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_ll, "field 'noheader_ll'", LinearLayout.class);
      target.header_date_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_date_ll, "field 'header_date_ll'", LinearLayout.class);
      target.header_date_tv = finder.findRequiredViewAsType(source, R.id.statistic_noheader_date_tv, "field 'header_date_tv'", TextView.class);
      target.haveheader_date_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_ll, "field 'haveheader_date_ll'", LinearLayout.class);
      target.haveheader_date_tv = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_tv, "field 'haveheader_date_tv'", TextView.class);
      target.haveheader_iv = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_iv, "field 'haveheader_iv'", ImageView.class);
      target.haveheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_ll, "field 'haveheader_ll'", LinearLayout.class);
      target.tv_header_userName = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_nike_tv, "field 'tv_header_userName'", TextView.class);
      target.getTv_header_des_two = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_des_tv, "field 'getTv_header_des_two'", TextView.class);
      target.tv_header_des_three = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_phone_tv, "field 'tv_header_des_three'", TextView.class);
      // Bound as a plain View with no type check, because the field is declared as View.
      target.view_empty_dit = finder.findRequiredView(source, R.id.view_empty_dit, "field 'view_empty_dit'");
    }

    @Override
    public void unbind() {
      // A second unbind reaches this check with target already null and throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.bottom_bar_ll = null;
      target.right_tv = null;
      target.title_tv = null;
      target.list_recycler = null;
      target.mPiechart = null;
      target.default_ll = null;
      target.noheader_ll = null;
      target.header_date_ll = null;
      target.header_date_tv = null;
      target.haveheader_date_ll = null;
      target.haveheader_date_tv = null;
      target.haveheader_iv = null;
      target.haveheader_ll = null;
      target.tv_header_userName = null;
      target.getTv_header_des_two = null;
      target.tv_header_des_three = null;
      target.view_empty_dit = null;

      // Dropping the reference last releases the activity and arms the check above for any later
      // call.
      target = null;
    }
  }
}
