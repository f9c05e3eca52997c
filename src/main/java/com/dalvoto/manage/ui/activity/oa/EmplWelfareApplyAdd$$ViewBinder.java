/*
 * Binds the views of an EmplWelfareApplyAdd into its fields, and clears them again. bind returns
 * an InnerUnbinder. Its constructor looks up each required view by id in source through the Finder
 * and assigns it to the matching target field. unbind nulls those same fields and then its own
 * target reference, so each binder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class EmplWelfareApplyAdd$$ViewBinder<T extends EmplWelfareApplyAdd> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens at once in the constructor, so a view that is absent or of the wrong
    // type is reported here, with the quoted field name in the message, rather than later when the
    // field is used.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EmplWelfareApplyAdd> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.totalPrice = finder.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", EditText.class);
      target.cost = finder.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The field submit_btn is bound to R.id.work_feedback_submit_btn, which is the id
      // EmplWelfareApplyAdd switches on in onClick, not an id named after the field.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.totalPrice = null;
      target.cost = null;
      target.common_add_title_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the reference releases the activity and makes the null check above catch any
      // repeated unbind.
      this.target = null;
    }
  }
}
