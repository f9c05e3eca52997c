/*
 * Connects the activity's annotated view fields to the views of its layout through ButterKnife.
 * bind creates an InnerUnbinder whose constructor looks up each id in the source with the Finder
 * and assigns the view to the matching field on the activity, and unbind later sets those same
 * fields to null. The unbinder keeps the target so that unbind can reach it, and a second unbind
 * throws, so each binding is cleared only once. The list of fields here must match the @BindView
 * fields on the activity, because the lookups write to them directly.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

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
 * Binder for SendOrderApplyDetailActivity or a subclass of it; the activity's fields are
 * package-private, which is why this class sits in the same package.
 */
public class SendOrderApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.sendorder.SendOrderApplyDetailActivity> implements ViewBinder<T> {
  /**
   * Does all the work eagerly: the lookups run inside the InnerUnbinder constructor, so when bind
   * returns every listed field is already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the one target whose fields were set, so that unbind clears exactly those fields.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.sendorder.SendOrderApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: ButterKnife's findRequiredViewAsType throws when the id is absent
     * from source or the view is not of the given class, and the quoted field name is used in that
     * error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Title bar views come first and are followed by the detail rows, attachment views and
      // bottom buttons, in the order the activity declares them.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewDetailItemGroup.class);
      target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewDetailItemGroup.class);
      target.over_time_layout = finder.findRequiredViewAsType(source, R.id.over_time_layout, "field 'over_time_layout'", TextViewDetailItemGroup.class);
      target.isNormal_salary_layout = finder.findRequiredViewAsType(source, R.id.isNormal_salary_layout, "field 'isNormal_salary_layout'", TextViewDetailItemGroup.class);
      target.few_times_salary_layout = finder.findRequiredViewAsType(source, R.id.few_times_salary_layout, "field 'few_times_salary_layout'", TextViewDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
      target.empl_layout = finder.findRequiredViewAsType(source, R.id.empl_layout, "field 'empl_layout'", TextViewContentDetailItemGroup.class);
      target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Releases the activity's view references by nulling every field set in the constructor, then
     * drops the target itself.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.title_layout = null;
      target.start_time_layout = null;
      target.end_time_layout = null;
      target.over_time_layout = null;
      target.isNormal_salary_layout = null;
      target.few_times_salary_layout = null;
      target.content_layout = null;
      target.empl_layout = null;
      target.remake_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target last makes the guard above fire on any later unbind call.
      this.target = null;
    }
  }
}
