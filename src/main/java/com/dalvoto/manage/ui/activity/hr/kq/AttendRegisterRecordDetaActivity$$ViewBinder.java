/*
 * Binds the activity's view fields to views looked up by resource id, and later clears them. bind
 * hands the work to an InnerUnbinder whose constructor does every lookup at once, so the target's
 * fields are filled as soon as bind returns. unbind nulls the same eighteen fields and then drops
 * the unbinder's own reference to the target. Because of that, each unbinder can be unbound only
 * once.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

/**
 * The type parameter is bounded by the activity class, so the binder can also serve subclasses;
 * every field is assigned through T.
 */
public class AttendRegisterRecordDetaActivity$$ViewBinder<T extends AttendRegisterRecordDetaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // source is passed through unchanged and is the object the finder searches for each id.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AttendRegisterRecordDetaActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call looks up the id in source and casts the view to the given
     * class. The quoted field name is used in the error message when the view is missing or has
     * the wrong type, so a layout lacking any of these ids fails here rather than later.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.state_ll = finder.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
      target.common_double_bottom_ll = finder.findRequiredViewAsType(source, R.id.common_double_bottom_ll, "field 'common_double_bottom_ll'", LinearLayout.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      target.info_layout = finder.findRequiredViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
      target.item_one_tv = finder.findRequiredViewAsType(source, R.id.item_one_tv, "field 'item_one_tv'", TextView.class);
      target.item_two_tv = finder.findRequiredViewAsType(source, R.id.item_two_tv, "field 'item_two_tv'", TextView.class);
      target.select_ll = finder.findRequiredViewAsType(source, R.id.select_ll, "field 'select_ll'", LinearLayout.class);
      target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
      target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
      target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
      target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
      // The last two fields are not named after their ids: mRecyclerView comes from
      // performance_list_recycler and mSwipeRefreshLayout from performance_mSwipeRefreshLayout.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    /**
     * Nulls every field set in the constructor so the activity stops holding its views. A second
     * call finds target already null and throws.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.left_bar_ll = null;
      target.title_tv = null;
      target.right_bar_ll = null;
      target.bar_right_tv = null;
      target.state_ll = null;
      target.common_double_bottom_ll = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.info_layout = null;
      target.item_one_tv = null;
      target.item_two_tv = null;
      target.select_ll = null;
      target.start_ll = null;
      target.start_tv = null;
      target.end_ll = null;
      target.end_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Clearing the unbinder's own reference is what makes a repeat call fail at the null check,
      // and it also releases the activity.
      this.target = null;
    }
  }
}
