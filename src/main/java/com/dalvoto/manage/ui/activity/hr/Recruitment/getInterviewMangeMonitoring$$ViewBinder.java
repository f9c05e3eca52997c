/*
 * Binds the activity's four header TextViews by resource id when bind is called, and clears them
 * on unbind. bind passes all the work to InnerUnbinder. Its constructor looks up each required
 * view in the source and casts it to TextView. Its unbind nulls the same fields and then drops the
 * target.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class getInterviewMangeMonitoring$$ViewBinder<T extends getInterviewMangeMonitoring> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends getInterviewMangeMonitoring> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.one_tv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
      target.two_tv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
      target.three_tv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
      target.four_tv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'four_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once. Clearing this.target last is what makes this check work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.one_tv = null;
      target.two_tv = null;
      target.three_tv = null;
      target.four_tv = null;

      this.target = null;
    }
  }
}
