/*
 * Connects the activity's view fields to the views of its inflated layout, and later releases
 * them. bind creates an InnerUnbinder, whose constructor at once resolves each resource id through
 * the supplied Finder and stores the typed view in the matching field of the target activity. The
 * returned Unbinder is the only handle that can clear those fields again. unbind nulls every field
 * the constructor set and then drops its own reference to the activity, so it must follow bind and
 * can run once; a second call throws. The target's fields are assigned directly, so they must be
 * reachable from this package.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over any subclass of OfferApplyDetailActivity, so a subclass can reuse the same
 * bindings; the bound type only needs the fields named below to be accessible from this package.
 */
public class OfferApplyDetailActivity$$ViewBinder<T extends OfferApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookup work happens inside the InnerUnbinder constructor. By the time bind returns,
    // every field listed there is set, unless an exception was thrown partway; in that case the
    // fields assigned before the failure keep their views.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Handles both halves of the binding: construction fills the fields and unbind clears them.
   * Storing the target in a field is what ties the two halves to the same activity instance.
   */
  protected static class InnerUnbinder<T extends OfferApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks that the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Takes target before finder and source, the reverse of bind's parameter order; bind passes
     * them in this order.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call looks up the id in source and casts the view to the given
      // class. In Butterknife a missing required view raises an exception whose message uses the
      // quoted field description, so a layout that lacks any of these ids fails here rather than
      // later on a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header is an ImageViewDetailItemGroup, while the rows from serial number through
      // report price are TextViewDetailItemGroup. If the layout changes a row's widget type, the
      // class argument here must change too, or the cast fails.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.productName_layout = finder.findRequiredViewAsType(source, R.id.productName_layout, "field 'productName_layout'", TextViewDetailItemGroup.class);
      target.cmaterialCode_layout = finder.findRequiredViewAsType(source, R.id.cmaterialCode_layout, "field 'cmaterialCode_layout'", TextViewDetailItemGroup.class);
      target.whiteCupName_layout = finder.findRequiredViewAsType(source, R.id.whiteCupName_layout, "field 'whiteCupName_layout'", TextViewDetailItemGroup.class);
      target.bmaterialCode_layout = finder.findRequiredViewAsType(source, R.id.bmaterialCode_layout, "field 'bmaterialCode_layout'", TextViewDetailItemGroup.class);
      target.orderNum_layout = finder.findRequiredViewAsType(source, R.id.orderNum_layout, "field 'orderNum_layout'", TextViewDetailItemGroup.class);
      target.gramWeight_layout = finder.findRequiredViewAsType(source, R.id.gramWeight_layout, "field 'gramWeight_layout'", TextViewDetailItemGroup.class);
      target.pc_Num_layout = finder.findRequiredViewAsType(source, R.id.pc_Num_layout, "field 'pc_Num_layout'", TextViewDetailItemGroup.class);
      target.pc_Workshop_layout = finder.findRequiredViewAsType(source, R.id.pc_Workshop_layout, "field 'pc_Workshop_layout'", TextViewDetailItemGroup.class);
      target.pc_MachineName_layout = finder.findRequiredViewAsType(source, R.id.pc_MachineName_layout, "field 'pc_MachineName_layout'", TextViewDetailItemGroup.class);
      target.pc_Name_layout = finder.findRequiredViewAsType(source, R.id.pc_Name_layout, "field 'pc_Name_layout'", TextViewDetailItemGroup.class);
      target.cx_Workshop_layout = finder.findRequiredViewAsType(source, R.id.cx_Workshop_layout, "field 'cx_Workshop_layout'", TextViewDetailItemGroup.class);
      target.cx_MachineName_layout = finder.findRequiredViewAsType(source, R.id.cx_MachineName_layout, "field 'cx_MachineName_layout'", TextViewDetailItemGroup.class);
      target.cx_MinuteCapacity_layout = finder.findRequiredViewAsType(source, R.id.cx_MinuteCapacity_layout, "field 'cx_MinuteCapacity_layout'", TextViewDetailItemGroup.class);
      target.gx_WorkSortName_layout = finder.findRequiredViewAsType(source, R.id.gx_WorkSortName_layout, "field 'gx_WorkSortName_layout'", TextViewDetailItemGroup.class);
      target.gx_MachineName_layout = finder.findRequiredViewAsType(source, R.id.gx_MachineName_layout, "field 'gx_MachineName_layout'", TextViewDetailItemGroup.class);
      target.gx_Label_layout = finder.findRequiredViewAsType(source, R.id.gx_Label_layout, "field 'gx_Label_layout'", TextViewDetailItemGroup.class);
      target.zs_Workshop_layout = finder.findRequiredViewAsType(source, R.id.zs_Workshop_layout, "field 'zs_Workshop_layout'", TextViewDetailItemGroup.class);
      target.zs_MachineName_layout = finder.findRequiredViewAsType(source, R.id.zs_MachineName_layout, "field 'zs_MachineName_layout'", TextViewDetailItemGroup.class);
      target.zs_MinuteCapacity_layout = finder.findRequiredViewAsType(source, R.id.zs_MinuteCapacity_layout, "field 'zs_MinuteCapacity_layout'", TextViewDetailItemGroup.class);
      target.zjcl_Sheet_layout = finder.findRequiredViewAsType(source, R.id.zjcl_Sheet_layout, "field 'zjcl_Sheet_layout'", TextViewDetailItemGroup.class);
      target.zjcl_FormingWorkSort_layout = finder.findRequiredViewAsType(source, R.id.zjcl_FormingWorkSort_layout, "field 'zjcl_FormingWorkSort_layout'", TextViewDetailItemGroup.class);
      target.zjcl_BackWorkSort_layout = finder.findRequiredViewAsType(source, R.id.zjcl_BackWorkSort_layout, "field 'zjcl_BackWorkSort_layout'", TextViewDetailItemGroup.class);
      target.zjcl_MoldedPlastic_layout = finder.findRequiredViewAsType(source, R.id.zjcl_MoldedPlastic_layout, "field 'zjcl_MoldedPlastic_layout'", TextViewDetailItemGroup.class);
      target.zjcl_Total_layout = finder.findRequiredViewAsType(source, R.id.zjcl_Total_layout, "field 'zjcl_Total_layout'", TextViewDetailItemGroup.class);
      target.jgf_Sheet_layout = finder.findRequiredViewAsType(source, R.id.jgf_Sheet_layout, "field 'jgf_Sheet_layout'", TextViewDetailItemGroup.class);
      target.jgf_FormingWorkSort_layout = finder.findRequiredViewAsType(source, R.id.jgf_FormingWorkSort_layout, "field 'jgf_FormingWorkSort_layout'", TextViewDetailItemGroup.class);
      target.jgf_BackWorkSort_layout = finder.findRequiredViewAsType(source, R.id.jgf_BackWorkSort_layout, "field 'jgf_BackWorkSort_layout'", TextViewDetailItemGroup.class);
      target.jgf_MoldedPlastic_layout = finder.findRequiredViewAsType(source, R.id.jgf_MoldedPlastic_layout, "field 'jgf_MoldedPlastic_layout'", TextViewDetailItemGroup.class);
      target.jgf_Total_layout = finder.findRequiredViewAsType(source, R.id.jgf_Total_layout, "field 'jgf_Total_layout'", TextViewDetailItemGroup.class);
      target.shl_Sheet_layout = finder.findRequiredViewAsType(source, R.id.shl_Sheet_layout, "field 'shl_Sheet_layout'", TextViewDetailItemGroup.class);
      target.shl_FormingWorkSort_layout = finder.findRequiredViewAsType(source, R.id.shl_FormingWorkSort_layout, "field 'shl_FormingWorkSort_layout'", TextViewDetailItemGroup.class);
      target.shl_BackWorkSort_layout = finder.findRequiredViewAsType(source, R.id.shl_BackWorkSort_layout, "field 'shl_BackWorkSort_layout'", TextViewDetailItemGroup.class);
      target.shl_MoldedPlastic_layout = finder.findRequiredViewAsType(source, R.id.shl_MoldedPlastic_layout, "field 'shl_MoldedPlastic_layout'", TextViewDetailItemGroup.class);
      target.shl_Total_layout = finder.findRequiredViewAsType(source, R.id.shl_Total_layout, "field 'shl_Total_layout'", TextViewDetailItemGroup.class);
      target.cbhj_Sheet_layout = finder.findRequiredViewAsType(source, R.id.cbhj_Sheet_layout, "field 'cbhj_Sheet_layout'", TextViewDetailItemGroup.class);
      target.cbhj_FormingWorkSort_layout = finder.findRequiredViewAsType(source, R.id.cbhj_FormingWorkSort_layout, "field 'cbhj_FormingWorkSort_layout'", TextViewDetailItemGroup.class);
      target.cbhj_BackWorkSort_layout = finder.findRequiredViewAsType(source, R.id.cbhj_BackWorkSort_layout, "field 'cbhj_BackWorkSort_layout'", TextViewDetailItemGroup.class);
      target.cbhj_MoldedPlastic_layout = finder.findRequiredViewAsType(source, R.id.cbhj_MoldedPlastic_layout, "field 'cbhj_MoldedPlastic_layout'", TextViewDetailItemGroup.class);
      target.cbhj_Total_layout = finder.findRequiredViewAsType(source, R.id.cbhj_Total_layout, "field 'cbhj_Total_layout'", TextViewDetailItemGroup.class);
      target.saleManageCost_layout = finder.findRequiredViewAsType(source, R.id.saleManageCost_layout, "field 'saleManageCost_layout'", TextViewDetailItemGroup.class);
      target.profit_layout = finder.findRequiredViewAsType(source, R.id.profit_layout, "field 'profit_layout'", TextViewDetailItemGroup.class);
      target.interestRate_layout = finder.findRequiredViewAsType(source, R.id.interestRate_layout, "field 'interestRate_layout'", TextViewDetailItemGroup.class);
      target.reportTaxPrice_layout = finder.findRequiredViewAsType(source, R.id.reportTaxPrice_layout, "field 'reportTaxPrice_layout'", TextViewDetailItemGroup.class);
      // These are the attachment row container and its clickable text, then the bottom button bar
      // and its two buttons. The activity attaches click listeners to several of them right after
      // binding, so they must be resolved here.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Releases the views. Its list of fields must match the set assigned in the constructor, so
     * that no bound view stays referenced by the activity.
     */
    @Override
    public void unbind() {
      // Copies the field into a local, so the null check and the clearing below act on one
      // snapshot.
      T target = this.target;
      // Guards against a second unbind. After the first call this.target is null, so repeating the
      // call throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears the fields in the same order they were assigned, which keeps the two lists easy to
      // compare when a field is added or removed. A field added to the constructor but not here
      // would keep holding its view after unbind.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.productName_layout = null;
      target.cmaterialCode_layout = null;
      target.whiteCupName_layout = null;
      target.bmaterialCode_layout = null;
      target.orderNum_layout = null;
      target.gramWeight_layout = null;
      target.pc_Num_layout = null;
      target.pc_Workshop_layout = null;
      target.pc_MachineName_layout = null;
      target.pc_Name_layout = null;
      target.cx_Workshop_layout = null;
      target.cx_MachineName_layout = null;
      target.cx_MinuteCapacity_layout = null;
      target.gx_WorkSortName_layout = null;
      target.gx_MachineName_layout = null;
      target.gx_Label_layout = null;
      target.zs_Workshop_layout = null;
      target.zs_MachineName_layout = null;
      target.zs_MinuteCapacity_layout = null;
      target.zjcl_Sheet_layout = null;
      target.zjcl_FormingWorkSort_layout = null;
      target.zjcl_BackWorkSort_layout = null;
      target.zjcl_MoldedPlastic_layout = null;
      target.zjcl_Total_layout = null;
      target.jgf_Sheet_layout = null;
      target.jgf_FormingWorkSort_layout = null;
      target.jgf_BackWorkSort_layout = null;
      target.jgf_MoldedPlastic_layout = null;
      target.jgf_Total_layout = null;
      target.shl_Sheet_layout = null;
      target.shl_FormingWorkSort_layout = null;
      target.shl_BackWorkSort_layout = null;
      target.shl_MoldedPlastic_layout = null;
      target.shl_Total_layout = null;
      target.cbhj_Sheet_layout = null;
      target.cbhj_FormingWorkSort_layout = null;
      target.cbhj_BackWorkSort_layout = null;
      target.cbhj_MoldedPlastic_layout = null;
      target.cbhj_Total_layout = null;
      target.saleManageCost_layout = null;
      target.profit_layout = null;
      target.interestRate_layout = null;
      target.reportTaxPrice_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, so the activity is no longer reachable from this object and the guard above
      // trips on any later unbind call.
      this.target = null;
    }
  }
}
