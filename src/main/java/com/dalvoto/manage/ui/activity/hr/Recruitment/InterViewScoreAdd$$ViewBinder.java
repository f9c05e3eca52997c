/*
 * Assigns the four TextView fields of InterViewScoreAdd for ButterKnife. bind returns an
 * InnerUnbinder whose constructor looks up each view by id in the source and stores it on the
 * target. unbind later nulls those fields and drops the target.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class InterViewScoreAdd$$ViewBinder<T extends InterViewScoreAdd> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InterViewScoreAdd> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted string names the field in that failure.
      target.full_name_tv = finder.findRequiredViewAsType(source, R.id.full_name_tv, "field 'full_name_tv'", TextView.class);
      target.full_dept_tv = finder.findRequiredViewAsType(source, R.id.full_dept_tv, "field 'full_dept_tv'", TextView.class);
      target.full_position_tv = finder.findRequiredViewAsType(source, R.id.full_position_tv, "field 'full_position_tv'", TextView.class);
      target.interview_type_tv = finder.findRequiredViewAsType(source, R.id.interview_type_tv, "field 'interview_type_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.full_name_tv = null;
      target.full_dept_tv = null;
      target.full_position_tv = null;
      target.interview_type_tv = null;

      this.target = null;
    }
  }
}
