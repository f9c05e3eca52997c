/*
 * Connects ReceiveDraftApplyActivity's view fields to the views of its layout, and later
 * disconnects them. bind creates an InnerUnbinder, whose constructor looks up each view by id
 * through the Finder and assigns it to the matching field. unbind sets the same fields back to
 * null and then drops the target, so it can succeed only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.managezr.R;

/**
 * The type bound T lets this binder serve ReceiveDraftApplyActivity and any subclass, since it
 * only touches fields declared in that class.
 */
public class ReceiveDraftApplyActivity$$ViewBinder<T extends ReceiveDraftApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the views must already exist in
    // source when bind is called. The returned Unbinder is the only handle for clearing them
    // again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReceiveDraftApplyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an id is absent or the view has another class; the
      // quoted field name is the text used in that error. The order of these lookups has no effect
      // on the result.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.one_et = finder.findRequiredViewAsType(source, R.id.one_et, "field 'one_et'", EditText.class);
      target.two_et = finder.findRequiredViewAsType(source, R.id.two_et, "field 'two_et'", EditText.class);
      target.one_tv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
      target.two_tv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
      target.three_tv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
      target.four_tv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'four_tv'", TextView.class);
      target.five_tv = finder.findRequiredViewAsType(source, R.id.five_tv, "field 'five_tv'", TextView.class);
      target.selecterLayout = finder.findRequiredViewAsType(source, R.id.selecterLayout, "field 'selecterLayout'", LabelLayout.class);
      target.selecterUserLayout = finder.findRequiredViewAsType(source, R.id.selecterUserLayout, "field 'selecterUserLayout'", LabelLayout.class);
      target.draft_dept_tv = finder.findRequiredViewAsType(source, R.id.draft_dept_tv, "field 'draft_dept_tv'", LinearLayout.class);
      target.receive_cc_tv = finder.findRequiredViewAsType(source, R.id.receive_cc_tv, "field 'receive_cc_tv'", LinearLayout.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The button is looked up by id work_feedback_submit_btn but stored in field submit_btn,
      // matching the @BindView on that field in the activity.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind finds target already null and throws instead of clearing anything
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views the activity holds; each of the fields assigned in
      // the constructor is cleared here.
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.one_et = null;
      target.two_et = null;
      target.one_tv = null;
      target.two_tv = null;
      target.three_tv = null;
      target.four_tv = null;
      target.five_tv = null;
      target.selecterLayout = null;
      target.selecterUserLayout = null;
      target.draft_dept_tv = null;
      target.receive_cc_tv = null;
      target.common_add_title_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the target is what makes a later unbind call fail the null check above.
      this.target = null;
    }
  }
}
