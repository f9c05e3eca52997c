/*
 * Binds four views of the work summary detail page onto the activity's fields and clears them
 * again. bind creates an InnerUnbinder, and its constructor looks up each view in source by id.
 * Its unbind sets the same four fields to null once; a second call throws.
 */
package com.dalvoto.manage.ui.activity.hr.summary;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.sackcentury.shinebuttonlib.ShineButton;

public class WorkSummaryDetailActivity$$ViewBinder<T extends WorkSummaryDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The bindings happen inside the constructor, so the returned Unbinder already has every view
    // assigned.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkSummaryDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.shineButton = finder.findRequiredViewAsType(source, R.id.shineButton, "field 'shineButton'", ShineButton.class);
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice. target is nulled at the end, so a repeated call lands
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.shineButton = null;
      target.view = null;

      this.target = null;
    }
  }
}
