/*
 * Connects AddTalentEmployeeCareActivity's view fields to the widgets in its layout through
 * ButterKnife. bind creates an InnerUnbinder, whose constructor looks up each view by resource ID
 * in the given source and assigns it to the matching field of the activity. unbind later sets
 * those same fields back to null. The unbinder holds the activity until unbind runs, and unbind
 * may be called only once.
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

public class AddTalentEmployeeCareActivity$$ViewBinder<T extends AddTalentEmployeeCareActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps a reference to the bound activity so that unbind can reach the same fields it filled.
   */
  protected static class InnerUnbinder<T extends AddTalentEmployeeCareActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the ID is missing from the source or the view is not of
      // the given class, and the quoted field name goes into that error message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.employeeNO_layout = finder.findRequiredViewAsType(source, R.id.employeeNO_layout, "field 'employeeNO_layout'", TextViewItemGroup.class);
      target.employeeName_layout = finder.findRequiredViewAsType(source, R.id.employeeName_layout, "field 'employeeName_layout'", TextViewItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.care_type_layout = finder.findRequiredViewAsType(source, R.id.care_type_layout, "field 'care_type_layout'", TextViewItemGroup.class);
      target.evaluation_layout = finder.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'evaluation_layout'", EditTextItemGroup.class);
      // The field name differs from its layout ID, work_feedback_submit_btn, which is the ID the
      // lookup uses.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.employeeNO_layout = null;
      target.employeeName_layout = null;
      target.positionName_layout = null;
      target.department_layout = null;
      target.care_type_layout = null;
      target.evaluation_layout = null;
      target.submit_btn = null;

      // Drops the reference to the activity so the unbinder no longer holds it.
      this.target = null;
    }
  }
}
