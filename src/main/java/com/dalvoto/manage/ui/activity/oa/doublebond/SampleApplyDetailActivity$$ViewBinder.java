/*
 * Binds the detail screen's view fields by resource id and clears them again on unbind. bind
 * creates an InnerUnbinder, and its constructor does every lookup, so all nineteen fields are set
 * before bind returns. The returned Unbinder keeps the target until unbind sets each of those
 * fields to null and drops its own reference.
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
 * T is bounded to SampleApplyDetailActivity so its package-private view fields can be assigned
 * directly from this same package.
 */
public class SampleApplyDetailActivity$$ViewBinder<T extends SampleApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups run inside the constructor, so a missing or mistyped view makes bind itself throw
    // and leaves no half-usable Unbinder behind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind uses a null target to detect that they
   * were already cleared.
   */
  protected static class InnerUnbinder<T extends SampleApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the source or the view is not of
      // the given class; the quoted field description names the field in that failure message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.deliver_date_layout = finder.findRequiredViewAsType(source, R.id.deliver_date_layout, "field 'deliver_date_layout'", TextViewDetailItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
      target.product_no_layout = finder.findRequiredViewAsType(source, R.id.product_no_layout, "field 'product_no_layout'", TextViewDetailItemGroup.class);
      target.test_content_layout = finder.findRequiredViewAsType(source, R.id.test_content_layout, "field 'test_content_layout'", TextViewDetailItemGroup.class);
      target.supply_factory_layout = finder.findRequiredViewAsType(source, R.id.supply_factory_layout, "field 'supply_factory_layout'", TextViewDetailItemGroup.class);
      target.num_layout = finder.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", TextViewDetailItemGroup.class);
      target.complate_time_layout = finder.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complate_time_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws here, because the first call ends by setting target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field keeps the activity from holding its view tree after unbinding;
      // it mirrors the assignments in the constructor one for one.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.deliver_date_layout = null;
      target.product_name_layout = null;
      target.product_no_layout = null;
      target.test_content_layout = null;
      target.supply_factory_layout = null;
      target.num_layout = null;
      target.complate_time_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing this reference is what makes a later unbind call fail the check above.
      this.target = null;
    }
  }
}
