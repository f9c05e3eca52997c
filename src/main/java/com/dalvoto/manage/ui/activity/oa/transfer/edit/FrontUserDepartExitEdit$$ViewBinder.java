/*
 * Binds the views of the front-line resignation edit screen into the activity's fields, and clears
 * them again. bind creates an InnerUnbinder, whose constructor looks up each view by resource id
 * in the given source and assigns it to the matching target field. unbind later nulls those same
 * fields and drops the target, so it can succeed only once per bind.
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

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class FrontUserDepartExitEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.transfer.edit.FrontUserDepartExitEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens inside the InnerUnbinder constructor. By the time bind returns, each
    // field listed below has been set, or an exception has already been thrown.
    return new FrontUserDepartExitEdit$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.transfer.edit.FrontUserDepartExitEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field when the id is absent from the
      // layout or the view is not of the requested class. A layout change therefore shows up here
      // at bind time, not as a later null.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewItemGroup.class);
      target.to_depart_layout = finder.findRequiredViewAsType(source, R.id.to_depart_layout, "field 'to_depart_layout'", TextViewItemGroup.class);
      target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewItemGroup.class);
      target.depart_layout = finder.findRequiredViewAsType(source, R.id.depart_layout, "field 'depart_layout'", TextViewItemGroup.class);
      target.endwork_layout = finder.findRequiredViewAsType(source, R.id.endwork_layout, "field 'endwork_layout'", TextViewItemGroup.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      // The ids cross over. The view with id mRecyclerView goes into mRecyclerViewReason, and the
      // view with id mRecyclerViewKh goes into mRecyclerView, matching the @BindView annotations
      // on the activity.
      target.mRecyclerViewReason = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerViewReason'", RecyclerView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of returning
      // quietly.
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
      target.to_depart_layout = null;
      target.entry_layout = null;
      target.depart_layout = null;
      target.endwork_layout = null;
      target.file_edit_layout = null;
      target.work_plan_feedback_btn = null;
      target.mRecyclerViewReason = null;
      target.mRecyclerView = null;

      // Clearing the target last is what arms the null guard above for any later call.
      this.target = null;
    }
  }
}
