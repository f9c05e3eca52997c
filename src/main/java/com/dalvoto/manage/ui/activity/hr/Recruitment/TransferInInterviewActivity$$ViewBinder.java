/*
 * Connects TransferInInterviewActivity's view fields to its layout views and clears them again.
 * bind builds an InnerUnbinder whose constructor finds each required view by id, casts it to the
 * stated class, and stores it in the matching activity field. unbind nulls those same fields and
 * drops the target. The fields are usable only after binding, and unbind works only once.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class TransferInInterviewActivity$$ViewBinder<T extends TransferInInterviewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is already bound, since all lookups run in its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TransferInInterviewActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if source lacks a view with that id or holds one of another class. The
      // quoted name is used only in that error message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.name_tv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
      target.phone_tv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
      target.interview_dept_tv = finder.findRequiredViewAsType(source, R.id.interview_dept_tv, "field 'interview_dept_tv'", TextView.class);
      target.interview_post_tv = finder.findRequiredViewAsType(source, R.id.interview_post_tv, "field 'interview_post_tv'", TextView.class);
      target.interview_time_tv = finder.findRequiredViewAsType(source, R.id.interview_time_tv, "field 'interview_time_tv'", TextView.class);
      target.interview_type_tv = finder.findRequiredViewAsType(source, R.id.interview_type_tv, "field 'interview_type_tv'", TextView.class);
      target.interview_address_et = finder.findRequiredViewAsType(source, R.id.interview_address_et, "field 'interview_address_et'", EditText.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // submit_btn is bound from the id work_feedback_submit_btn, which is also the id the
      // activity's click switch tests for submit.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Reached on a repeated call, because the first call ended by nulling target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.name_tv = null;
      target.phone_tv = null;
      target.interview_dept_tv = null;
      target.interview_post_tv = null;
      target.interview_time_tv = null;
      target.interview_type_tv = null;
      target.interview_address_et = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
