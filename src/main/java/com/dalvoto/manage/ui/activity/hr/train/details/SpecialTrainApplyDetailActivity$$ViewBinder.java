/*
 * Binds the activity's view fields to views in its layout and clears them again. bind creates an
 * InnerUnbinder, whose constructor looks up each view by resource id through the Finder. It casts
 * each view to its declared type and assigns it straight into the target's package-private fields.
 * unbind later sets the same fields to null. The lookups must run after the layout exists, and
 * each binding can be unbound once.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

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

/**
 * The bound type is generic over subclasses of the activity, so a subclass can use this binder,
 * but only the fields declared on the activity are assigned.
 */
public class SpecialTrainApplyDetailActivity$$ViewBinder<T extends SpecialTrainApplyDetailActivity>
    implements ViewBinder<T> {
  /**
   * All binding happens eagerly: every field is filled by the time bind returns. source is
   * whatever the Finder searches and is passed through unchanged.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target so unbind knows which object's fields to clear; a non-null target means
   * the bindings are still live.
   */
  protected static class InnerUnbinder<T extends SpecialTrainApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: if the id is missing from source or the view is not of the given
      // class, the Finder throws, and the quoted field name goes into the message. These ids and
      // field names must stay in step with the @BindView declarations in the activity.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.train_title = finder.findRequiredViewAsType(source, R.id.train_title, "field 'train_title'", TextViewDetailItemGroup.class);
      target.train_year = finder.findRequiredViewAsType(source, R.id.train_year, "field 'train_year'", TextViewDetailItemGroup.class);
      target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextViewDetailItemGroup.class);
      target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextViewDetailItemGroup.class);
      target.train_time = finder.findRequiredViewAsType(source, R.id.train_time, "field 'train_time'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.txt_backdrop = finder.findRequiredViewAsType(source, R.id.txt_backdrop, "field 'txt_backdrop'", TextViewContentDetailItemGroup.class);
      target.txt_purpose = finder.findRequiredViewAsType(source, R.id.txt_purpose, "field 'txt_purpose'", TextViewContentDetailItemGroup.class);
      target.txt_content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Drops the view references so the activity no longer holds its views after teardown.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and fails here rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.train_title = null;
      target.train_year = null;
      target.start_time = null;
      target.end_time = null;
      target.train_time = null;
      target.txt_name_remark = null;
      target.txt_backdrop = null;
      target.txt_purpose = null;
      target.txt_content = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;
      target.mRecyclerView = null;

      // Clearing target last marks this unbinder as used, which is what the check above relies on.
      this.target = null;
    }
  }
}
