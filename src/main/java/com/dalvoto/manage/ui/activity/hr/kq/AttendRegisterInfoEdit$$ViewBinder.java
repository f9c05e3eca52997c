/*
 * ButterKnife view binding for the attendance-register edit screen. On bind, each view field of
 * the activity is looked up by its resource id in the given source and cast to its declared widget
 * type. On unbind, those same fields are set back to null so the views can be released. The
 * returned InnerUnbinder holds the target between the two calls and rejects a second unbind.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class AttendRegisterInfoEdit$$ViewBinder<T extends AttendRegisterInfoEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so binding is complete before this
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AttendRegisterInfoEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type makes
      // findRequiredViewAsType throw, and the exception names the field from the description
      // string.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.txt_name = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextViewItemGroup.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextViewItemGroup.class);
      target.txt_name_no = finder.findRequiredViewAsType(source, R.id.txt_name_no, "field 'txt_name_no'", TextViewItemGroup.class);
      target.txt_user_name = finder.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextViewItemGroup.class);
      target.txt_commpany_name = finder.findRequiredViewAsType(source, R.id.txt_commpany_name, "field 'txt_commpany_name'", TextViewItemGroup.class);
      target.txt_dept_name = finder.findRequiredViewAsType(source, R.id.txt_dept_name, "field 'txt_dept_name'", TextViewItemGroup.class);
      target.txt_position_name = finder.findRequiredViewAsType(source, R.id.txt_position_name, "field 'txt_position_name'", TextViewItemGroup.class);
      target.txt_days = finder.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", ItemGroup.class);
      // The field name differs from its id: submit_btn comes from work_feedback_submit_btn, which
      // is the id the activity's click handler switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind, since the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.txt_name = null;
      target.time_tv = null;
      target.txt_name_no = null;
      target.txt_user_name = null;
      target.txt_commpany_name = null;
      target.txt_dept_name = null;
      target.txt_position_name = null;
      target.txt_days = null;
      target.submit_btn = null;

      // Dropping the reference lets the activity be collected and arms the double-unbind check
      // above.
      this.target = null;
    }
  }
}
