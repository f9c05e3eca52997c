/*
 * Connects UserExitApplyDetailActivity's view fields to the views in its layout and later
 * disconnects them. bind creates an InnerUnbinder whose constructor looks up each view by resource
 * id through the Finder, checks it against the field's type and stores it on the activity. The
 * returned Unbinder's unbind clears those same fields. The activity calls ButterKnife.bind(this)
 * at the start of initView, so every field listed here is set before the rest of that method uses
 * it.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class UserExitApplyDetailActivity$$ViewBinder<T extends UserExitApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor; the caller keeps the returned object
    // to undo it later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so unbind can reach it. target also acts as the bound flag: it is
   * non-null from construction until the first unbind.
   */
  protected static class InnerUnbinder<T extends UserExitApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
      // from source or the view is not of the given class. A layout change that drops or retypes
      // one of these views therefore fails at bind time instead of leaving a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);
      target.entry_time = finder.findRequiredViewAsType(source, R.id.entry_time, "field 'entry_time'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      target.endwork_time = finder.findRequiredViewAsType(source, R.id.endwork_time, "field 'endwork_time'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each Unbinder undoes its binding
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field releases the activity's references to its views. The same set of
      // fields is assigned in the constructor, so adding a binding there needs a matching line
      // here.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.job_title = null;
      target.entry_time = null;
      target.number_layout = null;
      target.endwork_time = null;
      target.txt_name_remark = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
