/*
 * Binds the leave-cancel detail screen's view fields to views looked up in a layout source, and
 * clears them again later. bind returns an InnerUnbinder whose constructor finds each required
 * view by resource id, casts it to the field's type and stores it on the target activity. unbind
 * later nulls the same fields and drops the target. The assignment list and the nulling list must
 * stay in step: a field added to only one of them is either never bound or still holds its view
 * after unbind.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded to the activity so the binder can assign the activity's package-private view fields
 * directly from the same package.
 */
public class LeaveCancelDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.LeaveCancelDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Finder and source are used only while the unbinder is being constructed; afterwards the
    // unbinder keeps only the target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.LeaveCancelDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so the layout passed as source must contain every id listed here.
      // The quoted description names the field, so a lookup failure can be reported against it.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header and item rows are custom group widgets, and the class argument decides which
      // type the found view is cast to before it is stored.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.leave_form_layout = finder.findRequiredViewAsType(source, R.id.leave_form_layout, "field 'leave_form_layout'", TextViewDetailItemGroup.class);
      target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewDetailItemGroup.class);
      target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewDetailItemGroup.class);
      target.leave_len_layout = finder.findRequiredViewAsType(source, R.id.leave_len_layout, "field 'leave_len_layout'", TextViewDetailItemGroup.class);
      target.leave_cancel_date_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_date_layout, "field 'leave_cancel_date_layout'", TextViewDetailItemGroup.class);
      target.leave_cancel_days_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_days_layout, "field 'leave_cancel_days_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // Reading the field into a local lets the null check and all the clears below work on the
      // same reference.
      T target = this.target;
      // A second call to unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.leave_form_layout = null;
      target.start_time_layout = null;
      target.end_time_layout = null;
      target.leave_len_layout = null;
      target.leave_cancel_date_layout = null;
      target.leave_cancel_days_layout = null;
      target.reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // The target is cleared last, and this is what makes any later unbind call fail the check
      // above.
      this.target = null;
    }
  }
}
