/*
 * Binds the training-apply detail screen's views to its annotated fields, and releases them again
 * later. bind only creates an InnerUnbinder, and that object's constructor does all the work: it
 * looks up each view by resource id in source, checks the view's class and writes it into a
 * package-private field of the activity. unbind then sets the same fields to null and drops the
 * target, so a second unbind is rejected. The fields listed here must match the activity's
 * @BindView fields exactly, so adding or renaming a bound view means changing both the lookup line
 * and the matching null line.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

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
 * T is bounded by the detail activity, so the same binder also serves any subclass that inherits
 * the annotated fields.
 */
public class SingleTrainApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.SingleTrainApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // When the activity calls ButterKnife.bind(this), the activity itself is passed as both target
    // and source, so views are searched in its content view.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so that unbind can clear exactly the fields that the constructor
   * filled.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.SingleTrainApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value afterwards is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is missing from the inflated layout or the view
      // is not of the given class, and the quoted text names the field in that error. A layout
      // change therefore shows up as soon as the screen binds, not later as a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The custom item-group classes must match the view types declared in the layout; for
      // example, if head_view_layout were a plain layout there, the type check would fail here.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextViewDetailItemGroup.class);
      target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextViewDetailItemGroup.class);
      target.train_kcheng = finder.findRequiredViewAsType(source, R.id.train_kcheng, "field 'train_kcheng'", TextViewDetailItemGroup.class);
      target.train_fs = finder.findRequiredViewAsType(source, R.id.train_fs, "field 'train_fs'", TextViewDetailItemGroup.class);
      target.train_type = finder.findRequiredViewAsType(source, R.id.train_type, "field 'train_type'", TextViewDetailItemGroup.class);
      target.train_fl = finder.findRequiredViewAsType(source, R.id.train_fl, "field 'train_fl'", TextViewDetailItemGroup.class);
      target.train_js = finder.findRequiredViewAsType(source, R.id.train_js, "field 'train_js'", TextViewDetailItemGroup.class);
      target.train_jt = finder.findRequiredViewAsType(source, R.id.train_jt, "field 'train_jt'", TextViewDetailItemGroup.class);
      target.train_price = finder.findRequiredViewAsType(source, R.id.train_price, "field 'train_price'", TextViewDetailItemGroup.class);
      target.train_price_ch = finder.findRequiredViewAsType(source, R.id.train_price_ch, "field 'train_price_ch'", TextViewDetailItemGroup.class);
      target.train_lx = finder.findRequiredViewAsType(source, R.id.train_lx, "field 'train_lx'", TextViewDetailItemGroup.class);
      target.train_dj = finder.findRequiredViewAsType(source, R.id.train_dj, "field 'train_dj'", TextViewDetailItemGroup.class);
      target.train_time = finder.findRequiredViewAsType(source, R.id.train_time, "field 'train_time'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind, because target was cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field lets the activity stop referencing its views after unbinding; the list
      // mirrors the constructor field for field.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.start_time = null;
      target.end_time = null;
      target.train_kcheng = null;
      target.train_fs = null;
      target.train_type = null;
      target.train_fl = null;
      target.train_js = null;
      target.train_jt = null;
      target.train_price = null;
      target.train_price_ch = null;
      target.train_lx = null;
      target.train_dj = null;
      target.train_time = null;
      target.txt_name_remark = null;
      target.txt_remark = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, after the fields, so that the guard above trips on any later call.
      this.target = null;
    }
  }
}
