/*
 * Butter Knife binder for POrContractApplyDetailActivity: it fills the fragment's annotated view
 * fields from a root view and later clears them. bind only creates an InnerUnbinder, and that
 * object's constructor does all the lookups. Each field is found by its resource id and checked
 * against the widget type it is declared with. The unbinder keeps the target so that unbind can
 * null the same fields and then mark itself as used.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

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
 * Implements the library's ViewBinder contract. The Finder abstracts how views are looked up
 * inside source, which here is the root view passed to ButterKnife.bind.
 */
public class POrContractApplyDetailActivity$$ViewBinder<T extends POrContractApplyDetailActivity> implements ViewBinder<T> {
    /**
     * Returns the unbinder at once. By the time it is returned, every field on target has been
     * assigned, because the constructor performs the lookups.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind. A null target means the bindings have
     * already been cleared.
     */
    protected static class InnerUnbinder<T extends POrContractApplyDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Lookups run one after another. If a required id is absent or the view has another type,
         * findRequiredViewAsType throws, and the fields before it stay assigned while those after
         * it stay unset. The quoted field name is used only in that error message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The header is the only field bound as ImageViewDetailItemGroup. The following fields
            // up to the remarks are single-value rows of TextViewDetailItemGroup.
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
            // The five remark fields use TextViewContentDetailItemGroup, which the fragment fills
            // through setContentText rather than setRightText.
            target.txt_contary_remark = finder.findRequiredViewAsType(source, R.id.txt_contary_remark, "field 'txt_contary_remark'", TextViewContentDetailItemGroup.class);
            target.txt_operate_remark = finder.findRequiredViewAsType(source, R.id.txt_operate_remark, "field 'txt_operate_remark'", TextViewContentDetailItemGroup.class);
            target.txt_finance_remark = finder.findRequiredViewAsType(source, R.id.txt_finance_remark, "field 'txt_finance_remark'", TextViewContentDetailItemGroup.class);
            target.txt_legal_remark = finder.findRequiredViewAsType(source, R.id.txt_legal_remark, "field 'txt_legal_remark'", TextViewContentDetailItemGroup.class);
            target.txt_ceo_remark = finder.findRequiredViewAsType(source, R.id.txt_ceo_remark, "field 'txt_ceo_remark'", TextViewContentDetailItemGroup.class);
            // The attachment container and its clickable text are plain platform widgets. The
            // fragment toggles the container's visibility and listens for clicks on the text.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // Calling unbind a second time fails here instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls every field assigned in the constructor, in the same order, so the fragment no
            // longer holds the views after unbinding.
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

            // Cleared last, so the null check above detects any repeated call.
            this.target = null;
        }
    }
}
