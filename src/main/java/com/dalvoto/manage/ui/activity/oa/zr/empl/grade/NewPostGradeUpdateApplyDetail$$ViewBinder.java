/*
 * Attaches each view field of the grade-confirmation detail screen to its view in the given source
 * by resource id, and detaches them again. bind hands back an InnerUnbinder whose constructor does
 * every lookup at once through findRequiredViewAsType, which fails when a view is missing or has a
 * different class and quotes the field name in its message. The unbinder keeps the target until
 * unbind nulls the same 26 fields. A second unbind throws because the target reference is already
 * gone.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade;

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
 * Called with the activity as both target and source, so the lookups search that activity's
 * content view; the returned Unbinder is the only handle for releasing the views later.
 */
public class NewPostGradeUpdateApplyDetail$$ViewBinder<T extends NewPostGradeUpdateApplyDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; the field doubles as the "still bound" flag that
   * unbind checks.
   */
  protected static class InnerUnbinder<T extends NewPostGradeUpdateApplyDetail> implements Unbinder {
    protected T target;

    /**
     * All 26 lookups run in this constructor, so the target's view fields are set as soon as bind
     * returns. Each id must exist in the current layout with the stated class (for example
     * five_layout must be a TextViewDetailItemGroup), or binding stops with an exception at that
     * field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.one_layout = finder.findRequiredViewAsType(source, R.id.one_layout, "field 'one_layout'", TextViewDetailItemGroup.class);
      target.two_layout = finder.findRequiredViewAsType(source, R.id.two_layout, "field 'two_layout'", TextViewDetailItemGroup.class);
      target.three_layout = finder.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", TextViewDetailItemGroup.class);
      target.fore_layout = finder.findRequiredViewAsType(source, R.id.fore_layout, "field 'fore_layout'", TextViewDetailItemGroup.class);
      target.five_layout = finder.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", TextViewDetailItemGroup.class);
      target.six_layout = finder.findRequiredViewAsType(source, R.id.six_layout, "field 'six_layout'", TextViewDetailItemGroup.class);
      target.seave_layout = finder.findRequiredViewAsType(source, R.id.seave_layout, "field 'seave_layout'", TextViewDetailItemGroup.class);
      target.eight_layout = finder.findRequiredViewAsType(source, R.id.eight_layout, "field 'eight_layout'", TextViewDetailItemGroup.class);
      target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewDetailItemGroup.class);
      target.ten_layout = finder.findRequiredViewAsType(source, R.id.ten_layout, "field 'ten_layout'", TextViewDetailItemGroup.class);
      target.item_layout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Clears the bindings so the activity no longer holds references to views; must be called at
     * most once per bind.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; throwing here makes a double release visible
      // instead of silently repeating it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is detached before its fields are cleared, so a failure part-way through still
      // counts as unbound.
      this.target = null;

      // Nulls exactly the fields set in the constructor; a field added there must be added here
      // too, or its view stays referenced after unbind.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.one_layout = null;
      target.two_layout = null;
      target.three_layout = null;
      target.fore_layout = null;
      target.five_layout = null;
      target.six_layout = null;
      target.seave_layout = null;
      target.eight_layout = null;
      target.school_layout = null;
      target.ten_layout = null;
      target.item_layout = null;
      target.reason_layout = null;
      target.remark_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;
    }
  }
}
