/*
 * ButterKnife view binder for BusinessDetails. bind creates an InnerUnbinder whose constructor
 * looks up eight views in the source and assigns them to the target's fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the field
 * description string is used in that error. unbind nulls every bound field and then the stored
 * target. Binding has to happen before the fields are used, and unbind may run only once per
 * binding.
 */
package com.dalvoto.manage.ui.activity.oa.business;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class BusinessDetails$$ViewBinder<T extends BusinessDetails> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A new unbinder per call holds that call's target, so each bind is cleared by its own
    // unbinder.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BusinessDetails> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and cast to the field's declared type. The quoted name identifies
      // the field in the error raised when the view is absent.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.bar_left_tv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'bar_left_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and fails instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.bar_left_tv = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // The target reference is cleared last, so the null check above detects repeated calls and
      // the unbinder no longer keeps the target reachable.
      this.target = null;
    }
  }
}
