/*
 * Binds the task breakdown screen's title bar, list and refresh layout into the activity's fields
 * by resource ID and class, and clears all four in unbind. Binding must happen before any field is
 * used, and unbinding twice throws.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class EmplPlanRateListDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.EmplPlanRateListDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the activity until unbind; null afterwards signals that the bindings were cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.EmplPlanRateListDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // These field names differ from their IDs, so the layout must keep exactly these two IDs.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Releases the activity and makes any later unbind throw.
      this.target = null;
    }
  }
}
