/*
 * Binds the twelve view fields of EvaluateAppealsAddEdit to views found in a layout source, and
 * clears them again on unbind. bind creates an InnerUnbinder, and its constructor does every
 * lookup at once through the given Finder, casting each view to its field's type. unbind sets
 * every field it filled back to null and then drops the target. A second unbind call throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor;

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

public class EvaluateAppealsAddEdit$$ViewBinder<T extends EvaluateAppealsAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder has already filled the target's fields by the time bind returns,
    // because its constructor does all the lookups.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EvaluateAppealsAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is stored first so that unbind can reach the same instance later. A null here
      // is what marks the bindings as cleared.
      this.target = target;

      // Each lookup is the required kind. The quoted field name only labels the error raised when
      // the id has no view or the view is of another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
      target.current_dept_layout = finder.findRequiredViewAsType(source, R.id.current_dept_layout, "field 'current_dept_layout'", TextViewItemGroup.class);
      target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);
      target.entry_time_layout = finder.findRequiredViewAsType(source, R.id.entry_time_layout, "field 'entry_time_layout'", TextViewItemGroup.class);
      target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewItemGroup.class);
      target.dengji_layout = finder.findRequiredViewAsType(source, R.id.dengji_layout, "field 'dengji_layout'", TextViewItemGroup.class);
      target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
      // The field name and the view id differ here. The activity's onClick switches on
      // work_feedback_submit_btn, not on the field name.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.time_layout = null;
      target.user_layout = null;
      target.current_dept_layout = null;
      target.current_position_layout = null;
      target.entry_time_layout = null;
      target.phone_layout = null;
      target.dengji_layout = null;
      target.other_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the target releases the activity and arms the guard above.
      this.target = null;
    }
  }
}
