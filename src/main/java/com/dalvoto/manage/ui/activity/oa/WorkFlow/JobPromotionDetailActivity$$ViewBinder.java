/*
 * Binds seventeen view fields of the job promotion detail activity to the views in its layout, and
 * clears them again. The bind method returns an InnerUnbinder, and its constructor does the
 * lookups. The caller keeps that Unbinder and calls unbind once, when the views must be released.
 * Every lookup is by R.id and casts the view to the type of the field it fills.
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

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since only fields
 * declared on the activity are touched.
 */
public class JobPromotionDetailActivity$$ViewBinder<T extends JobPromotionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the fields are filled by the time
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind, and a non-null target means the bindings are live. A
   * subclass may extend it, which is why the class and its field are protected.
   */
  protected static class InnerUnbinder<T extends JobPromotionDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call resolves the id inside source and casts the view to the
     * given class. The quoted string names the field in the error Butter Knife raises when a
     * required view is missing.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.promotionPeopleName_layout = finder.findRequiredViewAsType(source, R.id.promotionPeopleName_layout, "field 'promotionPeopleName_layout'", TextViewDetailItemGroup.class);
      target.atPresentPosition_layout = finder.findRequiredViewAsType(source, R.id.atPresentPosition_layout, "field 'atPresentPosition_layout'", TextViewDetailItemGroup.class);
      target.jobPromotionName_layout = finder.findRequiredViewAsType(source, R.id.jobPromotionName_layout, "field 'jobPromotionName_layout'", TextViewDetailItemGroup.class);
      target.officeAssessmentTime_layout = finder.findRequiredViewAsType(source, R.id.officeAssessmentTime_layout, "field 'officeAssessmentTime_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Nulls every field set in the constructor so the activity no longer holds its views. A second
     * call throws, because the first call clears target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.promotionPeopleName_layout = null;
      target.atPresentPosition_layout = null;
      target.jobPromotionName_layout = null;
      target.officeAssessmentTime_layout = null;
      target.reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target is what makes a repeated unbind fail, rather than nulling the fields twice
      // in silence.
      this.target = null;
    }
  }
}
