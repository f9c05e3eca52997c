/*
 * Wires the views of the promotion review detail screen into the activity's fields, and later
 * clears them. bind creates an InnerUnbinder. Its constructor looks up each required view in the
 * source by resource id and casts it to the field's type. The object it returns is the Unbinder:
 * unbind nulls the same twenty fields and drops the activity reference, so it can be called only
 * once.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type is generic over the activity type, so subclasses of the activity can reuse these
 * bindings. Fields are assigned directly from this package, so the activity's bound fields cannot
 * be private.
 */
public class JobPromotionReviewDetailActivity$$ViewBinder<T extends JobPromotionReviewDetailActivity> implements ViewBinder<T> {
  /**
   * All lookups run eagerly inside the InnerUnbinder constructor. The caller keeps the returned
   * object in order to release the views later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the only reference back to the activity. That reference also serves as the flag for
   * whether the views are still bound.
   */
  protected static class InnerUnbinder<T extends JobPromotionReviewDetailActivity> implements Unbinder {
    protected T target;

    /**
     * A missing id, or a view of the wrong class, makes findRequiredViewAsType throw. The quoted
     * field description is what appears in that error. A layout that drops one of these ids
     * therefore fails at bind time, not later as a null access.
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
      target.promotionPeopleDeptName_layout = finder.findRequiredViewAsType(source, R.id.promotionPeopleDeptName_layout, "field 'promotionPeopleDeptName_layout'", TextViewDetailItemGroup.class);
      target.atPresentPosition_layout = finder.findRequiredViewAsType(source, R.id.atPresentPosition_layout, "field 'atPresentPosition_layout'", TextViewDetailItemGroup.class);
      target.jobPromotionName_layout = finder.findRequiredViewAsType(source, R.id.jobPromotionName_layout, "field 'jobPromotionName_layout'", TextViewDetailItemGroup.class);
      target.qualificationPromotionScore_layout = finder.findRequiredViewAsType(source, R.id.qualificationPromotionScore_layout, "field 'qualificationPromotionScore_layout'", TextViewDetailItemGroup.class);
      target.performanceAppraisalScore_layout = finder.findRequiredViewAsType(source, R.id.performanceAppraisalScore_layout, "field 'performanceAppraisalScore_layout'", TextViewDetailItemGroup.class);
      target.promotionExaminationScore_layout = finder.findRequiredViewAsType(source, R.id.promotionExaminationScore_layout, "field 'promotionExaminationScore_layout'", TextViewDetailItemGroup.class);
      target.promotionTime_layout = finder.findRequiredViewAsType(source, R.id.promotionTime_layout, "field 'promotionTime_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. A second call is treated as a usage error rather
      // than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field set in the constructor, in the same order, so the activity stops holding
      // views. Any field added to the constructor needs a matching line here.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.promotionPeopleName_layout = null;
      target.promotionPeopleDeptName_layout = null;
      target.atPresentPosition_layout = null;
      target.jobPromotionName_layout = null;
      target.qualificationPromotionScore_layout = null;
      target.performanceAppraisalScore_layout = null;
      target.promotionExaminationScore_layout = null;
      target.promotionTime_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, so the guard above fires on any later call.
      this.target = null;
    }
  }
}
