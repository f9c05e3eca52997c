/*
 * Connects the activity's five view fields to the views in its layout by id, and later clears
 * them. bind creates an InnerUnbinder, whose constructor looks up each view through the Finder in
 * the given source and assigns it to the target. unbind nulls those same fields and drops the
 * target, so it can succeed only once.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class TripPaidStatisticsDetailListActivity$$ViewBinder<T extends TripPaidStatisticsDetailListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends TripPaidStatisticsDetailListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each string names the field for the lookup's error message; the RecyclerView and refresh
      // layout are found under ids that differ from their field names.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.total_reimbursement_tv = finder.findRequiredViewAsType(source, R.id.total_reimbursement_tv, "field 'total_reimbursement_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.total_reimbursement_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      this.target = null;
    }
  }
}
