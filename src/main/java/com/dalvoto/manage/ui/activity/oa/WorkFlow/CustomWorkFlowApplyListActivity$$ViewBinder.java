/*
 * Connects the seven view fields of CustomWorkFlowApplyListActivity to views found in the source
 * by resource id, and clears them again on unbind. bind passes the work to InnerUnbinder. Its
 * constructor does the lookups and keeps the target, so that unbind can null the same fields
 * exactly once.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class CustomWorkFlowApplyListActivity$$ViewBinder<T extends CustomWorkFlowApplyListActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new InnerUnbinder, and the caller must keep it to undo this binding
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomWorkFlowApplyListActivity>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an exception when the id is absent from source or the
      // view is not of the given class, and the quoted text names the field in that message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // The id names here do not follow the field names, so a layout change must keep
      // performance_list_recycler and performance_mSwipeRefreshLayout.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is set to null below, a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.common_double_top_ll = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      this.target = null;
    }
  }
}
