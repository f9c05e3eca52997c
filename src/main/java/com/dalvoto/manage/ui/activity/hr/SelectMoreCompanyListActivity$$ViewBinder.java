/*
 * Binds six footer and select-all views of the company picker by resource id into the activity's
 * fields, and clears them again on unbind. bind returns an InnerUnbinder that keeps the target;
 * its constructor does every lookup, and unbind nulls the same six fields and then drops the
 * target.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SelectMoreCompanyListActivity$$ViewBinder<T extends SelectMoreCompanyListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectMoreCompanyListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the inflated layout lacks the id, Butter Knife throws at bind
      // time. The quoted field name is only used in that error message.
      target.select_empl_all_ll = finder.findRequiredViewAsType(source, R.id.select_empl_all_ll, "field 'select_empl_all_ll'", LinearLayout.class);
      target.select_empl_all_iv = finder.findRequiredViewAsType(source, R.id.select_empl_all_iv, "field 'select_empl_all_iv'", ImageView.class);
      target.select_empl_list_ll = finder.findRequiredViewAsType(source, R.id.select_empl_list_ll, "field 'select_empl_list_ll'", LinearLayout.class);
      target.selected_list = finder.findRequiredViewAsType(source, R.id.selected_list, "field 'selected_list'", TextView.class);
      target.selected_empls_tv = finder.findRequiredViewAsType(source, R.id.selected_empls_tv, "field 'selected_empls_tv'", TextView.class);
      target.select_empl_sumit_btn = finder.findRequiredViewAsType(source, R.id.select_empl_sumit_btn, "field 'select_empl_sumit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second unbind reaches this guard and throws
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.select_empl_all_ll = null;
      target.select_empl_all_iv = null;
      target.select_empl_list_ll = null;
      target.selected_list = null;
      target.selected_empls_tv = null;
      target.select_empl_sumit_btn = null;

      this.target = null;
    }
  }
}
