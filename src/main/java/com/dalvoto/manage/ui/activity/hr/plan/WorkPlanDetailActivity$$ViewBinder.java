/*
 * Fills nine view fields of a WorkPlanDetailActivity from its layout and clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up each view by resource id through the Finder
 * and assigns it to the matching field. unbind later sets those same fields to null. Binding must
 * come before any use of the fields, and unbind may run only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.sackcentury.shinebuttonlib.ShineButton;

/**
 * Holds no state of its own, so each call to bind returns a fresh unbinder tied to that one
 * target.
 */
public class WorkPlanDetailActivity$$ViewBinder<T extends WorkPlanDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target so unbind can reach the same fields. A null target marks the bindings
   * as already cleared.
   */
  protected static class InnerUnbinder<T extends WorkPlanDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a missing id fails here, with the quoted field name in the
     * error, instead of leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.related_plan_detail_ll = finder.findRequiredViewAsType(source, R.id.related_plan_detail_ll, "field 'related_plan_detail_ll'", LinearLayout.class);
      target.plan_content_ll = finder.findRequiredViewAsType(source, R.id.plan_content_ll, "field 'plan_content_ll'", LinearLayout.class);
      target.plan_title_tv = finder.findRequiredViewAsType(source, R.id.plan_title_tv, "field 'plan_title_tv'", TextView.class);
      target.plan_cycle_tv = finder.findRequiredViewAsType(source, R.id.plan_cycle_tv, "field 'plan_cycle_tv'", TextView.class);
      target.plan_content_tv = finder.findRequiredViewAsType(source, R.id.plan_content_tv, "field 'plan_content_tv'", TextView.class);
      target.bottom_button_ll = finder.findRequiredViewAsType(source, R.id.bottom_button_ll, "field 'bottom_button_ll'", LinearLayout.class);
      // The view field is declared as a plain View, so this lookup has no type cast.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.feedback_time_tv = finder.findRequiredViewAsType(source, R.id.feedback_time_tv, "field 'feedback_time_tv'", TextView.class);
      target.shineButton = finder.findRequiredViewAsType(source, R.id.shineButton, "field 'shineButton'", ShineButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.related_plan_detail_ll = null;
      target.plan_content_ll = null;
      target.plan_title_tv = null;
      target.plan_cycle_tv = null;
      target.plan_content_tv = null;
      target.bottom_button_ll = null;
      target.view = null;
      target.feedback_time_tv = null;
      target.shineButton = null;

      // Dropping the target reference is what makes a later unbind call fail.
      this.target = null;
    }
  }
}
