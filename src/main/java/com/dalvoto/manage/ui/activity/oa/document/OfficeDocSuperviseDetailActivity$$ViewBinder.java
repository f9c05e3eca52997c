/*
 * Connects the supervision detail screen's four view fields to their layout ids and clears them on
 * unbind. The constructor performs every lookup immediately against source. unbind nulls the
 * fields and the target reference, so calling it twice throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeDocSuperviseDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens entirely in the InnerUnbinder constructor, and the returned object is the
    // only handle for releasing the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.office_title_tv = finder.findRequiredViewAsType(source, R.id.office_title_tv, "field 'office_title_tv'", TextView.class);
      // supervise_content_tv receives the indented supervision note once the detail request
      // returns.
      target.supervise_content_tv = finder.findRequiredViewAsType(source, R.id.supervise_content_tv, "field 'supervise_content_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.office_title_tv = null;
      target.supervise_content_tv = null;

      // Nulling target here is what the guard above checks on the next call.
      this.target = null;
    }
  }
}
