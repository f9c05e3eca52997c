/*
 * Wires the detail activity's view fields to views looked up by resource id, and clears them again
 * later. bind hands the finder, activity and source to InnerUnbinder, whose constructor looks up
 * nine views, casts each to its expected type and stores it on the activity. unbind nulls those
 * same fields and then drops its own reference to the activity, so each binding can be released
 * only once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class TalentScratchableLatexDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.inventory.TalentScratchableLatexDetailActivity> implements ViewBinder<T> {
  /**
   * The returned unbinder is the only handle for releasing these views, so the caller must keep it
   * until the views are no longer needed.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.inventory.TalentScratchableLatexDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup here is required, and the quoted description names the field in the error
     * raised when the id is missing or the view has a different type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // These two fields are filled from ids whose names do not match the field names, so renaming
      // a layout id means editing this line as well.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.right_bar_ll = null;
      target.bar_right_tv = null;
      target.common_double_top_ll = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Clearing target last turns it into the marker that the null check above relies on.
      this.target = null;
    }
  }
}
