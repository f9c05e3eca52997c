/*
 * Binds the evaluation screen's views into the activity's package-visible fields and later
 * releases them. bind returns an InnerUnbinder whose constructor looks up each view by id in the
 * source and casts it to the field's type. unbind nulls the same fields, so a view added or
 * removed must be changed in both lists.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class TalentInventoryEvaluationActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.inventory.TalentInventoryEvaluationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.inventory.TalentInventoryEvaluationActivity> implements Unbinder {
    protected T target;

    /**
     * ButterKnife's required lookup throws when an id is missing from the layout or the view has
     * another type. The error names the quoted field, so the activity's layout must contain every
     * id listed here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.employeeNO_layout = finder.findRequiredViewAsType(source, R.id.employeeNO_layout, "field 'employeeNO_layout'", TextViewItemGroup.class);
      target.employeeName_layout = finder.findRequiredViewAsType(source, R.id.employeeName_layout, "field 'employeeName_layout'", TextViewItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.dimension_type_layout = finder.findRequiredViewAsType(source, R.id.dimension_type_layout, "field 'dimension_type_layout'", TextViewItemGroup.class);
      target.evaluation_layout = finder.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'evaluation_layout'", EditTextItemGroup.class);
      // The submit button is found under work_feedback_submit_btn, which is the id the activity's
      // onClick switches on, not an id that matches the field name.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    /**
     * A second call finds target already null and throws, so each binding can be released only
     * once; the field is cleared last, after every view reference.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.employeeNO_layout = null;
      target.employeeName_layout = null;
      target.positionName_layout = null;
      target.department_layout = null;
      target.dimension_type_layout = null;
      target.evaluation_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
