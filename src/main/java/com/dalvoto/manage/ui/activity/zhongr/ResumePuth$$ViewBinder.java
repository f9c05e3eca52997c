/*
 * Binds the views of a ResumePuth screen to its fields, and clears them again. bind returns an
 * InnerUnbinder whose constructor finds each view by resource id in the source and assigns it to
 * the target's field, using ButterKnife's required lookup, which fails on an absent or mistyped
 * view. unbind sets the same fields to null. The unbinder holds the target between these calls, so
 * clearing can happen only once.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class ResumePuth$$ViewBinder<T extends ResumePuth> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The constructor performs every lookup, so the fields are populated by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ResumePuth> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks that the bindings are already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      // layout_info must exist in the layout even though the screen hides it, because a missing
      // required view makes binding fail.
      target.layout_info = finder.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewItemGroup.class);
      target.deptNeme_layout = finder.findRequiredViewAsType(source, R.id.deptNeme_layout, "field 'deptNeme_layout'", TextViewItemGroup.class);
      target.mail_layout = finder.findRequiredViewAsType(source, R.id.mail_layout, "field 'mail_layout'", TextViewItemGroup.class);
      target.subject_layout = finder.findRequiredViewAsType(source, R.id.subject_layout, "field 'subject_layout'", TextViewItemGroup.class);
      target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewItemGroup.class);
      target.month_pay_layout = finder.findRequiredViewAsType(source, R.id.month_pay_layout, "field 'month_pay_layout'", TextViewItemGroup.class);
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      // The submit field maps to the id work_feedback_submit_btn, so the layout must carry that
      // id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice fails here instead of clearing fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.layout_info = null;
      target.title_tv = null;
      target.person_layout = null;
      target.phone_layout = null;
      target.deptNeme_layout = null;
      target.mail_layout = null;
      target.subject_layout = null;
      target.school_layout = null;
      target.month_pay_layout = null;
      target.radio_item = null;
      target.remark_layout = null;
      target.submit_btn = null;

      // Releasing the target stops the unbinder from keeping the activity reachable.
      this.target = null;
    }
  }
}
