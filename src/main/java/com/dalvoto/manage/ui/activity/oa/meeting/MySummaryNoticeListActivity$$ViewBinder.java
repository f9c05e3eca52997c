/*
 * Implements the view-binding interface for the notice-list activity. bind creates an
 * InnerUnbinder, whose constructor looks up nine views in the source by resource id and writes
 * each into the matching field of the target. unbind later sets the same nine fields back to null.
 * Some field names differ from their ids: keyName_et is bound from common_double_bottom_key_et,
 * and mRecyclerView from performance_list_recycler.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class MySummaryNoticeListActivity$$ViewBinder<T extends MySummaryNoticeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so the target's fields are filled by the
    // time this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target so unbind can clear its fields; a null target marks bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MySummaryNoticeListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The required lookup fails at bind time if the id is absent or the view is not a
      // LinearLayout; the quoted string names the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.keyName_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.common_double_top_ll = null;
      target.bar_right_tv = null;
      target.title_tv = null;
      target.keyName_et = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.common_double_bottom_search_tv = null;

      // Dropping the reference lets the activity be collected and arms the check above.
      this.target = null;
    }
  }
}
