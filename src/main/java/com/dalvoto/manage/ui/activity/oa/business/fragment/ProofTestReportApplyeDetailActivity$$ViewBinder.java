/*
 * Connects the fields of ProofTestReportApplyeDetailActivity to views found in a layout, and later
 * detaches them, through ButterKnife's ViewBinder and Unbinder interfaces. bind hands the work to
 * InnerUnbinder. Its constructor looks up thirty views by resource id and stores each one in the
 * matching target field, and its unbind clears those same fields. The two lists must stay in step,
 * so a field added to one must be added to the other. The target fields must also be reachable
 * from this package, because they are assigned directly.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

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
 * The bound T lets one binder serve the fragment or any subclass, since every assignment below
 * only needs fields declared on ProofTestReportApplyeDetailActivity.
 */
public class ProofTestReportApplyeDetailActivity$$ViewBinder<T extends ProofTestReportApplyeDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned object is the only handle that can clear these bindings, so the caller has
        // to keep it and call unbind exactly once.
        return new InnerUnbinder<>(target, finder, source);
    }
    protected static class InnerUnbinder<T extends ProofTestReportApplyeDetailActivity>
            implements Unbinder {
        /**
         * Non-null from construction until unbind runs; unbind reads the null value to detect a
         * second call.
         */
        protected T target;
        /**
         * source is the view tree to search; the fragment passes its root view. Every lookup is
         * required, so a missing id or a view of another class makes ButterKnife throw, and the
         * quoted field description ends up in that error message. Lookups run in the order
         * written, so an early failure leaves the later fields unassigned.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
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
            // mContainer_layout is a plain LinearLayout because the fragment removes and adds one
            // inflated row per child record, so it has to stay a ViewGroup.
            target.mContainer_layout = finder.findRequiredViewAsType(source, R.id.mContainer_layout, "field 'mContainer_layout'", LinearLayout.class);
            // conclusion_layout is a TextViewItemGroup, not the detail variant, and the class
            // passed here must match the field's declared type or the lookup throws.
            target.conclusion_layout = finder.findRequiredViewAsType(source, R.id.conclusion_layout, "field 'conclusion_layout'", TextViewItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails fast here instead of silently running on an already released
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Nulling each reference lets the views be collected once the fragment's view is gone,
            // even while the fragment object lives on; any code that reads these fields afterwards
            // gets null.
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
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            // Dropping the target last makes this unbinder single use; reattaching needs a new
            // bind call.
            this.target = null;
        }
    }
}
