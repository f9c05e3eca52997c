/*
 * Connects the detail activity's annotated view fields to views in a layout source, then clears
 * them again. bind creates an InnerUnbinder whose constructor looks up every view by resource id
 * through the Finder, checks it against the declared widget class and stores it in the target's
 * package-visible field. unbind later sets those same fields back to null and drops the target
 * reference. The calls must run in that order, bind once and then unbind once, because a second
 * unbind finds no target and throws.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The bound on T lets this binder serve the detail activity or any subclass of it, as long as the
 * bound fields stay package-visible and are not private.
 */
public class UnqualifiedDeaWithApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.UnqualifiedDeaWithApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can clear these fields later; the source
    // object is passed through as is, and the Finder decides how to search it for the ids.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between bind and unbind; a null target is how unbind tells that bindings
   * were already cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.UnqualifiedDeaWithApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * All lookups happen eagerly in the constructor, so a missing id or a wrong widget type fails
     * during bind, before the activity touches any of these fields.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the view is absent or is not of the given class, and
      // the quoted description names the offending field in that error.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The custom item-group widgets are checked against their own classes, so the layout must
      // declare these ids with exactly these widget types or binding fails.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.defective_product_layout = finder.findRequiredViewAsType(source, R.id.defective_product_layout, "field 'defective_product_layout'", TextViewDetailItemGroup.class);
      target.date_layout = finder.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", TextViewDetailItemGroup.class);
      target.unit_process_layout = finder.findRequiredViewAsType(source, R.id.unit_process_layout, "field 'unit_process_layout'", TextViewDetailItemGroup.class);
      target.article_name_layout = finder.findRequiredViewAsType(source, R.id.article_name_layout, "field 'article_name_layout'", TextViewDetailItemGroup.class);
      target.batch_number_layout = finder.findRequiredViewAsType(source, R.id.batch_number_layout, "field 'batch_number_layout'", TextViewDetailItemGroup.class);
      target.unqualified_number_layout = finder.findRequiredViewAsType(source, R.id.unqualified_number_layout, "field 'unqualified_number_layout'", TextViewDetailItemGroup.class);
      target.isolation_number_layout = finder.findRequiredViewAsType(source, R.id.isolation_number_layout, "field 'isolation_number_layout'", TextViewDetailItemGroup.class);
      target.inspection_number_layout = finder.findRequiredViewAsType(source, R.id.inspection_number_layout, "field 'inspection_number_layout'", TextViewDetailItemGroup.class);
      // remark_layout is the one field bound as TextViewContentDetailItemGroup; changing its
      // widget type means changing this class argument and the activity's field together.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewDetailItemGroup.class);
      target.responsible_depart_layout = finder.findRequiredViewAsType(source, R.id.responsible_depart_layout, "field 'responsible_depart_layout'", TextViewDetailItemGroup.class);
      target.responsible_people_layout = finder.findRequiredViewAsType(source, R.id.responsible_people_layout, "field 'responsible_people_layout'", TextViewDetailItemGroup.class);
      target.opinion_type_layout = finder.findRequiredViewAsType(source, R.id.opinion_type_layout, "field 'opinion_type_layout'", TextViewDetailItemGroup.class);
      target.opinion_layout = finder.findRequiredViewAsType(source, R.id.opinion_layout, "field 'opinion_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      // Both action buttons are required too, even when the activity later hides them, because
      // hiding only changes visibility and the views must still exist in the layout.
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // Copies the field into a local so the null check and every clear below work on one
      // reference.
      T target = this.target;
      // A repeated unbind fails loudly here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Setting each field to null drops the activity's references to its views; the field list
      // must stay in step with the constructor's list so nothing is left behind.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.defective_product_layout = null;
      target.date_layout = null;
      target.unit_process_layout = null;
      target.article_name_layout = null;
      target.batch_number_layout = null;
      target.unqualified_number_layout = null;
      target.isolation_number_layout = null;
      target.inspection_number_layout = null;
      target.remark_layout = null;
      target.reason_layout = null;
      target.responsible_depart_layout = null;
      target.responsible_people_layout = null;
      target.opinion_type_layout = null;
      target.opinion_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target last is what makes the guard above trigger on any later call.
      this.target = null;
    }
  }
}
