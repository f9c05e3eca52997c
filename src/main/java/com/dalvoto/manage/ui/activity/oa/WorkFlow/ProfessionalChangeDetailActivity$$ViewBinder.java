/*
 * Wires the detail activity's view fields to the views of its layout, and clears them again later.
 * bind passes the target, finder and source to InnerUnbinder. Its constructor finds each view by
 * resource id and stores it, typed, in the matching package-private field of the activity. unbind
 * sets the same fields back to null. The calls must pair: bind first, then unbind exactly once,
 * because a second unbind finds target already null and throws.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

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

public class ProfessionalChangeDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.WorkFlow.ProfessionalChangeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All the binding work happens in the InnerUnbinder constructor; the returned object is what
    // the caller keeps in order to undo it later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.WorkFlow.ProfessionalChangeDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; once unbind runs it is null, which marks the bindings
     * as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required. ButterKnife's findRequiredViewAsType throws, naming the
      // field, if the id is missing from source or the view is not of the given class. So a layout
      // change that drops or retypes any of these ids fails at bind time.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.changeEmplName_layout = finder.findRequiredViewAsType(source, R.id.changeEmplName_layout, "field 'changeEmplName_layout'", TextViewDetailItemGroup.class);
      target.emplDepartName_layout = finder.findRequiredViewAsType(source, R.id.emplDepartName_layout, "field 'emplDepartName_layout'", TextViewDetailItemGroup.class);
      target.q_ProfessionalName_layout = finder.findRequiredViewAsType(source, R.id.q_ProfessionalName_layout, "field 'q_ProfessionalName_layout'", TextViewDetailItemGroup.class);
      target.h_ProfessionalName_layout = finder.findRequiredViewAsType(source, R.id.h_ProfessionalName_layout, "field 'h_ProfessionalName_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Rejects a repeated unbind: the first call sets target to null at its end, so a second call
      // lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Resets exactly the fields the constructor assigned, in the same order, so each bound field
      // has a matching reset.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.changeEmplName_layout = null;
      target.emplDepartName_layout = null;
      target.q_ProfessionalName_layout = null;
      target.h_ProfessionalName_layout = null;
      target.remark_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      this.target = null;
    }
  }
}
