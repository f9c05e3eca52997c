/*
 * Binds the appeal-handling screen's views into the activity's fields and clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up each required view by resource id in the
 * given source and casts it to its field's type. The returned Unbinder's unbind nulls those same
 * fields. It may be called only once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.edit;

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

public class EmplExamAppealAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamAppealAddActivity>
  implements ViewBinder<T>
{
  public EmplExamAppealAddActivity$$ViewBinder() {}
  
  /**
   * The target must already have its layout inflated in source, since every lookup is required and
   * fails when the id is absent.
   */
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is the only holder of the target reference, so keeping the returned object is
    // what makes later unbinding possible.
    return new InnerUnbinder<>(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamAppealAddActivity>
    implements Unbinder
  {
    protected T target;
    
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      this.target = target;
      // Each lookup's description string names the field for the error raised when the view is
      // missing or of another type.
      target.left_bar_ll = ((LinearLayout)finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class));
      target.title_tv = ((TextView)finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class));
      target.state_layout = ((TextViewItemGroup)finder.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", TextViewItemGroup.class));
      target.name_layout = ((TextViewItemGroup)finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class));
      target.dept_layout = ((TextViewItemGroup)finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class));
      target.title_layout = ((TextViewItemGroup)finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewItemGroup.class));
      target.time_layout = ((TextViewItemGroup)finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class));
      target.desc_layout = ((EditTextItemGroup)finder.findRequiredViewAsType(source, R.id.desc_layout, "field 'desc_layout'", EditTextItemGroup.class));
      target.remark_layout = ((EditTextItemGroup)finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class));
      // The field name and resource id differ here: submit_btn is bound from
      // work_feedback_submit_btn.
      target.submit_btn = ((Button)finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class));
      target.file_edit_layout = ((FileEditView)finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class));
    }
    
    public void unbind()
    {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.left_bar_ll = null;
      target.title_tv = null;
      target.state_layout = null;
      target.name_layout = null;
      target.dept_layout = null;
      target.title_layout = null;
      target.time_layout = null;
      target.desc_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;
      // Dropping the target last lets the check above detect repeated calls.
      this.target = null;
    }
  }
}
