/*
 * Looks up each widget that ExperiencePostListActivity declares as a bound field and assigns it
 * into that activity. It then returns an unbinder that clears those same fields. bind creates an
 * InnerUnbinder, and that constructor does every lookup at once. unbind nulls the fourteen fields
 * and the held target, so it can run only once. The lookup list and the clear list must name the
 * same fields, and each id must exist in the layout with the stated widget type.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class ExperiencePostListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.ExperiencePostListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so by the time bind returns, every
    // field on target is set or a lookup has failed.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.ExperiencePostListActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call resolves the id in source and casts the view to the given
     * class; the quoted field text only describes a failure. The lookups run in order, so a
     * missing or mistyped view stops binding partway and leaves the earlier fields already set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.plan_count_starttime_ll = finder.findRequiredViewAsType(source, R.id.plan_count_starttime_ll, "field 'plan_count_starttime_ll'", LinearLayout.class);
      target.plan_count_endtime_ll = finder.findRequiredViewAsType(source, R.id.plan_count_endtime_ll, "field 'plan_count_endtime_ll'", LinearLayout.class);
      target.plan_count_dept_ll = finder.findRequiredViewAsType(source, R.id.plan_count_dept_ll, "field 'plan_count_dept_ll'", LinearLayout.class);
      target.plan_count_starttime_tv = finder.findRequiredViewAsType(source, R.id.plan_count_starttime_tv, "field 'plan_count_starttime_tv'", TextView.class);
      target.plan_count_endtime_tv = finder.findRequiredViewAsType(source, R.id.plan_count_endtime_tv, "field 'plan_count_endtime_tv'", TextView.class);
      target.plan_count_dept_tv = finder.findRequiredViewAsType(source, R.id.plan_count_dept_tv, "field 'plan_count_dept_tv'", TextView.class);
      target.main_key_et = finder.findRequiredViewAsType(source, R.id.main_key_et, "field 'main_key_et'", EditText.class);
      target.main_search_tv = finder.findRequiredViewAsType(source, R.id.main_search_tv, "field 'main_search_tv'", TextView.class);
      // Here the field names differ from the ids: mRecyclerView and mSwipeRefreshLayout come from
      // the performance_* ids, so renaming either side must keep this pairing.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: a second unbind finds it null and throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.right_bar_ll = null;
      target.bar_right_tv = null;
      target.plan_count_starttime_ll = null;
      target.plan_count_endtime_ll = null;
      target.plan_count_dept_ll = null;
      target.plan_count_starttime_tv = null;
      target.plan_count_endtime_tv = null;
      target.plan_count_dept_tv = null;
      target.main_key_et = null;
      target.main_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Dropping the reference last makes any later unbind fail at the null check above.
      this.target = null;
    }
  }
}
