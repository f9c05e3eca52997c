/*
 * Binds sixteen layout views of SendOrderAddActivity onto its package-visible fields, and later
 * clears them. bind hands each request to a new InnerUnbinder, whose constructor performs every
 * lookup at once. The returned object's unbind may be called only once; after that the target
 * holds no view references.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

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
 * ButterKnife uses this as the entry point for this activity type. It keeps no state of its own,
 * so each bind call yields an independent unbinder that owns one target.
 */
public class SendOrderAddActivity$$ViewBinder<T extends SendOrderAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SendOrderAddActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call looks up the id in source and casts the view to the given
     * class. ButterKnife throws when the view is absent or of another type, and its message names
     * the field from the description string.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ItemGroup.class);
      target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewItemGroup.class);
      target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewItemGroup.class);
      target.over_time_layout = finder.findRequiredViewAsType(source, R.id.over_time_layout, "field 'over_time_layout'", ItemGroup.class);
      target.isNormal_salary_layout = finder.findRequiredViewAsType(source, R.id.isNormal_salary_layout, "field 'isNormal_salary_layout'", TextViewItemGroup.class);
      target.few_times_salary_layout = finder.findRequiredViewAsType(source, R.id.few_times_salary_layout, "field 'few_times_salary_layout'", ItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", EditTextItemGroup.class);
      target.empl_layout = finder.findRequiredViewAsType(source, R.id.empl_layout, "field 'empl_layout'", TextViewSelectItemGroup.class);
      target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", EditTextItemGroup.class);
      // This button field is filled from the work_feedback_submit_btn id, not from an id matching
      // the field name. Renaming either the layout id or the field means changing this line as
      // well.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, rather than silently nulling fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.title_layout = null;
      target.start_time_layout = null;
      target.end_time_layout = null;
      target.over_time_layout = null;
      target.isNormal_salary_layout = null;
      target.few_times_salary_layout = null;
      target.content_layout = null;
      target.empl_layout = null;
      target.remake_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference lets the activity be collected. It also marks this unbinder as
      // spent for the check above.
      this.target = null;
    }
  }
}
