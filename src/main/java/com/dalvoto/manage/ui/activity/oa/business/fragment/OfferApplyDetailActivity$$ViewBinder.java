/*
 * Connects every view field of the offer detail screen to its view in an inflated layout, and
 * later detaches those fields again. bind does no lookups itself: it creates an InnerUnbinder, and
 * that constructor resolves all 49 views against the given source and writes them straight into
 * the target's package-private fields. The same unbinder later nulls exactly those 49 fields, then
 * drops its own reference to the target. Binding therefore has to run before any screen code reads
 * a view. Unbind may be called only once for each bind.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The bound type may be OfferApplyDetailActivity or any subclass of it, because every field
 * written here is declared on OfferApplyDetailActivity and reached through that bound.
 */
public class OfferApplyDetailActivity$$ViewBinder<T extends OfferApplyDetailActivity> implements ViewBinder<T> {

    /**
     * All view lookups run inside the InnerUnbinder constructor. So a missing or mistyped view
     * fails during this call, before any Unbinder reaches the caller, and the target is never left
     * half bound without an exception.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Keeps the bound target so unbind can clear it later. A null target marks an unbinder that
     * has already been used, and the check in unbind relies on that state.
     */
    protected static class InnerUnbinder<T extends OfferApplyDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Each line resolves one id inside source through finder and checks the view against the
         * given class. findRequiredViewAsType throws when the id is absent or the view has another
         * type, and the quoted field name is the text its error reports. The target reference is
         * stored first, so unbind has it to clear once binding completes.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The head view is the only ImageViewDetailItemGroup. Its layout entry must be that
            // widget type, or the type check above fails at bind time.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            // Every row from here to reportTaxPrice_layout is bound as a TextViewDetailItemGroup.
            // Changing a row's widget type in the layout means changing the class argument on its
            // line, along with the field's declared type on the target.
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
            // Four groups of five rows follow: zjcl, jgf, shl and cbhj. Each group has Sheet,
            // FormingWorkSort, BackWorkSort, MoldedPlastic and Total. Adding a column to this grid
            // needs one more lookup per group here, a matching null assignment in unbind, and a
            // new field on the target.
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
            // The four rows after the cost grid stand alone. Like the others, they only need their
            // id present in whatever layout source holds.
            target.saleManageCost_layout = finder.findRequiredViewAsType(source, R.id.saleManageCost_layout, "field 'saleManageCost_layout'", TextViewDetailItemGroup.class);
            target.profit_layout = finder.findRequiredViewAsType(source, R.id.profit_layout, "field 'profit_layout'", TextViewDetailItemGroup.class);
            target.interestRate_layout = finder.findRequiredViewAsType(source, R.id.interestRate_layout, "field 'interestRate_layout'", TextViewDetailItemGroup.class);
            target.reportTaxPrice_layout = finder.findRequiredViewAsType(source, R.id.reportTaxPrice_layout, "field 'reportTaxPrice_layout'", TextViewDetailItemGroup.class);
            // The last two views use plain platform types, so the class argument is the framework
            // class itself. They form the attachment row, which the fragment makes visible and
            // whose text it registers for clicks.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        /**
         * Clears every field the constructor set. A second call throws, because the first call
         * leaves the stored target null. After unbind, any code in the target that still reads a
         * view field gets null rather than a view from the old layout.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // The local copy keeps the null check and all the field writes below on one reference,
            // even if this.target is reset partway through.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // This list must stay in step with the constructor, one null for each bound field, 49
            // in all. A field bound but never cleared would keep its view reachable from the
            // target after unbind.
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

            // Dropping the reference last is what makes this unbinder single-use. It also releases
            // the target object itself from this holder.
            this.target = null;
        }
    }
}
