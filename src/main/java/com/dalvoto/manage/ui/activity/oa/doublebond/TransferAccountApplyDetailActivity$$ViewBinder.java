/*
 * Connects the detail screen's view fields to the views in its inflated layout. bind passes the
 * finder, target and source to InnerUnbinder, whose constructor looks up eighteen views by
 * resource id and casts each one to its field's type. unbind later sets those same fields to null
 * and drops the target reference. The two lists must stay in step: a field added to only one of
 * them is either never assigned or never released.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type bound limits the binder to the detail activity and its subclasses. It writes the
 * activity's fields directly, which works because they are package-private and this class is in
 * the same package.
 */
public class TransferAccountApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.TransferAccountApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder that does all the lookups at once. The returned Unbinder is
    // the only handle that can later clear these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target only so that unbind can find the fields to clear.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.TransferAccountApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // In ButterKnife, findRequiredViewAsType throws when the id is missing from the source or
      // the view has another type. The quoted field name is used in that error message, so a
      // layout change shows up when the screen is bound, not on a later null access.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_item_type_layout = finder.findRequiredViewAsType(source, R.id.apply_item_type_layout, "field 'apply_item_type_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewDetailItemGroup.class);
      target.apply_price_layout = finder.findRequiredViewAsType(source, R.id.apply_price_layout, "field 'apply_price_layout'", TextViewDetailItemGroup.class);
      target.dx_apply_price_layout = finder.findRequiredViewAsType(source, R.id.dx_apply_price_layout, "field 'dx_apply_price_layout'", TextViewDetailItemGroup.class);
      target.out_bank_account_layout = finder.findRequiredViewAsType(source, R.id.out_bank_account_layout, "field 'out_bank_account_layout'", TextViewDetailItemGroup.class);
      target.in_bank_account_layout = finder.findRequiredViewAsType(source, R.id.in_bank_account_layout, "field 'in_bank_account_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of silently clearing fields on a released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_item_type_layout = null;
      target.remark_layout = null;
      target.apply_price_layout = null;
      target.dx_apply_price_layout = null;
      target.out_bank_account_layout = null;
      target.in_bank_account_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing the reference is what makes the guard above trip on any later call.
      this.target = null;
    }
  }
}
