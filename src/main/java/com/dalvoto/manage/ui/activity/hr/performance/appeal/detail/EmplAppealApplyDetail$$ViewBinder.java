/*
 * Generated ButterKnife binder for the appeal detail activity. bind creates an InnerUnbinder,
 * which looks up each annotated view in source by id and stores it in the matching field of the
 * target; unbind later nulls the same fields and drops the target. Binding must happen before any
 * of those fields is read, and unbind can run only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.detail;

import com.dalvoto.managezr.R;

public class EmplAppealApplyDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.EmplAppealApplyDetail> implements butterknife.internal.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind; all lookups happen eagerly in the InnerUnbinder constructor,
   * so the returned object already holds a fully bound target.
   */
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can clear exactly the fields set in the constructor; the
   * target reference is the only state and doubles as the bound flag.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.EmplAppealApplyDetail> implements butterknife.Unbinder {
    /**
     * Non-null while bound; set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call looks up one id in source and casts it to the given class,
     * and the quoted field name labels the error if the view is absent or of the wrong type, so
     * binding either fills every field or fails.
     */
    protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // The order of lookups here matches the order of clears in unbind; a field added to one list
      // has to be added to the other.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", android.widget.TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", android.widget.LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", android.widget.LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", android.widget.ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
      target.uname_layout = finder.findRequiredViewAsType(source, R.id.uname_layout, "field 'uname_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
      target.txt_appeal_remark = finder.findRequiredViewAsType(source, R.id.txt_appeal_remark, "field 'txt_appeal_remark'", com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup.class);
      target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", android.widget.LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", android.widget.TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", android.widget.LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", android.widget.Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", android.widget.Button.class);
    }

    /**
     * Clears every view field of the target so the activity no longer holds its views, then
     * forgets the target.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding, so a repeated call fails rather
      // than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.uname_layout = null;
      target.title_layout = null;
      target.dept_layout = null;
      target.time_layout = null;
      target.txt_appeal_remark = null;
      target.txt_remark = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing the reference last marks the binding as released for the check above.
      this.target = null;
    }
  }
}
