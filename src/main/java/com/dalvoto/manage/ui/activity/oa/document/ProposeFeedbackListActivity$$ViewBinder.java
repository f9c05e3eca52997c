/*
 * Finds the five views of the feedback list screen by resource id and stores them in
 * ProposeFeedbackListActivity's fields, cast to each widget type. unbind nulls the same fields. A
 * second unbind on the same instance throws, because the target is already cleared.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class ProposeFeedbackListActivity$$ViewBinder<T extends ProposeFeedbackListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProposeFeedbackListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.deal_with_content_tv = finder.findRequiredViewAsType(source, R.id.deal_with_content_tv, "field 'deal_with_content_tv'", TextView.class);
      // mRecyclerView is found under the id performance_list_recycler, so that id must exist in
      // the bound layout.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.bar_right_tv = null;
      target.deal_with_content_tv = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
