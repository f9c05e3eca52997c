/*
 * Looks up the activity's views by resource id and stores them in its package-private fields, then
 * nulls those fields again on unbind. bind hands the work to an InnerUnbinder, whose constructor
 * does every lookup at once; the returned Unbinder keeps the only reference back to the activity,
 * and unbind may run just once.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class ProfessionalChangeAddActivity$$ViewBinder<T extends ProfessionalChangeAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the constructor, so every field below is set by the time bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfessionalChangeAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another class makes binding fail rather
      // than leaving a null field, and the quoted text names the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.changeEmplName_layout = finder.findRequiredViewAsType(source, R.id.changeEmplName_layout, "field 'changeEmplName_layout'", TextViewItemGroup.class);
      target.emplDepartName_layout = finder.findRequiredViewAsType(source, R.id.emplDepartName_layout, "field 'emplDepartName_layout'", TextViewItemGroup.class);
      target.q_ProfessionalName_layout = finder.findRequiredViewAsType(source, R.id.q_ProfessionalName_layout, "field 'q_ProfessionalName_layout'", TextViewItemGroup.class);
      target.h_ProfessionalName_layout = finder.findRequiredViewAsType(source, R.id.h_ProfessionalName_layout, "field 'h_ProfessionalName_layout'", TextViewItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      // The field name and the layout id differ here, so renaming either side must keep this
      // pairing intact.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one clears target at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears each field set in the constructor so the activity stops referencing its views; any
      // field bound above needs a matching line here.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.changeEmplName_layout = null;
      target.emplDepartName_layout = null;
      target.q_ProfessionalName_layout = null;
      target.h_ProfessionalName_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference is what makes a repeated unbind fail the check above.
      this.target = null;
    }
  }
}
