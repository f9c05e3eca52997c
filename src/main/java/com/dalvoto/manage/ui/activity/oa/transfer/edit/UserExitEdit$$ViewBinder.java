/*
 * Binds the activity's layout views to UserExitEdit's fields and later clears them. bind hands the
 * work to InnerUnbinder, whose constructor looks up each view by resource ID and assigns it to the
 * matching target field. unbind nulls those same fields and drops the target reference, so the
 * pair must be used bind-then-unbind once.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.edit;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The target bound is the UserExitEdit instance. The source is the object its views are searched
 * in, and the Finder is the lookup strategy.
 */
public class UserExitEdit$$ViewBinder<T extends UserExitEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the InnerUnbinder constructor. A missing view therefore fails
    // here, during binding, and not on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can reach the same object. After unbind it holds null.
   */
  protected static class InnerUnbinder<T extends UserExitEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the ID is absent or the view is not of the given class.
      // The quoted field name is used in that failure message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewItemGroup.class);
      target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewItemGroup.class);
      target.endwork_layout = finder.findRequiredViewAsType(source, R.id.endwork_layout, "field 'endwork_layout'", TextViewItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      // The RecyclerView field is named mRecyclerView, but it is looked up under the resource ID
      // mRecyclerViewKh.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.time_layout = null;
      target.person_layout = null;
      target.number_layout = null;
      target.dept_layout = null;
      target.job_layout = null;
      target.entry_layout = null;
      target.endwork_layout = null;
      target.reason_layout = null;
      target.file_edit_layout = null;
      target.work_plan_feedback_btn = null;
      target.mRecyclerView = null;

      // Clearing the reference last lets the null check above detect repeated calls.
      this.target = null;
    }
  }
}
