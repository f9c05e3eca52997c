/*
 * ButterKnife view binder for getResumeDetial. The InnerUnbinder constructor fills the
 * recruitType_tv and isStudyAbroad_tv fields from views of the same ids. unbind sets both fields
 * back to null and releases the target, so each binding can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class getResumeDetial$$ViewBinder<T extends getResumeDetial> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends getResumeDetial> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both views are required; each description string names its field in the failure message if
      // a lookup fails.
      target.recruitType_tv = finder.findRequiredViewAsType(source, R.id.recruitType_tv, "field 'recruitType_tv'", TextView.class);
      target.isStudyAbroad_tv = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_tv, "field 'isStudyAbroad_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recruitType_tv = null;
      target.isStudyAbroad_tv = null;

      this.target = null;
    }
  }
}
