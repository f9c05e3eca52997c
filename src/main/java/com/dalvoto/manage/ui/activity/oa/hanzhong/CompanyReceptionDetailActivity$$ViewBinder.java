/*
 * Connects the views of the reception detail layout to the fields of a
 * CompanyReceptionDetailActivity, and later disconnects them. bind passes the Finder, the target
 * and the source to a new InnerUnbinder. Its constructor looks up each required view by resource
 * id and writes it, cast to the field's type, straight into the target's field. unbind sets those
 * same fields back to null and forgets the target, so each binding can be undone only once; a
 * second call throws.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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
 * The type bound lets the binder write the activity's fields directly, so those fields must be at
 * least package-visible and cannot be private.
 */
public class CompanyReceptionDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.hanzhong.CompanyReceptionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so every field is already filled when
    // this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.hanzhong.CompanyReceptionDetailActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind treats null here as the sign that they were
     * already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails if the id is missing from source or the view is not of the
      // given class, and the quoted description names the field in that error. The class passed
      // must match the field's declared type in the activity.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.receptionUnit_layout = finder.findRequiredViewAsType(source, R.id.receptionUnit_layout, "field 'receptionUnit_layout'", TextViewDetailItemGroup.class);
      target.receptionTypeName_layout = finder.findRequiredViewAsType(source, R.id.receptionTypeName_layout, "field 'receptionTypeName_layout'", TextViewDetailItemGroup.class);
      target.visitorUnit_layout = finder.findRequiredViewAsType(source, R.id.visitorUnit_layout, "field 'visitorUnit_layout'", TextViewDetailItemGroup.class);
      target.visitorPersons_layout = finder.findRequiredViewAsType(source, R.id.visitorPersons_layout, "field 'visitorPersons_layout'", TextViewDetailItemGroup.class);
      target.accompanyPersons_layout = finder.findRequiredViewAsType(source, R.id.accompanyPersons_layout, "field 'accompanyPersons_layout'", TextViewDetailItemGroup.class);
      target.receptionLiquo_layout = finder.findRequiredViewAsType(source, R.id.receptionLiquo_layout, "field 'receptionLiquo_layout'", TextViewDetailItemGroup.class);
      target.haveMealTime_layout = finder.findRequiredViewAsType(source, R.id.haveMealTime_layout, "field 'haveMealTime_layout'", TextViewDetailItemGroup.class);
      target.haveMealAddr_layout = finder.findRequiredViewAsType(source, R.id.haveMealAddr_layout, "field 'haveMealAddr_layout'", TextViewDetailItemGroup.class);
      // Unlike its neighbours, this row is a TextViewContentDetailItemGroup, matching the activity
      // field that is filled through setContentText rather than setRightText.
      target.haveMealStandard_layout = finder.findRequiredViewAsType(source, R.id.haveMealStandard_layout, "field 'haveMealStandard_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Stops a second unbind on the same binding once this.target has been set to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is cleared here, so the activity keeps no
      // reference to these views after unbinding; any field added above must also be added to this
      // list.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.receptionUnit_layout = null;
      target.receptionTypeName_layout = null;
      target.visitorUnit_layout = null;
      target.visitorPersons_layout = null;
      target.accompanyPersons_layout = null;
      target.receptionLiquo_layout = null;
      target.haveMealTime_layout = null;
      target.haveMealAddr_layout = null;
      target.haveMealStandard_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target is what makes the guard above throw on a repeat call.
      this.target = null;
    }
  }
}
