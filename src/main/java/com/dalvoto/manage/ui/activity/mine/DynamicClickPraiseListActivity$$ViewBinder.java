/*
 * Wires five views of the praise-list screen into fields of the target activity, and later clears
 * them. bind creates an InnerUnbinder, and its constructor does every lookup at once. The returned
 * Unbinder is what the caller keeps to undo the binding.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DynamicClickPraiseListActivity$$ViewBinder<T extends DynamicClickPraiseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DynamicClickPraiseListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the id up in source and casts the view to the given class. A
      // missing view or a wrong type throws, and the quoted field name appears in the message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      // Unbind works only once. It nulls each bound field and then its own target, so a second
      // call finds null and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.bar_right_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      this.target = null;
    }
  }
}
