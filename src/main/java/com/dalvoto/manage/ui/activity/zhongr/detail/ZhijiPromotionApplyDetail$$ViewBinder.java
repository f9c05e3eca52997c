/*
 * Binds the views of the promotion-apply detail screen into a ZhijiPromotionApplyDetail and later
 * releases them. bind creates an InnerUnbinder. Its constructor finds each required view in the
 * source by resource id and writes it into the matching field of the target, so every field is set
 * before bind returns. unbind sets those same fields back to null and then forgets the target. It
 * can succeed only once per binding; a second call throws IllegalStateException.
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
 * The type parameter accepts ZhijiPromotionApplyDetail or any subclass, so one binder serves both.
 */
public class ZhijiPromotionApplyDetail$$ViewBinder<T extends ZhijiPromotionApplyDetail> implements ViewBinder<T> {
  /**
   * Every lookup happens inside the InnerUnbinder constructor, so a missing or mistyped view fails
   * here, during bind, rather than on first use.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhijiPromotionApplyDetail> implements Unbinder {
    /**
     * Kept so unbind knows which instance to clear; unbind sets it to null, which marks the
     * binding as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target fields are assigned directly, so they must stay non-private in the activity.
      this.target = target;

      // findRequiredViewAsType raises an error when the id is absent or the view has another type;
      // the quoted text names the field in that error message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.befor_zhiji_layout = finder.findRequiredViewAsType(source, R.id.befor_zhiji_layout, "field 'befor_zhiji_layout'", TextViewDetailItemGroup.class);
      target.after_zhiji_layout = finder.findRequiredViewAsType(source, R.id.after_zhiji_layout, "field 'after_zhiji_layout'", TextViewDetailItemGroup.class);
      // Here the resource id is befor_zhidang_layout while the field is befor_zhideng_layout, so
      // renaming either one means editing this line and the layout together.
      target.befor_zhideng_layout = finder.findRequiredViewAsType(source, R.id.befor_zhidang_layout, "field 'befor_zhideng_layout'", TextViewDetailItemGroup.class);
      target.after_zhideng_layout = finder.findRequiredViewAsType(source, R.id.after_zhideng_layout, "field 'after_zhideng_layout'", TextViewDetailItemGroup.class);
      target.integral_layout = finder.findRequiredViewAsType(source, R.id.integral_layout, "field 'integral_layout'", TextViewDetailItemGroup.class);
      target.zhongrx_layout = finder.findRequiredViewAsType(source, R.id.zhongrx_layout, "field 'zhongrx_layout'", TextViewDetailItemGroup.class);
      target.propose_layout = finder.findRequiredViewAsType(source, R.id.propose_layout, "field 'propose_layout'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      // The cause and remark rows use the content variant of the item group, unlike the
      // single-line rows above.
      target.cause_layout = finder.findRequiredViewAsType(source, R.id.cause_layout, "field 'cause_layout'", TextViewContentDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      // The field is read into a local so the null check and the clearing below work on one value.
      T target = this.target;
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field is cleared in the same set that the constructor filled, so the activity keeps
      // no references to the released views.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.type_layout = null;
      target.position_layout = null;
      target.dept_layout = null;
      target.befor_zhiji_layout = null;
      target.after_zhiji_layout = null;
      target.befor_zhideng_layout = null;
      target.after_zhideng_layout = null;
      target.integral_layout = null;
      target.zhongrx_layout = null;
      target.propose_layout = null;
      target.number_layout = null;
      target.cause_layout = null;
      target.remark_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
