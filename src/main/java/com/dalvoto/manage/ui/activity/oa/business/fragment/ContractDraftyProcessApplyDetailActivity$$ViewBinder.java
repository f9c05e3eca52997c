/*
 * Binds the views of the contract application detail screen to the matching fields of its
 * fragment, and clears them again. bind builds an InnerUnbinder. Its constructor looks up each
 * view by resource id in the given source and stores it in the target, so every field is set as
 * soon as bind returns. The unbinder keeps the target until unbind, which nulls every view field
 * and then its own reference, so a second unbind fails.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The target's view fields have no access modifier. Assigning them from here works only because
 * this class shares their package.
 */
public class ContractDraftyProcessApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.ContractDraftyProcessApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens eagerly in the unbinder's constructor. The returned Unbinder is the only
        // handle for clearing these fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.ContractDraftyProcessApplyDetailActivity> implements Unbinder {
        /**
         * Held until unbind. A null value afterwards marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup searches source for the id and casts the view to the given class.
            // findRequiredViewAsType throws if the view is absent or is of another type, and it
            // uses the quoted field name in that error message. A layout missing any of these ids
            // therefore makes bind fail at once rather than leaving a field null.
            target.head_view_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.head_view_layout, "field 'head_view_layout'", com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.serial_number_layout, "field 'serial_number_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.apply_date_layout, "field 'apply_date_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contractTitle_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contractTitle_layout, "field 'contractTitle_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contractNumber_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contractNumber_layout, "field 'contractNumber_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contractName_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contractName_layout, "field 'contractName_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contactNameLayout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contactName_layout, "field 'contactNameLayout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contactTelLayout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contactTel_layout, "field 'contactTelLayout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contactProfessionalLayout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contactProfessional_layout, "field 'contactProfessionalLayout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contactPositionLayout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contactPosition_layout, "field 'contactPositionLayout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.customerName_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.customerName_layout, "field 'customerName_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.categoryName_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.categoryName_layout, "field 'categoryName_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.contractPrice_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.contractPrice_layout, "field 'contractPrice_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.timeLimitModeText_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.timeLimitModeText_layout, "field 'timeLimitModeText_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.incomeExpensesModeText_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.incomeExpensesModeText_layout, "field 'incomeExpensesModeText_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.startDate_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.startDate_layout, "field 'startDate_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.endDate_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.endDate_layout, "field 'endDate_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.directorEmplName_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.directorEmplName_layout, "field 'directorEmplName_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.directorDepartName_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.directorDepartName_layout, "field 'directorDepartName_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup.class);
            target.content_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.content_layout, "field 'content_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup.class);
            // The last three text rows use the content variant of the item group. The fragment
            // fills these through setContentText rather than setRightText.
            target.signAddr_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.signAddr_layout, "field 'signAddr_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup.class);
            target.remake_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.remake_layout, "field 'remake_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup.class);
            target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
            // plan_detail_attach_ll and plan_detail_attach_tv form the attachment row. The
            // fragment makes the layout visible when an attachment id exists and listens for
            // clicks on the text view.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind. After the first call this.target is null, so a
            // second call throws instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling the fields drops the fragment's references to the view tree so the views can
            // be collected. Any later use of these fields in the fragment will see null.
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.contractTitle_layout = null;
            target.contractNumber_layout = null;
            target.contractName_layout = null;
            target.contactNameLayout = null;
            target.contactTelLayout = null;
            target.contactProfessionalLayout = null;
            target.contactPositionLayout = null;
            target.customerName_layout = null;
            target.categoryName_layout = null;
            target.contractPrice_layout = null;
            target.timeLimitModeText_layout = null;
            target.incomeExpensesModeText_layout = null;
            target.startDate_layout = null;
            target.endDate_layout = null;
            target.directorEmplName_layout = null;
            target.directorDepartName_layout = null;
            target.content_layout = null;
            target.signAddr_layout = null;
            target.remake_layout = null;
            target.scrollView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            // Cleared last, so the guard above rejects any further call.
            this.target = null;
        }
    }
}
