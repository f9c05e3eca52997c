/*
 * Binds six views of the action-task detail layout into the activity's fields, including the
 * right-hand menu container and its icon, and clears them on unbind. bind returns an InnerUnbinder
 * whose constructor performs every lookup. unbind nulls those fields and the stored target, so it
 * can run only once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class ActionTaskListDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.ActionTaskListDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.ActionTaskListDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // right_bar_ll and button_menu are required lookups even though the activity shows them only
      // for task type 3, so the layout must contain both.
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // mRecyclerView and mSwipeRefreshLayout come from the performance_* ids, not from ids that
      // match the field names.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws here, because the target is set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.left_bar_ll = null;
      target.title_tv = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      this.target = null;
    }
  }
}
