/*
 * Connects PersonnelPortraitListActivity's title bar, search bar, list and refresh-container
 * fields to its layout, and clears them again. bind builds an InnerUnbinder whose constructor
 * performs every lookup at once. unbind nulls the same eight fields and may be called only once.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class PersonnelPortraitListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PersonnelPortraitListActivity>  implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PersonnelPortraitListActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from source or the view has another class, and it
     * names the field using the quoted text.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // The ids here differ from the field names: mRecyclerView and mSwipeRefreshLayout come from
      // performance_list_recycler and performance_mSwipeRefreshLayout, so renaming those ids in
      // the layout must be mirrored here.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.right_bar_ll = null;
      target.bar_right_tv = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Clearing target after the fields is what arms the guard above for later calls.
      this.target = null;
    }
  }
}
