/*
 * Copies this activity's bound views out of the layout into its fields, and later releases them.
 * bind creates an InnerUnbinder, whose constructor does all the lookups at once, and unbind sets
 * the same fields back to null. Calls must come in that order, because unbind throws once the
 * bindings have been cleared.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DepartActionTaskListActivity$$ViewBinder<T extends DepartActionTaskListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call returns its own unbinder, so views bound here are released only through the
    // object returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DepartActionTaskListActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one, so a layout missing any of these ids fails during binding.
     * The quoted field name only describes that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.state_ll = finder.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
      target.state_tv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
      target.condition_title_tv = finder.findRequiredViewAsType(source, R.id.condition_title_tv, "field 'condition_title_tv'", TextView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // The list and refresh views come from the performance_* ids, not from ids matching their
      // field names, so a changed layout must keep those ids.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is cleared at the end, a second unbind throws here instead of nulling the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.state_ll = null;
      target.state_tv = null;
      target.condition_title_tv = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Dropping the reference stops this unbinder from keeping the activity alive after
      // unbinding.
      this.target = null;
    }
  }
}
