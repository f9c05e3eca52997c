/*
 * Binds four views of the 360 assessment detail screen onto that activity's package-visible
 * fields. bind returns an InnerUnbinder whose constructor looks up each view by resource id and
 * stores it on the target. unbind later sets those same four fields, and the held target
 * reference, back to null.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class Perfromance360Detial$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance360.Perfromance360Detial> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance360.Perfromance360Detial> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name passed with each lookup is the label Butter Knife puts in its error
      // when a required view is missing or has the wrong type.
      target.item_detail_four_ll = finder.findRequiredViewAsType(source, R.id.item_detail_four_ll, "field 'item_detail_four_ll'", LinearLayout.class);
      target.item_bottom_ll = finder.findRequiredViewAsType(source, R.id.item_bottom_ll, "field 'item_bottom_ll'", LinearLayout.class);
      target.check_type_tv = finder.findRequiredViewAsType(source, R.id.check_type_tv, "field 'check_type_tv'", TextView.class);
      target.check_stage_tv = finder.findRequiredViewAsType(source, R.id.check_stage_tv, "field 'check_stage_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind clears the held target, so a second call throws here instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.item_detail_four_ll = null;
      target.item_bottom_ll = null;
      target.check_type_tv = null;
      target.check_stage_tv = null;

      this.target = null;
    }
  }
}
