/*
 * Binds nine view fields of an ActionPlanListActivity by id and clears them on unbind, using the
 * same pattern as the detail screen's binder. The InnerUnbinder constructor does all lookups at
 * once. unbind nulls each field and then the target, so it can run only once.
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

public class ActionPlanListActivity$$ViewBinder<T extends ActionPlanListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActionPlanListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and throws during binding if the id is absent or the view is of
      // another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.state_ll = finder.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
      target.state_tv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
      target.condition_title_tv = finder.findRequiredViewAsType(source, R.id.condition_title_tv, "field 'condition_title_tv'", TextView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // Here the field names differ from the layout ids. The description string names the field,
      // so a missing performance_list_recycler view is reported as 'mRecyclerView'.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a repeated call throws rather than touching
      // a cleared activity.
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

      // Dropped after the fields are nulled; this null is what the check above detects.
      this.target = null;
    }
  }
}
