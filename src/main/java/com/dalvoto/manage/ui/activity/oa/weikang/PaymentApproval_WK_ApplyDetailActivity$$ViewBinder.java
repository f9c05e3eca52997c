/*
 * Connects the payment-approval detail activity to its layout views and later releases them.
 * bind() does no lookup itself: it builds an InnerUnbinder, whose constructor finds each view by
 * resource id in the given source, checks its class and stores it in the matching field of the
 * target activity. unbind() later nulls those same fields and drops the target. The two field
 * lists must match the activity's @BindView fields, in both name and declared type.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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
 * The type parameter bounded by the activity lets any subclass of that activity use the same
 * binder and reach its package-private view fields.
 */
public class PaymentApproval_WK_ApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.weikang.PaymentApproval_WK_ApplyDetailActivity> implements ViewBinder<T> {
  /**
   * All the work happens in the InnerUnbinder constructor. The returned Unbinder is the only
   * handle that can later clear the bindings.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new com.dalvoto.manage.ui.activity.oa.weikang.PaymentApproval_WK_ApplyDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind() knows which fields to clear. A null target marks bindings that
   * have already been released.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.weikang.PaymentApproval_WK_ApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time if the id is missing from the source or the view
      // has another class. The quoted field string is the description used in that failure, so an
      // absent view never turns up later as a silent null.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The requested class must match both the layout's element and the field type. Here it is
      // the custom ImageViewDetailItemGroup, not a plain ImageView.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.paymentStyle_layout = finder.findRequiredViewAsType(source, R.id.paymentStyle_layout, "field 'paymentStyle_layout'", TextViewDetailItemGroup.class);
      target.accountName_layout = finder.findRequiredViewAsType(source, R.id.accountName_layout, "field 'accountName_layout'", TextViewDetailItemGroup.class);
      target.depositBank_layout = finder.findRequiredViewAsType(source, R.id.depositBank_layout, "field 'depositBank_layout'", TextViewDetailItemGroup.class);
      target.account_layout = finder.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", TextViewDetailItemGroup.class);
      target.paymentDate_layout = finder.findRequiredViewAsType(source, R.id.paymentDate_layout, "field 'paymentDate_layout'", TextViewDetailItemGroup.class);
      target.departBudgetTypeName_layout = finder.findRequiredViewAsType(source, R.id.departBudgetTypeName_layout, "field 'departBudgetTypeName_layout'", TextViewDetailItemGroup.class);
      target.monthRemainderPrice_layout = finder.findRequiredViewAsType(source, R.id.monthRemainderPrice_layout, "field 'monthRemainderPrice_layout'", TextViewDetailItemGroup.class);
      target.paymentPrice_layout = finder.findRequiredViewAsType(source, R.id.paymentPrice_layout, "field 'paymentPrice_layout'", TextViewDetailItemGroup.class);
      target.dx_PaymentPrice_layout = finder.findRequiredViewAsType(source, R.id.dx_PaymentPrice_layout, "field 'dx_PaymentPrice_layout'", TextViewDetailItemGroup.class);
      target.billCount_layout = finder.findRequiredViewAsType(source, R.id.billCount_layout, "field 'billCount_layout'", TextViewDetailItemGroup.class);
      target.yearRemainderPrice_layout = finder.findRequiredViewAsType(source, R.id.yearRemainderPrice_layout, "field 'yearRemainderPrice_layout'", TextViewDetailItemGroup.class);
      // This one field uses TextViewContentDetailItemGroup rather than TextViewDetailItemGroup.
      // Changing either the layout element or the activity field means changing this class literal
      // too.
      target.abstract_layout = finder.findRequiredViewAsType(source, R.id.abstract_layout, "field 'abstract_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the activity outlive its view hierarchy without keeping
      // those views reachable.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.paymentStyle_layout = null;
      target.accountName_layout = null;
      target.depositBank_layout = null;
      target.account_layout = null;
      target.paymentDate_layout = null;
      target.departBudgetTypeName_layout = null;
      target.monthRemainderPrice_layout = null;
      target.paymentPrice_layout = null;
      target.dx_PaymentPrice_layout = null;
      target.billCount_layout = null;
      target.yearRemainderPrice_layout = null;
      target.abstract_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // The target is cleared last. Only after all fields are nulled does a further unbind() call
      // hit the exception above.
      this.target = null;
    }
  }
}
