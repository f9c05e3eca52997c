/*
 * Binds the nine views of the entry notice details screen to the activity's fields and clears them
 * again. bind hands the target, finder and source to InnerUnbinder. Its constructor looks up each
 * view by resource id and casts it to the field's type. The returned Unbinder later nulls every
 * field, so binding must come before any field is used and unbind may run once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class EntryNoticeDetailsActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.Recruitment.EntryNoticeDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target means unbind has already run.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.Recruitment.EntryNoticeDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of the wrong class throws, and the
      // quoted name identifies the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.full_name_tv = finder.findRequiredViewAsType(source, R.id.full_name_tv, "field 'full_name_tv'", TextView.class);
      target.full_dept_tv = finder.findRequiredViewAsType(source, R.id.full_dept_tv, "field 'full_dept_tv'", TextView.class);
      target.position_tv = finder.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
      target.entry_time_tv = finder.findRequiredViewAsType(source, R.id.entry_time_tv, "field 'entry_time_tv'", TextView.class);
      target.entry_claim_tv = finder.findRequiredViewAsType(source, R.id.entry_claim_tv, "field 'entry_claim_tv'", TextView.class);
      target.company_address_tv = finder.findRequiredViewAsType(source, R.id.company_address_tv, "field 'company_address_tv'", TextView.class);
      target.send_people_tv = finder.findRequiredViewAsType(source, R.id.send_people_tv, "field 'send_people_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.full_name_tv = null;
      target.full_dept_tv = null;
      target.position_tv = null;
      target.entry_time_tv = null;
      target.entry_claim_tv = null;
      target.company_address_tv = null;
      target.send_people_tv = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
