/*
 * Attaches the activity's view fields to views found in a layout source, and later detaches them.
 * bind creates an InnerUnbinder whose constructor looks up each view by resource id and assigns it
 * to the matching field, so every field is set as soon as bind returns. unbind nulls the same
 * fields, and it may be called only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity and its subclasses, so the same lookups serve any of them; the Finder
 * passed in does the searching within source.
 */
public class MasterDtRecordDetail$$ViewBinder<T extends MasterDtRecordDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so a missing view fails at bind time rather than
    // when the field is first used.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MasterDtRecordDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the view is absent or of another type, ButterKnife's finder
      // throws, and the quoted field description appears in its message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.time_rz_layout = finder.findRequiredViewAsType(source, R.id.time_rz_layout, "field 'time_rz_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.master_name_layout = finder.findRequiredViewAsType(source, R.id.master_name_layout, "field 'master_name_layout'", TextViewDetailItemGroup.class);
      target.xy_info_layout = finder.findRequiredViewAsType(source, R.id.xy_info_layout, "field 'xy_info_layout'", TextViewDetailItemGroup.class);
      target.ds_info_layout = finder.findRequiredViewAsType(source, R.id.ds_info_layout, "field 'ds_info_layout'", TextViewDetailItemGroup.class);
      // Field name and resource id differ here: the layout must contain mRecyclerViewKh, and that
      // view lands in the mRecyclerView field.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
      target.mRecyclerViewGt = finder.findRequiredViewAsType(source, R.id.mRecyclerViewGt, "field 'mRecyclerViewGt'", RecyclerView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind reaches this check, because the first unbind drops the target reference at
      // its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every bound field is nulled so the views can be released even if the activity object lives
      // on; code that reads these fields after unbind sees null.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.time_layout = null;
      target.time_rz_layout = null;
      target.position_layout = null;
      target.master_name_layout = null;
      target.xy_info_layout = null;
      target.ds_info_layout = null;
      target.mRecyclerView = null;
      target.mRecyclerViewGt = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      this.target = null;
    }
  }
}
