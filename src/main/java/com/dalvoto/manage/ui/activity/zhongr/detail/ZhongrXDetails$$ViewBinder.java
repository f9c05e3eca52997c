/*
 * Binds each view field of ZhongrXDetails to its view in the layout by id, and later releases
 * those references. bind hands the work to InnerUnbinder: its constructor looks up every view in
 * the source through the Finder and casts it to the field's declared type, and its unbind sets the
 * same fields back to null. The unbinder keeps the target from bind until unbind. Calls must
 * therefore go bind first, then unbind exactly once.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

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
 * Type parameter T lets the same binder serve ZhongrXDetails or any subclass, since all fields are
 * assigned through T.
 */
public class ZhongrXDetails$$ViewBinder<T extends ZhongrXDetails> implements ViewBinder<T> {
  /**
   * All lookups happen inside the InnerUnbinder constructor, so a missing or wrongly typed view
   * fails during this call, before the activity uses any field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhongrXDetails> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value afterwards is what unbind checks to
     * detect a second call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string names the field so that a failed required lookup can report which field
      // could not be bound.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // Custom item groups are looked up by their concrete class, so the layout must declare these
      // ids with matching widget types.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.one_layout = finder.findRequiredViewAsType(source, R.id.one_layout, "field 'one_layout'", TextViewDetailItemGroup.class);
      target.two_layout = finder.findRequiredViewAsType(source, R.id.two_layout, "field 'two_layout'", TextViewDetailItemGroup.class);
      target.three_layout = finder.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", TextViewDetailItemGroup.class);
      target.fove_layout = finder.findRequiredViewAsType(source, R.id.fove_layout, "field 'fove_layout'", TextViewDetailItemGroup.class);
      target.five_layout = finder.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", TextViewDetailItemGroup.class);
      target.six_layout = finder.findRequiredViewAsType(source, R.id.six_layout, "field 'six_layout'", TextViewDetailItemGroup.class);
      target.seave_layout = finder.findRequiredViewAsType(source, R.id.seave_layout, "field 'seave_layout'", TextViewDetailItemGroup.class);
      target.eight_layout = finder.findRequiredViewAsType(source, R.id.eight_layout, "field 'eight_layout'", TextViewDetailItemGroup.class);
      target.nove_layout = finder.findRequiredViewAsType(source, R.id.nove_layout, "field 'nove_layout'", TextViewDetailItemGroup.class);
      target.ten_layout = finder.findRequiredViewAsType(source, R.id.ten_layout, "field 'ten_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind fails here with an exception rather than silently nulling fields a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the activity's references to the view tree, so the
      // activity no longer holds those views.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.one_layout = null;
      target.two_layout = null;
      target.three_layout = null;
      target.fove_layout = null;
      target.five_layout = null;
      target.six_layout = null;
      target.seave_layout = null;
      target.eight_layout = null;
      target.nove_layout = null;
      target.ten_layout = null;
      target.remark_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, after the fields, so that any later unbind call hits the check above.
      this.target = null;
    }
  }
}
