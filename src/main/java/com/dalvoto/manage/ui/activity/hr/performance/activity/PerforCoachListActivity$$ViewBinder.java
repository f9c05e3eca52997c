/*
 * Finds nine required views in a PerforCoachListActivity's layout, stores each in the activity's
 * matching field, and sets those fields back to null on unbind. bind creates an InnerUnbinder, and
 * its constructor does every lookup at once. The Unbinder it returns keeps the target until unbind
 * has run once.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.view.View;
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
 * Each call to bind makes a new InnerUnbinder, so every binding keeps its own unbind state.
 */
public class PerforCoachListActivity$$ViewBinder<T extends PerforCoachListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PerforCoachListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // If the ID is missing from source, findRequiredView fails and names the quoted field; if
      // the view's type doesn't match the field, castView fails. A layout change that drops or
      // retypes one of these views breaks binding here.
      view = finder.findRequiredView(source, R.id.left_bar_ll, "field 'left_bar_ll'");
      target.left_bar_ll = finder.castView(view, R.id.left_bar_ll, "field 'left_bar_ll'");
      view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
      target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
      view = finder.findRequiredView(source, R.id.state_ll, "field 'state_ll'");
      target.state_ll = finder.castView(view, R.id.state_ll, "field 'state_ll'");
      view = finder.findRequiredView(source, R.id.state_tv, "field 'state_tv'");
      target.state_tv = finder.castView(view, R.id.state_tv, "field 'state_tv'");
      view = finder.findRequiredView(source, R.id.condition_title_tv, "field 'condition_title_tv'");
      target.condition_title_tv = finder.castView(view, R.id.condition_title_tv, "field 'condition_title_tv'");
      view = finder.findRequiredView(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'");
      target.common_double_bottom_key_et = finder.castView(view, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'");
      view = finder.findRequiredView(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'");
      target.common_double_bottom_search_tv = finder.castView(view, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'");
      // The description string holds the Java field name, mRecyclerView, not the resource ID name,
      // so error messages point at the field.
      view = finder.findRequiredView(source, R.id.performance_list_recycler, "field 'mRecyclerView'");
      target.mRecyclerView = finder.castView(view, R.id.performance_list_recycler, "field 'mRecyclerView'");
      view = finder.findRequiredView(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
      target.mSwipeRefreshLayout = finder.castView(view, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws, because the first call cleared target below.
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

      // Dropping the reference lets the activity be freed, and it marks this binder as used for
      // the check above.
      this.target = null;
    }
  }
}
