/*
 * Binds eight views of a PositionRequireListActivity layout into that activity's fields, and
 * clears them again. bind wraps the target in an InnerUnbinder whose constructor looks up each
 * view id through the Finder on the given source and casts it to the field's type. A missing or
 * mistyped view fails there. unbind nulls the same eight fields and drops its target reference, so
 * one unbinder serves exactly one bind.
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

/**
 * T is bounded to PositionRequireListActivity so that the package-visible view fields can be
 * assigned directly.
 */
public class PositionRequireListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionRequireListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder that holds the target, so a second bind yields an
    // independent unbinder rather than reusing the first.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionRequireListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string is used only to name the field in the failure message when the view
      // is absent or of another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // Field and id names differ here: mRecyclerView comes from performance_list_recycler and
      // mSwipeRefreshLayout from performance_mSwipeRefreshLayout.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one cleared target, so callers must pair each
      // bind with at most one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.bar_right_tv = null;
      target.title_tv = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Dropping the reference lets the activity be collected, and it arms the already-cleared
      // check above.
      this.target = null;
    }
  }
}
