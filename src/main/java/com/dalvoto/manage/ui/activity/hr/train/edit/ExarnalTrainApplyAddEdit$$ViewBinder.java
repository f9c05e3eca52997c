/*
 * Connects the training-application activity's view fields to views in its layout, and later
 * releases them. bind hands the target and the Finder to a new InnerUnbinder, whose constructor
 * looks up each layout id in the source and stores the typed view in the matching target field.
 * unbind sets the same fields back to null and drops its reference to the target. The fields are
 * therefore usable only between the two calls, and a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Typed to the activity or a subclass, so the constructor can write the activity's package-private
 * view fields directly.
 */
public class ExarnalTrainApplyAddEdit$$ViewBinder<T extends ExarnalTrainApplyAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder returned here is the only handle for clearing the bindings; all lookups happen
    // in its constructor before it is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target marks bindings already cleared.
   */
  protected static class InnerUnbinder<T extends ExarnalTrainApplyAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: Butter Knife's findRequiredViewAsType throws an exception naming
      // the field when the id is absent from the source or the view is not of the given class.
      // Every id here must therefore exist in the layout with a matching widget type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewItemGroup.class);
      target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewItemGroup.class);
      target.course_layout = finder.findRequiredViewAsType(source, R.id.course_layout, "field 'course_layout'", TextViewItemGroup.class);
      target.way_layout = finder.findRequiredViewAsType(source, R.id.way_layout, "field 'way_layout'", TextViewItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
      target.sort_layout = finder.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", TextViewItemGroup.class);
      target.lecturer_layout = finder.findRequiredViewAsType(source, R.id.lecturer_layout, "field 'lecturer_layout'", ItemGroup.class);
      target.lecturer_type_layout = finder.findRequiredViewAsType(source, R.id.lecturer_type_layout, "field 'lecturer_type_layout'", TextViewItemGroup.class);
      target.lecturer_grade_layout = finder.findRequiredViewAsType(source, R.id.lecturer_grade_layout, "field 'lecturer_grade_layout'", TextViewItemGroup.class);
      target.subsidy_layout = finder.findRequiredViewAsType(source, R.id.subsidy_layout, "field 'subsidy_layout'", ItemGroup.class);
      target.price_layout = finder.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", ItemGroup.class);
      target.train_time_layout = finder.findRequiredViewAsType(source, R.id.train_time_layout, "field 'train_time_layout'", ItemGroup.class);
      target.institution_layout = finder.findRequiredViewAsType(source, R.id.institution_layout, "field 'institution_layout'", ItemGroup.class);
      target.pay_layout = finder.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", TextViewItemGroup.class);
      target.dx_layout = finder.findRequiredViewAsType(source, R.id.dx_layout, "field 'dx_layout'", TextViewItemGroup.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewSelectItemGroup.class);
      target.demand_layout = finder.findRequiredViewAsType(source, R.id.demand_layout, "field 'demand_layout'", EditTextItemGroup.class);
      target.desc_layout = finder.findRequiredViewAsType(source, R.id.desc_layout, "field 'desc_layout'", EditTextItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      // The field name and the layout id differ here: submit_btn is bound to
      // work_feedback_submit_btn, the id the activity's click handler switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading into a local and checking for null makes a repeated unbind fail loudly instead of
      // touching fields of a target already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the views be collected once the screen is gone; this list
      // mirrors the constructor one for one.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.stime_layout = null;
      target.etime_layout = null;
      target.course_layout = null;
      target.way_layout = null;
      target.type_layout = null;
      target.sort_layout = null;
      target.lecturer_layout = null;
      target.lecturer_type_layout = null;
      target.lecturer_grade_layout = null;
      target.subsidy_layout = null;
      target.price_layout = null;
      target.train_time_layout = null;
      target.institution_layout = null;
      target.pay_layout = null;
      target.dx_layout = null;
      target.user_layout = null;
      target.demand_layout = null;
      target.desc_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the reference last is what makes the null check above trip on the next call.
      this.target = null;
    }
  }
}
