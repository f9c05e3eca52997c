/*
 * Binds the views of the shift-swap request screen to the activity's fields, and later clears
 * them. bind passes the target, finder and source to InnerUnbinder, whose constructor looks up
 * each view by its resource id and assigns it to the matching field. unbind then nulls those same
 * fields and drops the target, so each unbinder can clear its binding only once.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The bound on T lets the lookups write straight into the activity's fields, so those fields must
 * stay non-private for this class to compile.
 */
public class EmplShiftApplyAdd$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.EmplShiftApplyAdd>
   implements butterknife.internal.ViewBinder<T> {
 /**
  * All binding work runs inside the InnerUnbinder constructor, so the object returned here is both
  * the result of binding and the handle that undoes it.
  */
 @Override public Unbinder bind(Finder finder, T target, Object source) {
   return new InnerUnbinder<>(target, finder, source);
 }

 protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.EmplShiftApplyAdd>
     implements Unbinder {
   /**
    * Holds the bound activity until unbind runs; a null value marks the binding as already
    * cleared.
    */
   protected T target;

   protected InnerUnbinder(T target, Finder finder, Object source) {
     this.target = target;

     // Each lookup is required and typed. A view missing from source, or one of a different class,
     // fails here instead of leaving a null field, and the quoted field name identifies which one
     // failed.
     target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
     target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
     target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
     target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
     target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
     target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
     target.shift_person_tv = finder.findRequiredViewAsType(source, R.id.shift_person_tv, "field 'shift_person_tv'", TextView.class);
     target.shift_date_tv = finder.findRequiredViewAsType(source, R.id.shift_date_tv, "field 'shift_date_tv'", TextView.class);
     target.shift_before_name_tv = finder.findRequiredViewAsType(source, R.id.shift_before_name_tv, "field 'shift_before_name_tv'", TextView.class);
     target.shift_before_time_tv = finder.findRequiredViewAsType(source, R.id.shift_before_time_tv, "field 'shift_before_time_tv'", TextView.class);
     target.shifted_person_tv = finder.findRequiredViewAsType(source, R.id.shifted_person_tv, "field 'shifted_person_tv'", TextView.class);
     target.shifted_date_tv = finder.findRequiredViewAsType(source, R.id.shifted_date_tv, "field 'shifted_date_tv'", TextView.class);
     target.shifted_before_name_tv = finder.findRequiredViewAsType(source, R.id.shifted_before_name_tv, "field 'shifted_before_name_tv'", TextView.class);
     target.shifted_before_time_tv = finder.findRequiredViewAsType(source, R.id.shifted_before_time_tv, "field 'shifted_before_time_tv'", TextView.class);
     target.shift_after_name_tv = finder.findRequiredViewAsType(source, R.id.shift_after_name_tv, "field 'shift_after_name_tv'", TextView.class);
     target.shift_after_time_tv = finder.findRequiredViewAsType(source, R.id.shift_after_time_tv, "field 'shift_after_time_tv'", TextView.class);
     target.shifted_after_name_tv = finder.findRequiredViewAsType(source, R.id.shifted_after_name_tv, "field 'shifted_after_name_tv'", TextView.class);
     target.shifted_after_time_tv = finder.findRequiredViewAsType(source, R.id.shifted_after_time_tv, "field 'shifted_after_time_tv'", TextView.class);
     target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
     target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
     target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
     // Field name and resource id differ for this button, so a change to the layout id must be
     // made in this lookup as well as in the activity's annotation.
     target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
     target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
   }

   @Override public void unbind() {
     T target = this.target;
     // Because target is set to null at the end of the first call, a second call throws here
     // instead of silently doing nothing.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");

     // Nulling every bound field drops the activity's references to the view tree. This list
     // mirrors the constructor's assignments one for one, so any view added there needs a matching
     // line here.
     target.left_bar_ll = null;
     target.right_bar_ll = null;
     target.title_tv = null;
     target.empl_tv = null;
     target.depart_ev = null;
     target.time_tv = null;
     target.shift_person_tv = null;
     target.shift_date_tv = null;
     target.shift_before_name_tv = null;
     target.shift_before_time_tv = null;
     target.shifted_person_tv = null;
     target.shifted_date_tv = null;
     target.shifted_before_name_tv = null;
     target.shifted_before_time_tv = null;
     target.shift_after_name_tv = null;
     target.shift_after_time_tv = null;
     target.shifted_after_name_tv = null;
     target.shifted_after_time_tv = null;
     target.common_add_title_tv = null;
     target.required_tv = null;
     target.common_add_et = null;
     target.submit_btn = null;
     target.file_edit_layout = null;

     this.target = null;
   }
 }
}
