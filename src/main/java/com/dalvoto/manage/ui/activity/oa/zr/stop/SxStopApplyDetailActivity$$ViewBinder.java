/*
 * Binds the detail activity's views into its fields for ButterKnife and clears them again. bind
 * hands the finder, target and source to a new InnerUnbinder, whose constructor looks up each view
 * by resource id and stores it in the matching field. unbind later sets those same fields back to
 * null. Each id bound here must exist in the layout the source supplies, or binding fails before
 * the activity can use any field.
 */
package com.dalvoto.manage.ui.activity.oa.zr.stop;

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
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type, so the binder also serves subclasses of
 * SxStopApplyDetailActivity; T fixes which fields get assigned.
 */
public class SxStopApplyDetailActivity$$ViewBinder<T extends SxStopApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call creates a fresh unbinder that holds the target. All lookups happen in its
    // constructor, so every field is set by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target until unbind; a null target is the marker that this unbinder has
   * already been used.
   */
  protected static class InnerUnbinder<T extends SxStopApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks up the id in source and casts the view to the given class. A
      // missing view, or one of another class, raises an exception whose message includes the
      // quoted field description. A layout change that drops or retypes any of these ids therefore
      // fails here at bind time.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.reason_ll = finder.findRequiredViewAsType(source, R.id.reason_ll, "field 'reason_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.idcard_layout = finder.findRequiredViewAsType(source, R.id.idcard_layout, "field 'idcard_layout'", TextViewDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.back_work_layout = finder.findRequiredViewAsType(source, R.id.back_work_layout, "field 'back_work_layout'", TextViewDetailItemGroup.class);
      target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.to_depart_time = finder.findRequiredViewAsType(source, R.id.to_depart_time, "field 'to_depart_time'", TextViewDetailItemGroup.class);
      target.depart_time = finder.findRequiredViewAsType(source, R.id.depart_time, "field 'depart_time'", TextViewDetailItemGroup.class);
      target.entry_time = finder.findRequiredViewAsType(source, R.id.entry_time, "field 'entry_time'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      target.endwork_time = finder.findRequiredViewAsType(source, R.id.endwork_time, "field 'endwork_time'", TextViewDetailItemGroup.class);
      target.txt_content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TitleLabelTextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.arrears_layout = finder.findRequiredViewAsType(source, R.id.arrears_layout, "field 'arrears_layout'", TextViewDetailItemGroup.class);
      target.borrow_layout = finder.findRequiredViewAsType(source, R.id.borrow_layout, "field 'borrow_layout'", TextViewDetailItemGroup.class);
      target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
      // The id is spelled mRecyclerViewreason while the field is mRecyclerViewReason. The
      // description string follows the field name, so an error message names the field rather than
      // the id.
      target.mRecyclerViewReason = finder.findRequiredViewAsType(source, R.id.mRecyclerViewreason, "field 'mRecyclerViewReason'", RecyclerView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // The target is copied to a local so that the null check and the clearing act on one
      // reference. A second unbind finds target null and throws instead of passing silently.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the activity's references to its view tree; any later access to
      // them from the activity sees null.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.reason_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.idcard_layout = null;
      target.type_layout = null;
      target.back_work_layout = null;
      target.job_title = null;
      target.name_layout = null;
      target.dept_layout = null;
      target.to_depart_time = null;
      target.depart_time = null;
      target.entry_time = null;
      target.number_layout = null;
      target.endwork_time = null;
      target.txt_content = null;
      target.txt_name_remark = null;
      target.arrears_layout = null;
      target.borrow_layout = null;
      target.txt_remark = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;
      target.mRecyclerViewReason = null;
      target.mRecyclerView = null;

      // Cleared last, so the null check above marks this unbinder as spent.
      this.target = null;
    }
  }
}
