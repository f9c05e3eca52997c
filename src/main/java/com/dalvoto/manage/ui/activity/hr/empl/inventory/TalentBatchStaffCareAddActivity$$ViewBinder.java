/*
 * Binds the six views that TalentBatchStaffCareAddActivity reads and clears them again on unbind.
 * bind returns an InnerUnbinder whose constructor performs every lookup, finding each view by
 * resource ID in the given source and casting it to its field's type. unbind nulls those fields
 * and then its own target reference.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class TalentBatchStaffCareAddActivity$$ViewBinder<T extends TalentBatchStaffCareAddActivity> implements ViewBinder<T>{
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TalentBatchStaffCareAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // Three of the fields use custom item-group types, so the layout must declare
      // empl_care_layout, care_type_layout and evaluation_layout with those classes, or the
      // required lookup fails.
      target.empl_care_layout = finder.findRequiredViewAsType(source, R.id.empl_care_layout, "field 'empl_care_layout'", TextViewContentDetailItemGroup.class);
      target.care_type_layout = finder.findRequiredViewAsType(source, R.id.care_type_layout, "field 'care_type_layout'", TextViewItemGroup.class);
      target.evaluation_layout = finder.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'evaluation_layout'", EditTextItemGroup.class);
      // submit_btn is found under work_feedback_submit_btn, the same ID the activity's onClick
      // checks before submitting.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is nulled at the end, a second unbind call throws, so each unbinder clears
      // its bindings once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_care_layout = null;
      target.care_type_layout = null;
      target.evaluation_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
