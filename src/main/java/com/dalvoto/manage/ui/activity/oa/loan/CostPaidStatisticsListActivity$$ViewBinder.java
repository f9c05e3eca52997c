/*
 * Binds the list activity's view fields to the views with matching resource ids in the given
 * source, and clears them again later. bind creates an InnerUnbinder, whose constructor does every
 * lookup at once through ButterKnife's Finder, passing the id, a field description for error
 * messages and the expected view class. The unbinder keeps the target so that unbind can null each
 * bound field and then drop the target itself.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class CostPaidStatisticsListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.loan.CostPaidStatisticsListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      // The returned object both performs the binding (in its constructor) and later undoes it.
      return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.loan.CostPaidStatisticsListActivity> implements Unbinder {
      protected T target;

      /**
       * Each lookup is required, so a missing id or a view of another class makes
       * findRequiredViewAsType fail and the quoted field name appears in its message.
       */
      protected InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
        target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
        target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
        target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
        target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
        target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
        target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
        target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
        target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
        target.total_cost_paid_tv = finder.findRequiredViewAsType(source, R.id.total_cost_paid_tv, "field 'total_cost_paid_tv'", TextView.class);
        // The resource ids here differ from the field names (performance_list_recycler to
        // mRecyclerView, and performance_mSwipeRefreshLayout on the next line), so renaming a
        // layout id means changing the annotation on the field, not the field name.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
      }

      @Override
      public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, because the last step below clears
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.left_bar_ll = null;
        target.title_tv = null;
        target.common_double_top_left_ll = null;
        target.common_double_top_center_ll = null;
        target.common_double_top_right_ll = null;
        target.common_double_top_left_tv = null;
        target.common_double_top_center_tv = null;
        target.common_double_top_right_tv = null;
        target.common_double_bottom_key_et = null;
        target.common_double_bottom_search_tv = null;
        target.total_cost_paid_tv = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        // Dropping the reference lets the activity be collected even if this unbinder is still
        // held somewhere.
        this.target = null;
      }
    }
  }
