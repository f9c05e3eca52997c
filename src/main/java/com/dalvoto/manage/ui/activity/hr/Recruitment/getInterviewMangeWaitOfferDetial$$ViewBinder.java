/*
 * ButterKnife view binder for getInterviewMangeWaitOfferDetial. bind creates an InnerUnbinder,
 * whose constructor fills the screen's single TextView field from
 * item_perinfo_seven_double_right_tv. unbind clears that field and drops the target.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class getInterviewMangeWaitOfferDetial$$ViewBinder<T extends getInterviewMangeWaitOfferDetial> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends getInterviewMangeWaitOfferDetial> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the view is missing or is not a TextView; the quoted text
      // names the field in that error.
      target.item_perinfo_seven_double_right_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_seven_double_right_tv, "field 'item_perinfo_seven_double_right_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.item_perinfo_seven_double_right_tv = null;

      this.target = null;
    }
  }
}
