/*
 * Connects each view field of a ProductsDetail activity to the view with the matching id in the
 * layout, and later clears those fields again. bind does no lookups itself: it creates an
 * InnerUnbinder, whose constructor finds every view at once and writes it into the target. unbind
 * then sets every field to null and drops the target. That makes each InnerUnbinder usable for one
 * bind/unbind cycle only.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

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
 * The bound T extends ProductsDetail, so the same binder can fill the fields of a subclass of the
 * activity, since those fields are inherited.
 */
public class ProductsDetail$$ViewBinder<T extends ProductsDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Source is the root that the finder searches, and the returned unbinder is the only handle
    // that can undo this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductsDetail> implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value here marks the
     * bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the layout or the view is not of
      // the given class, and the quoted field name goes into that error. The lookups run in this
      // order, so a failure partway leaves the fields before it assigned.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", TextViewDetailItemGroup.class);
      target.lianxi_layout = finder.findRequiredViewAsType(source, R.id.lianxi_layout, "field 'lianxi_layout'", TextViewDetailItemGroup.class);
      target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.product_use_layout = finder.findRequiredViewAsType(source, R.id.product_use_layout, "field 'product_use_layout'", TextViewDetailItemGroup.class);
      target.charge_layout = finder.findRequiredViewAsType(source, R.id.charge_layout, "field 'charge_layout'", TextViewDetailItemGroup.class);
      target.sum_count_layout = finder.findRequiredViewAsType(source, R.id.sum_count_layout, "field 'sum_count_layout'", TextViewDetailItemGroup.class);
      // Unlike its neighbours, remark_layout is a TextViewContentDetailItemGroup, so the activity
      // fills it with setContentText rather than setRightText.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // The field is copied into a local before the null check, and both the check and the
      // clearing below work on that copy.
      T target = this.target;
      // A second call to unbind lands here, because the last step of the first call sets the
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled, so the activity keeps no references to its
      // views once unbound.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.title_layout = null;
      target.address_layout = null;
      target.lianxi_layout = null;
      target.phone_layout = null;
      target.name_layout = null;
      target.time_layout = null;
      target.product_use_layout = null;
      target.charge_layout = null;
      target.sum_count_layout = null;
      target.remark_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target makes this unbinder one-shot and releases its hold on the activity.
      this.target = null;
    }
  }
}
