/*
 * Wires the views of the reimbursement detail screen into the activity's fields and clears them
 * again. bind() hands back an unbinder whose constructor looks up each view by id in the source
 * and casts it to the declared type. unbind() sets every one of those fields back to null and
 * forgets the target, so it can run only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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
 * The type bound is the detail activity or a subclass, so the unbinder can write directly to that
 * class's package-private view fields.
 */
public class CostReimburseDetail_WK_Activity$$ViewBinder<T extends CostReimburseDetail_WK_Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen at once inside the unbinder's constructor, so a missing view fails here
    // rather than later when the field is used.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind() knows which object to clear, and uses a null target to mark that
   * the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends CostReimburseDetail_WK_Activity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one: findRequiredViewAsType raises an error that names the quoted
     * field when the id is absent or the view has another type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The ids come from the activity's layout, and each field's type must match the widget that
      // layout declares for that id.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.totalPrice_layout = finder.findRequiredViewAsType(source, R.id.totalPrice_layout, "field 'totalPrice_layout'", TextViewDetailItemGroup.class);
      target.amountOfCapital_layout = finder.findRequiredViewAsType(source, R.id.amountOfCapital_layout, "field 'amountOfCapital_layout'", TextViewDetailItemGroup.class);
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
     * Clears the same seventeen fields the constructor assigned, so a field added to one list has
     * to be added to the other.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind() fails at this check because the target was set to null at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.totalPrice_layout = null;
      target.amountOfCapital_layout = null;
      target.reason_layout = null;
      target.remark_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target makes the activity unreachable from this unbinder and arms the check
      // above.
      this.target = null;
    }
  }
}
