/*
 * Binds and releases the view fields of ComplaintApplyDetailActivity. bind returns an
 * InnerUnbinder whose constructor looks up each view by its R.id in the given source, casts it to
 * the field's type and assigns it. Its unbind sets the same fields back to null. Calls must come
 * in the order bind, then a single unbind, because a second unbind throws once the target
 * reference has been cleared.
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
 * T is bounded by the activity, so the binder writes the activity's package-visible fields
 * directly, including when T is a subclass of the activity.
 */
public class ComplaintApplyDetailActivity$$ViewBinder<T extends ComplaintApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so every listed field is set by the time bind
    // returns. The returned Unbinder is the handle used later to clear those fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target between bind and unbind; a null target means the bindings have already
   * been released.
   */
  protected static class InnerUnbinder<T extends ComplaintApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call takes the object the views are searched in, the view id, a field description
      // used in the error raised when a required view is absent, and the class the view is cast
      // to. A missing view or a view of another type fails here, during binding, rather than when
      // the field is first used.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.client_name_layout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'client_name_layout'", TextViewDetailItemGroup.class);
      target.feedback_person_layout = finder.findRequiredViewAsType(source, R.id.feedback_person_layout, "field 'feedback_person_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
      target.specification_layout = finder.findRequiredViewAsType(source, R.id.specification_layout, "field 'specification_layout'", TextViewDetailItemGroup.class);
      target.produce_number_layout = finder.findRequiredViewAsType(source, R.id.produce_number_layout, "field 'produce_number_layout'", TextViewDetailItemGroup.class);
      target.product_date_layout = finder.findRequiredViewAsType(source, R.id.product_date_layout, "field 'product_date_layout'", TextViewDetailItemGroup.class);
      target.cause_investigation_layout = finder.findRequiredViewAsType(source, R.id.cause_investigation_layout, "field 'cause_investigation_layout'", TextViewContentDetailItemGroup.class);
      target.handling_opinions_layout = finder.findRequiredViewAsType(source, R.id.handling_opinions_layout, "field 'handling_opinions_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Undoes the constructor field by field, for the same set of fields it assigned.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and throws IllegalStateException instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments, any activity code that still touches a bound view field sees
      // null.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.client_name_layout = null;
      target.feedback_person_layout = null;
      target.remark_layout = null;
      target.type_layout = null;
      target.product_name_layout = null;
      target.specification_layout = null;
      target.produce_number_layout = null;
      target.product_date_layout = null;
      target.cause_investigation_layout = null;
      target.handling_opinions_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference marks this binder as spent, which arms the check above, and
      // releases the activity.
      this.target = null;
    }
  }
}
