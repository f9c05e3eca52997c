/*
 * Binds four TextView fields of MyWagesDetailActivity to views looked up by id with ButterKnife's
 * Finder, and clears them again on unbind. bind returns an InnerUnbinder whose constructor does
 * all four lookups and keeps the target. unbind can then null those fields exactly once; a second
 * call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.wages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MyWagesDetailActivity$$ViewBinder<T extends MyWagesDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyWagesDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, and it
      // uses the quoted description to name the field in the error.
      target.right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
      target.year_tv = finder.findRequiredViewAsType(source, R.id.wages_detail_year_tv, "field 'year_tv'", TextView.class);
      target.emplname_tv = finder.findRequiredViewAsType(source, R.id.wages_detail_emplname_tv, "field 'emplname_tv'", TextView.class);
      target.empl_name_tv = finder.findRequiredViewAsType(source, R.id.empl_name_tv, "field 'empl_name_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.right_tv = null;
      target.year_tv = null;
      target.emplname_tv = null;
      target.empl_name_tv = null;


      // Dropping the target reference is what makes a later unbind call throw.
      this.target = null;
    }
  }
}
