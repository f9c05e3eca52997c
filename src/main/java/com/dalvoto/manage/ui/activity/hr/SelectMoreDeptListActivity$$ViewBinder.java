/*
 * Binds six views of the department picker screen into the activity's package-visible fields, and
 * clears them again. bind creates an InnerUnbinder, whose constructor looks up each view by id
 * through the Finder and casts it to the field's type. unbind nulls the same fields and drops its
 * target reference, so it works only once.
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

public class SelectMoreDeptListActivity$$ViewBinder<T extends SelectMoreDeptListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The source is handed to the Finder unchanged, so the same binder serves whatever root the
    // caller binds against.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectMoreDeptListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to tell that the bindings
     * are already gone.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the field name is passed for the error message, so a layout
      // lacking any of these ids fails at bind time instead of leaving a null field.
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
      // A second unbind finds target already null and throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the six fields set in the constructor are cleared; the activity's other views are
      // untouched.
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
