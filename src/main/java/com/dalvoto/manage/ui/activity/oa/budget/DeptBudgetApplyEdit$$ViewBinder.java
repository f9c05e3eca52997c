/*
 * Binds the views that the budget edit screen uses and later clears them. bind returns an
 * InnerUnbinder whose constructor looks up each view by id in source, checks its type and assigns
 * it to the target's field; a missing view or wrong type makes the lookup fail. unbind nulls those
 * same fields and drops the target, so it can run only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class DeptBudgetApplyEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.budget.DeptBudgetApplyEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.budget.DeptBudgetApplyEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // The view id taskChild goes into the field mRecyclerView, so the two names differ here.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;

      // Dropping the target makes a second call fail at the check above.
      this.target = null;
    }
  }
}
