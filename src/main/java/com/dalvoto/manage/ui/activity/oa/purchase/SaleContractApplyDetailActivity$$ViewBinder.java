/*
 * Connects the detail screen's layout views to its package-private fields through ButterKnife, and
 * later clears them. bind hands the finder, target and source to an InnerUnbinder. Its constructor
 * looks up each view by its R.id and assigns it to the matching field, and unbind sets those same
 * fields and its own target reference to null. The only shared state is the held target, and the
 * order is fixed: one bind, then at most one unbind, because a second unbind finds the target
 * already cleared and throws.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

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

public class SaleContractApplyDetailActivity$$ViewBinder<T extends SaleContractApplyDetailActivity> implements ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the activity. All lookups happen inside the InnerUnbinder
   * constructor, so every view field is set by the time the Unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Bounded to the same activity type as the outer binder, so it can write the activity's
   * package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends SaleContractApplyDetailActivity> implements Unbinder {
    /**
     * Held only between construction and unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType rejects an id that is absent from the source or a view that is not
      // of the requested class, and reports the field text given as third argument. Each of these
      // ids must therefore exist in the activity's layout with exactly these widget types. The
      // form rows use the project's detail item group widgets, and the remark rows use the content
      // variant.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.sighing_num = finder.findRequiredViewAsType(source, R.id.sighing_num, "field 'sighing_num'", TextViewDetailItemGroup.class);
      target.contract_name = finder.findRequiredViewAsType(source, R.id.contract_name, "field 'contract_name'", TextViewDetailItemGroup.class);
      target.txt_contany = finder.findRequiredViewAsType(source, R.id.txt_contany, "field 'txt_contany'", TextViewDetailItemGroup.class);
      target.txt_price = finder.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextViewDetailItemGroup.class);
      target.txt_phone = finder.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextViewDetailItemGroup.class);
      target.txt_to_name = finder.findRequiredViewAsType(source, R.id.txt_to_name, "field 'txt_to_name'", TextViewDetailItemGroup.class);
      target.txt_to_phone = finder.findRequiredViewAsType(source, R.id.txt_to_phone, "field 'txt_to_phone'", TextViewDetailItemGroup.class);
      target.txt_to_address = finder.findRequiredViewAsType(source, R.id.txt_to_address, "field 'txt_to_address'", TextViewDetailItemGroup.class);
      target.txt_to_pcode = finder.findRequiredViewAsType(source, R.id.txt_to_pcode, "field 'txt_to_pcode'", TextViewDetailItemGroup.class);
      target.txt_to_lperson = finder.findRequiredViewAsType(source, R.id.txt_to_lperson, "field 'txt_to_lperson'", TextViewDetailItemGroup.class);
      target.txt_to_eperson = finder.findRequiredViewAsType(source, R.id.txt_to_eperson, "field 'txt_to_eperson'", TextViewDetailItemGroup.class);
      target.txt_contary_remark = finder.findRequiredViewAsType(source, R.id.txt_contary_remark, "field 'txt_contary_remark'", TextViewContentDetailItemGroup.class);
      target.txt_operate_remark = finder.findRequiredViewAsType(source, R.id.txt_operate_remark, "field 'txt_operate_remark'", TextViewContentDetailItemGroup.class);
      target.txt_finance_remark = finder.findRequiredViewAsType(source, R.id.txt_finance_remark, "field 'txt_finance_remark'", TextViewContentDetailItemGroup.class);
      target.txt_legal_remark = finder.findRequiredViewAsType(source, R.id.txt_legal_remark, "field 'txt_legal_remark'", TextViewContentDetailItemGroup.class);
      target.txt_ceo_remark = finder.findRequiredViewAsType(source, R.id.txt_ceo_remark, "field 'txt_ceo_remark'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Reverses the constructor field by field, so it must list the same fields the constructor
     * assigns.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so callers may unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.sighing_num = null;
      target.contract_name = null;
      target.txt_contany = null;
      target.txt_price = null;
      target.txt_phone = null;
      target.txt_to_name = null;
      target.txt_to_phone = null;
      target.txt_to_address = null;
      target.txt_to_pcode = null;
      target.txt_to_lperson = null;
      target.txt_to_eperson = null;
      target.txt_contary_remark = null;
      target.txt_operate_remark = null;
      target.txt_finance_remark = null;
      target.txt_legal_remark = null;
      target.txt_ceo_remark = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference lets the activity be collected even while this unbinder is still
      // referenced, and it arms the cleared check above.
      this.target = null;
    }
  }
}
