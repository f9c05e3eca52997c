/*
 * Connects the view fields of UseSealApplyAddActivity to views found by resource id, and releases
 * them again. bind passes the finder, target and source to InnerUnbinder, whose constructor does
 * every lookup at once. The returned Unbinder keeps the target until unbind nulls each field and
 * then its own reference, so unbind can run only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

public class UseSealApplyAddActivity$$ViewBinder<T extends UseSealApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeping target lets unbind reach the same activity instance that was filled. It is cleared
   * last so that a repeated call can be detected.
   */
  protected static class InnerUnbinder<T extends UseSealApplyAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if source lacks the id or if the view is not of the given
      // class. The quoted field name goes into that failure's message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.file_type_layout = finder.findRequiredViewAsType(source, R.id.file_type_layout, "field 'file_type_layout'", TextViewItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.seal_owned_company_layout = finder.findRequiredViewAsType(source, R.id.seal_owned_company_layout, "field 'seal_owned_company_layout'", TextViewItemGroup.class);
      target.seal_type_layout = finder.findRequiredViewAsType(source, R.id.seal_type_layout, "field 'seal_type_layout'", TextViewItemGroup.class);
      target.seal_administrator_layout = finder.findRequiredViewAsType(source, R.id.seal_administrator_layout, "field 'seal_administrator_layout'", TextViewItemGroup.class);
      // The field name and the resource id differ here: submit_btn is filled from
      // work_feedback_submit_btn, the same id that the activity's onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.txt_to_yz = finder.findRequiredViewAsType(source, R.id.txt_to_yz, "field 'txt_to_yz'", TextViewItemGroup.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding, so a second call throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.file_type_layout = null;
      target.remark_layout = null;
      target.seal_owned_company_layout = null;
      target.seal_type_layout = null;
      target.seal_administrator_layout = null;
      target.submit_btn = null;
      target.txt_to_yz = null;
      target.file_edit_layout = null;

      // Dropping the reference last is what makes the null check above work on the next call.
      this.target = null;
    }
  }
}
