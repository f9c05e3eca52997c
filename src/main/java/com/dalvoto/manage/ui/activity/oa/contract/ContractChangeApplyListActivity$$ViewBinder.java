/*
 * Binds twelve of the activity's view fields from the source by resource id and clears them again
 * on unbind. bind creates an InnerUnbinder, and its constructor does every lookup at once. unbind
 * nulls those same fields and then drops its own target reference.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class ContractChangeApplyListActivity$$ViewBinder<T extends ContractChangeApplyListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs. The null target doubles as the marker that the
   * bindings are already gone.
   */
  protected static class InnerUnbinder<T extends ContractChangeApplyListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view of the wrong type, makes binding fail
      // with the quoted field name in the error text, so layout ids and field types must stay in
      // step with the activity.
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
      // The field name and the layout id differ here: mRecyclerView is filled from
      // performance_list_recycler, and mSwipeRefreshLayout from performance_mSwipeRefreshLayout.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws instead of doing nothing.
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
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Clearing the target last is what makes the check above fire on any later call.
      this.target = null;
    }
  }
}
