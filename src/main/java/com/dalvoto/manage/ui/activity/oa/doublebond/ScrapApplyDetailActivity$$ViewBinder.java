/*
 * Binds the scrap-application detail screen's view fields from a layout source and clears them
 * again, through ButterKnife's ViewBinder and Unbinder interfaces. bind hands the work to
 * InnerUnbinder, whose constructor looks up each required view by its R.id, checks its class and
 * assigns it to the matching field of the target activity. unbind later nulls those same fields
 * and drops the target. The two steps must run in that order: a second unbind throws because the
 * stored target is already null.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter accepts the activity or any subclass, so one binder serves both, as long as
 * the subclass keeps the same field names.
 */
public class ScrapApplyDetailActivity$$ViewBinder<T extends ScrapApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No lookup happens here directly; building the InnerUnbinder performs every view lookup and
    // assignment before the Unbinder is returned to the caller.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can reach the same fields later; a non-null target means the
   * bindings are live.
   */
  protected static class InnerUnbinder<T extends ScrapApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Runs the lookups in sequence against the given source. findRequiredViewAsType fails with an
     * exception if an id is absent from the layout or the view is not of the stated class, so a
     * layout edit that removes or retypes one of these views breaks binding here rather than
     * later.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description only feeds the error message when the lookup fails; it has no
      // effect on a successful bind.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.assets_type_layout = finder.findRequiredViewAsType(source, R.id.assets_type_layout, "field 'assets_type_layout'", TextViewDetailItemGroup.class);
      target.assets_no_layout = finder.findRequiredViewAsType(source, R.id.assets_no_layout, "field 'assets_no_layout'", TextViewDetailItemGroup.class);
      target.assets_name_layout = finder.findRequiredViewAsType(source, R.id.assets_name_layout, "field 'assets_name_layout'", TextViewDetailItemGroup.class);
      target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", TextViewDetailItemGroup.class);
      target.deposit_addr_layout = finder.findRequiredViewAsType(source, R.id.deposit_addr_layout, "field 'deposit_addr_layout'", TextViewDetailItemGroup.class);
      target.assets_value_layout = finder.findRequiredViewAsType(source, R.id.assets_value_layout, "field 'assets_value_layout'", TextViewDetailItemGroup.class);
      target.account_value_layout = finder.findRequiredViewAsType(source, R.id.account_value_layout, "field 'account_value_layout'", TextViewDetailItemGroup.class);
      target.plan_use_years_layout = finder.findRequiredViewAsType(source, R.id.plan_use_years_layout, "field 'plan_use_years_layout'", TextViewDetailItemGroup.class);
      target.used_years_layout = finder.findRequiredViewAsType(source, R.id.used_years_layout, "field 'used_years_layout'", TextViewDetailItemGroup.class);
      target.used_depart_layout = finder.findRequiredViewAsType(source, R.id.used_depart_layout, "field 'used_depart_layout'", TextViewDetailItemGroup.class);
      target.isPeriod_layout = finder.findRequiredViewAsType(source, R.id.isPeriod_layout, "field 'isPeriod_layout'", TextViewDetailItemGroup.class);
      // These four fields use TextViewContentDetailItemGroup instead of TextViewDetailItemGroup,
      // so the layout must declare those ids with that widget class or the type check fails.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.scrap_reason_layout = finder.findRequiredViewAsType(source, R.id.scrap_reason_layout, "field 'scrap_reason_layout'", TextViewContentDetailItemGroup.class);
      target.deal_mode_layout = finder.findRequiredViewAsType(source, R.id.deal_mode_layout, "field 'deal_mode_layout'", TextViewContentDetailItemGroup.class);
      target.deal_result_layout = finder.findRequiredViewAsType(source, R.id.deal_result_layout, "field 'deal_result_layout'", TextViewContentDetailItemGroup.class);
      target.plan_income_price_layout = finder.findRequiredViewAsType(source, R.id.plan_income_price_layout, "field 'plan_income_price_layout'", TextViewDetailItemGroup.class);
      target.plan_cost_price_layout = finder.findRequiredViewAsType(source, R.id.plan_cost_price_layout, "field 'plan_cost_price_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // Copied into a local so the null check and the field clearing use one consistent reference.
      T target = this.target;
      // Guards against a second unbind, since the first one sets this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.assets_type_layout = null;
      target.assets_no_layout = null;
      target.assets_name_layout = null;
      target.specs_layout = null;
      target.deposit_addr_layout = null;
      target.assets_value_layout = null;
      target.account_value_layout = null;
      target.plan_use_years_layout = null;
      target.used_years_layout = null;
      target.used_depart_layout = null;
      target.isPeriod_layout = null;
      target.remark_layout = null;
      target.scrap_reason_layout = null;
      target.deal_mode_layout = null;
      target.deal_result_layout = null;
      target.plan_income_price_layout = null;
      target.plan_cost_price_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Releases the activity reference so this unbinder no longer keeps it reachable after
      // unbinding.
      this.target = null;
    }
  }
}
