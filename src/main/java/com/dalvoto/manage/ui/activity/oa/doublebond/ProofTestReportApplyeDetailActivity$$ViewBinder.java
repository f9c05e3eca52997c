/*
 * Connects the detail activity's view fields to the views of its layout and later detaches them.
 * bind hands the work to InnerUnbinder. Its constructor looks up each view by resource id and
 * writes it into the matching field of the target activity, and its unbind sets those same fields
 * back to null. The returned Unbinder holds the only reference to the target, so the order is one
 * bind, then at most one unbind; a second unbind throws. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a view of another type under it, fails the whole bind
 * rather than leaving a field null.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * Typed to the activity so the lookups can assign straight into its package-private fields, which
 * only works because this binder sits in the same package as the activity.
 */
public class ProofTestReportApplyeDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.ProofTestReportApplyeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the InnerUnbinder constructor, so by the time this returns
    // every listed field of target is set; the returned object is the one that must later be used
    // to release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the single link between a bind call and its matching unbind; being static, it holds a
   * reference to the target only, not to the outer binder.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.ProofTestReportApplyeDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is what unbind
     * checks to refuse a second call.
     */
    protected T target;

    /**
     * ButterKnife.bind(this) in the activity's initView passes the activity as both target and
     * source, so each lookup searches the activity's own view tree.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Stored before any lookup, but if a lookup then throws, the constructor fails and no
      // Unbinder is returned at all.
      this.target = target;

      // findRequiredViewAsType finds the view by id under source and casts it to the given class;
      // the quoted description such as "field 'title_tv'" is only used in the exception message
      // when the view is missing or of the wrong type.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header and most detail rows are custom item-group widgets, so the class passed here
      // must match the widget declared in the layout or the cast check fails.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
      target.complateDate_layout = finder.findRequiredViewAsType(source, R.id.complateDate_layout, "field 'complateDate_layout'", TextViewDetailItemGroup.class);
      target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", TextViewDetailItemGroup.class);
      target.taskTypeName_layout = finder.findRequiredViewAsType(source, R.id.taskTypeName_layout, "field 'taskTypeName_layout'", TextViewDetailItemGroup.class);
      target.workSortName_layout = finder.findRequiredViewAsType(source, R.id.workSortName_layout, "field 'workSortName_layout'", TextViewDetailItemGroup.class);
      target.machineName_layout = finder.findRequiredViewAsType(source, R.id.machineName_layout, "field 'machineName_layout'", TextViewDetailItemGroup.class);
      target.executeTeam_layout = finder.findRequiredViewAsType(source, R.id.executeTeam_layout, "field 'executeTeam_layout'", TextViewDetailItemGroup.class);
      target.taskDesc_layout = finder.findRequiredViewAsType(source, R.id.taskDesc_layout, "field 'taskDesc_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.secs_layout = finder.findRequiredViewAsType(source, R.id.secs_layout, "field 'secs_layout'", TextViewDetailItemGroup.class);
      target.serialCode_layout = finder.findRequiredViewAsType(source, R.id.serialCode_layout, "field 'serialCode_layout'", TextViewDetailItemGroup.class);
      target.supplierName_layout = finder.findRequiredViewAsType(source, R.id.supplierName_layout, "field 'supplierName_layout'", TextViewDetailItemGroup.class);
      target.testNum_layout = finder.findRequiredViewAsType(source, R.id.testNum_layout, "field 'testNum_layout'", TextViewDetailItemGroup.class);
      target.testFrequency_layout = finder.findRequiredViewAsType(source, R.id.testFrequency_layout, "field 'testFrequency_layout'", TextViewDetailItemGroup.class);
      target.materialName_layout = finder.findRequiredViewAsType(source, R.id.materialName_layout, "field 'materialName_layout'", TextViewDetailItemGroup.class);
      target.mouldName_layout = finder.findRequiredViewAsType(source, R.id.mouldName_layout, "field 'mouldName_layout'", TextViewDetailItemGroup.class);
      target.sheetName_layout = finder.findRequiredViewAsType(source, R.id.sheetName_layout, "field 'sheetName_layout'", TextViewDetailItemGroup.class);
      target.recordName_layout = finder.findRequiredViewAsType(source, R.id.recordName_layout, "field 'recordName_layout'", TextViewDetailItemGroup.class);
      target.testingFormName_layout = finder.findRequiredViewAsType(source, R.id.testingFormName_layout, "field 'testingFormName_layout'", TextViewDetailItemGroup.class);
      target.proofNum_layout = finder.findRequiredViewAsType(source, R.id.proofNum_layout, "field 'proofNum_layout'", TextViewDetailItemGroup.class);
      target.qualifiedNum_layout = finder.findRequiredViewAsType(source, R.id.qualifiedNum_layout, "field 'qualifiedNum_layout'", TextViewDetailItemGroup.class);
      target.qualifiedRate_layout = finder.findRequiredViewAsType(source, R.id.qualifiedRate_layout, "field 'qualifiedRate_layout'", TextViewDetailItemGroup.class);
      // A plain LinearLayout because the activity fills it at runtime with one inflated row per
      // report child entry.
      target.mContainer_layout = finder.findRequiredViewAsType(source, R.id.mContainer_layout, "field 'mContainer_layout'", LinearLayout.class);
      target.conclusion_layout = finder.findRequiredViewAsType(source, R.id.conclusion_layout, "field 'conclusion_layout'", TextViewDetailItemGroup.class);
      // txt_one and txt_two use TextViewItemGroup, a different class from the detail rows above;
      // the class here must stay in step with the activity's field type.
      target.txt_one = finder.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextViewItemGroup.class);
      target.txt_two = finder.findRequiredViewAsType(source, R.id.txt_two, "field 'txt_two'", TextViewItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Clears every field set in the constructor so the activity stops holding views after
     * unbinding; a field added to the constructor must also be nulled here.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a second call throws IllegalStateException
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.departName_layout = null;
      target.complateDate_layout = null;
      target.emplName_layout = null;
      target.taskTypeName_layout = null;
      target.workSortName_layout = null;
      target.machineName_layout = null;
      target.executeTeam_layout = null;
      target.taskDesc_layout = null;
      target.name_layout = null;
      target.secs_layout = null;
      target.serialCode_layout = null;
      target.supplierName_layout = null;
      target.testNum_layout = null;
      target.testFrequency_layout = null;
      target.materialName_layout = null;
      target.mouldName_layout = null;
      target.sheetName_layout = null;
      target.recordName_layout = null;
      target.testingFormName_layout = null;
      target.proofNum_layout = null;
      target.qualifiedNum_layout = null;
      target.qualifiedRate_layout = null;
      target.mContainer_layout = null;
      target.conclusion_layout = null;
      target.txt_one = null;
      target.txt_two = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target last both releases the activity and arms the guard above.
      this.target = null;
    }
  }
}
