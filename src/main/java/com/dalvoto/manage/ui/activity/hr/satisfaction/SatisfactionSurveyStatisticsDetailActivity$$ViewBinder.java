/*
 * Binds the statistics activity's view fields to views looked up by resource id, and clears them
 * again. `bind` hands the work to an `InnerUnbinder`, whose constructor does every lookup, so the
 * activity's fields are set as soon as `bind` returns. A later `unbind` sets the same eight fields
 * back to null and then drops its own target, so the bindings can be released only once.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SatisfactionSurveyStatisticsDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.satisfaction.SatisfactionSurveyStatisticsDetailActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The `Unbinder` that comes back keeps the target, so the same object can later clear what it
    // set.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.satisfaction.SatisfactionSurveyStatisticsDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails at bind time if the layout has no view with that id or the view
      // has another class. The quoted field name goes into that error message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.feedback_personnel = finder.findRequiredViewAsType(source, R.id.feedback_personnel, "field 'feedback_personnel'", TextView.class);
      target.tv_questionnaireName = finder.findRequiredViewAsType(source, R.id.tv_questionnaireName, "field 'tv_questionnaireName'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.btn_submit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
      // This id is resolved from the `com.yc.m3u8` resource class rather than the app's own `R`.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
      // `view_empty` is looked up as a plain `View` under the id `empty`, with no type check.
      target.view_empty = finder.findRequiredView(source, R.id.empty, "field 'view_empty'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means `unbind` already ran, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.feedback_personnel = null;
      target.tv_questionnaireName = null;
      target.recyclerView = null;
      target.btn_submit = null;
      target.scrollView = null;
      target.view_empty = null;

      // Dropping the target here is what makes any later `unbind` call fail the check above.
      this.target = null;
    }
  }
}
