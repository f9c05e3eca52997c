/*
 * Binds the twelve views that BigDataCoreValueDetailActivity uses (title bar, three filter cells
 * with their labels, a search box with its button, and a list inside a refresh layout) into the
 * activity's fields. Each one is looked up as required, so a layout without one of these ids, or
 * with a view of another type, fails while binding. unbind nulls the same fields in the same order
 * and then drops its reference to the activity.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class BigDataCoreValueDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.BigData.BigDataCoreValueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.BigData.BigDataCoreValueDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call names the target field in its message, so a lookup failure points at the field
      // that could not be filled.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // The three top cells are the click targets for the filters, and the matching text views
      // below hold the values that the activity reads back when it builds its request URL.
      target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
      target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
      target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
      target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
      target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
      target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // The id here differs from the field name; the list comes from performance_list_recycler in
      // the layout.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      // The refresh layout is looked up as the project's AutoSwipeRefreshLayout type, not the
      // framework base class.
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind; after the first call target is null.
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

      // Dropping the reference also lets the activity be collected once unbound.
      this.target = null;
    }
  }
}
