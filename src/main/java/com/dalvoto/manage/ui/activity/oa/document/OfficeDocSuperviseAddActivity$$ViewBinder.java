/*
 * Connects the add-supervision screen's view fields to the views in its layout, and clears them
 * again later. bind creates an InnerUnbinder, and its constructor looks up each id in source and
 * casts the view to the field's type. unbind nulls the same fields and then its own target
 * reference, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeDocSuperviseAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. findRequiredViewAsType fails instead of leaving a field null,
      // and the quoted string names the field in that failure.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.office_title_tv = finder.findRequiredViewAsType(source, R.id.office_title_tv, "field 'office_title_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The submit button field is bound to the id work_feedback_submit_btn, which is also the id
      // that the activity's onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.office_title_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;

      // Clearing target last is what makes the guard above trip on any repeated unbind call.
      this.target = null;
    }
  }
}
