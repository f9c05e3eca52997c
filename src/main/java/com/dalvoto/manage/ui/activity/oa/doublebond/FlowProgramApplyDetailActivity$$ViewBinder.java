/*
 * Butter Knife binder for FlowProgramApplyDetailActivity. bind() hands the finder, the target
 * activity and the view source to InnerUnbinder. Its constructor looks up every view id the
 * activity declares and assigns each one, cast to its declared type, to the matching
 * package-private field. The returned Unbinder holds the target until unbind() nulls those same
 * fields and drops the reference. A second unbind() therefore throws instead of running silently.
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

public class FlowProgramApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.FlowProgramApplyDetailActivity> implements ViewBinder<T> {
  /**
   * Does no work of its own: all lookups happen eagerly in the InnerUnbinder constructor, so every
   * field is set by the time this returns.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Pairs each field assignment in the constructor with a null assignment in unbind(); a view
   * added to one list must be added to the other as well.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.FlowProgramApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses its null state to detect
     * a repeated call.
     */
    protected T target;

    /**
     * Each lookup is "required": Butter Knife throws if the id is absent from source, and the
     * quoted "field '...'" string appears in that error. Types must match the activity's field
     * declarations, for example ImageViewDetailItemGroup for head_view_layout and
     * TextViewDetailItemGroup for the detail rows.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The activity's own toolbar views (title, left and right bars, menu icon) are bound first,
      // then the detail rows, then the attachment views and the bottom buttons.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.flow_level_layout = finder.findRequiredViewAsType(source, R.id.flow_level_layout, "field 'flow_level_layout'", TextViewDetailItemGroup.class);
      target.file_type_layout = finder.findRequiredViewAsType(source, R.id.file_type_layout, "field 'file_type_layout'", TextViewDetailItemGroup.class);
      target.add_content_layout = finder.findRequiredViewAsType(source, R.id.add_content_layout, "field 'add_content_layout'", TextViewDetailItemGroup.class);
      target.add_reason_layout = finder.findRequiredViewAsType(source, R.id.add_reason_layout, "field 'add_reason_layout'", TextViewDetailItemGroup.class);
      target.control_center_layout = finder.findRequiredViewAsType(source, R.id.control_center_layout, "field 'control_center_layout'", TextViewDetailItemGroup.class);
      target.effective_date_layout = finder.findRequiredViewAsType(source, R.id.effective_date_layout, "field 'effective_date_layout'", TextViewDetailItemGroup.class);
      target.formulate_empl_id_layout = finder.findRequiredViewAsType(source, R.id.formulate_empl_id_layout, "field 'formulate_empl_id_layout'", TextViewDetailItemGroup.class);
      target.formulate_depart_id_layout = finder.findRequiredViewAsType(source, R.id.formulate_depart_id_layout, "field 'formulate_depart_id_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading the field into a local first lets this check, the nulling below and the final
      // clear all act on one reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.flow_level_layout = null;
      target.file_type_layout = null;
      target.add_content_layout = null;
      target.add_reason_layout = null;
      target.control_center_layout = null;
      target.effective_date_layout = null;
      target.formulate_empl_id_layout = null;
      target.formulate_depart_id_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, so a failure part-way through leaves the target set and a later unbind() can
      // still run.
      this.target = null;
    }
  }
}
