/*
 * Copies views from the activity's layout onto its view fields by resource id, and later clears
 * them. bind hands the finder, target and source to InnerUnbinder, whose constructor does every
 * lookup at once, so the fields are filled as soon as bind returns. Each lookup is required and
 * typed: a view missing from the source, or of another class, makes the finder fail rather than
 * leave a null field. unbind reverses the assignments and drops the target, so each binding can be
 * cleared only once.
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
 * The activity calls ButterKnife.bind(this) at the start of initView, before it touches any of
 * these fields, and that call reaches this binder with the activity as target.
 */
public class SocialInsuranceApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.SocialInsuranceApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target marks the binding as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.SocialInsuranceApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * source is the object searched for the views. The description string passed with each id
     * names the field in the finder's error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fills the seventeen package-private view fields in order. If one lookup fails, the fields
      // assigned before it stay set and the rest stay null.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
      target.id_card_layout = finder.findRequiredViewAsType(source, R.id.id_card_layout, "field 'id_card_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.post_layout = finder.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", TextViewDetailItemGroup.class);
      target.apply_content_layout = finder.findRequiredViewAsType(source, R.id.apply_content_layout, "field 'apply_content_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls the same seventeen fields the constructor bound, so the activity holds none of these
      // views after unbinding.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.sex_layout = null;
      target.id_card_layout = null;
      target.department_layout = null;
      target.post_layout = null;
      target.apply_content_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing this reference is what makes a later unbind call throw.
      this.target = null;
    }
  }
}
