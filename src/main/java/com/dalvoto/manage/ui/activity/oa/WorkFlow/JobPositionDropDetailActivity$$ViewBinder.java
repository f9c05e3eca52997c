/*
 * Connects the downgrade detail activity's annotated view fields to real views. bind creates an
 * InnerUnbinder whose constructor looks up each required view by id, checks its type and stores it
 * in the matching field of the target. unbind later sets every one of those fields back to null.
 * The unbinder keeps the target reference so that clearing can happen only once.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The generic bound lets the same binder serve the activity and any subclass of it, since every
 * field written below is declared on JobPositionDropDetailActivity.
 */
public class JobPositionDropDetailActivity$$ViewBinder<T extends JobPositionDropDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the fields are filled by the time
    // bind returns, and the returned object is the only handle for clearing them again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JobPositionDropDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in field order. A missing view or a view of the wrong type fails at that call,
     * with the description string naming the field, and the fields after it stay unassigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call uses the same R.id as the field's BindView annotation, and the class argument
      // must match the field's declared type, e.g. TextView for title_tv.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.promotionPeopleName_layout = finder.findRequiredViewAsType(source, R.id.promotionPeopleName_layout, "field 'promotionPeopleName_layout'", TextViewDetailItemGroup.class);
      target.atPresentPosition_layout = finder.findRequiredViewAsType(source, R.id.atPresentPosition_layout, "field 'atPresentPosition_layout'", TextViewDetailItemGroup.class);
      target.jobPromotionName_layout = finder.findRequiredViewAsType(source, R.id.jobPromotionName_layout, "field 'jobPromotionName_layout'", TextViewDetailItemGroup.class);
      target.degradationTime_layout = finder.findRequiredViewAsType(source, R.id.degradationTime_layout, "field 'degradationTime_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Clears every field assigned in the constructor, in the same order, and may succeed only once
     * per binding.
     */
    @Override public void unbind() {
      T target = this.target;
      // target becomes null only at the end of a previous unbind, so a second call throws here
      // instead of clearing anything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // From here on, any access through these fields in the activity throws NullPointerException
      // until bind runs again.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.promotionPeopleName_layout = null;
      target.atPresentPosition_layout = null;
      target.jobPromotionName_layout = null;
      target.degradationTime_layout = null;
      target.reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference marks this unbinder as used and no longer keeps the activity
      // reachable from it.
      this.target = null;
    }
  }
}
