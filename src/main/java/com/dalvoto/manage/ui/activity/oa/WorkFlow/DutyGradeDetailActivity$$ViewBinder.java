/*
 * Binds the detail activity's view fields and later clears them. The constructor looks up each
 * view id in the source through the finder and casts it to the field's type. unbind sets every one
 * of those fields back to null and then drops its own reference to the activity. A second unbind
 * call finds no target and throws IllegalStateException, so each binder can be unbound only once.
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
 * Binding is built only through bind, which gives back the unbinder that owns the lookups for one
 * activity instance.
 */
public class DutyGradeDetailActivity$$ViewBinder<T extends DutyGradeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the view lookups happen inside this constructor call, so the activity's fields are
    // filled as soon as bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target means unbind has already run.
   */
  protected static class InnerUnbinder<T extends DutyGradeDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The source is the object the finder searches, and the target is the activity whose
     * package-private fields are assigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If a required view id is missing or has another type, the library throws, and the quoted
      // description names the field in that error.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
      target.current_zhideng_layout = finder.findRequiredViewAsType(source, R.id.current_zhideng_layout, "field 'current_zhideng_layout'", TextViewDetailItemGroup.class);
      target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewDetailItemGroup.class);
      target.promotionDate_layout = finder.findRequiredViewAsType(source, R.id.promotionDate_layout, "field 'promotionDate_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * The field list here must match the constructor's list, or a view left out would stay
     * referenced after unbinding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, since the target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.position_layout = null;
      target.zhiji_layout = null;
      target.current_zhideng_layout = null;
      target.zhideng_layout = null;
      target.promotionDate_layout = null;
      target.reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Releasing the target last is what makes a later call fail the check above.
      this.target = null;
    }
  }
}
