/*
 * Wires the activity's view fields to the views found by resource id. bind hands off to
 * InnerUnbinder. Its constructor looks up each view in source through the Finder and stores it in
 * the matching field of the target. findRequiredViewAsType fails if a view is absent or of the
 * wrong type, so the layout must hold all ten ids. unbind clears the same fields and drops the
 * target, so it may run only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupReturnAuditActivity$$ViewBinder<T extends OfficeSupReturnAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call returns a new unbinder holding its own target reference, and the caller must keep
    // it to undo the binding later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OfficeSupReturnAuditActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string argument is only the description shown in the error message when the lookup
      // fails.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      target.imageView3 = finder.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
      target.imageView4 = finder.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
      target.common_add_bottom_ll = finder.findRequiredViewAsType(source, R.id.common_add_bottom_ll, "field 'common_add_bottom_ll'", LinearLayout.class);
      target.common_add_center_ll = finder.findRequiredViewAsType(source, R.id.common_add_center_ll, "field 'common_add_center_ll'", LinearLayout.class);
      // submit_btn is looked up by work_feedback_submit_btn, which is the id that onClick in the
      // activity switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, after target was nulled at the end of the first, ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.imageView3 = null;
      target.imageView4 = null;
      target.common_add_bottom_ll = null;
      target.common_add_center_ll = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
