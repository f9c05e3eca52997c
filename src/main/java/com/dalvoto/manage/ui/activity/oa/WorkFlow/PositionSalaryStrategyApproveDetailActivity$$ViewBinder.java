/*
 * Binds the detail activity's view fields to views looked up by resource id, and clears those
 * fields again later. bind creates an InnerUnbinder. Its constructor asks the Finder for each
 * required view in source, giving the expected class, and assigns the result to the matching field
 * on target. It keeps target so that unbind can null the same fields. unbind works once; after it
 * the stored target is gone, so a second call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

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
 * The target can be the activity or any subclass of it. When initView calls
 * ButterKnife.bind(this), the activity is both the target and the source searched for views.
 */
public class PositionSalaryStrategyApproveDetailActivity$$ViewBinder<T extends PositionSalaryStrategyApproveDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PositionSalaryStrategyApproveDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Assignments run in field order. The first view that is missing or has the wrong type
         * stops binding with an exception quoting the field description, and every field after it
         * stays unset.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.strategyName_layout = finder.findRequiredViewAsType(source, R.id.strategyName_layout, "field 'strategyName_layout'", TextViewDetailItemGroup.class);
            target.positionInfo_layout = finder.findRequiredViewAsType(source, R.id.positionInfo_layout, "field 'positionInfo_layout'", LinearLayout.class);
            target.currentSalarySum_layout = finder.findRequiredViewAsType(source, R.id.currentSalarySum_layout, "field 'currentSalarySum_layout'", TextViewDetailItemGroup.class);
            target.newSalarySum_layout = finder.findRequiredViewAsType(source, R.id.newSalarySum_layout, "field 'newSalarySum_layout'", TextViewDetailItemGroup.class);
            target.increaseQuotaSum_layout = finder.findRequiredViewAsType(source, R.id.increaseQuotaSum_layout, "field 'increaseQuotaSum_layout'", TextViewDetailItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        /**
         * Nulls each field that the constructor assigned, so the activity no longer holds the
         * views.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already cleared and fails here instead of nulling
            // fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serialNum_layout = null;
            target.createTime_layout = null;
            target.strategyName_layout = null;
            target.positionInfo_layout = null;
            target.currentSalarySum_layout = null;
            target.newSalarySum_layout = null;
            target.increaseQuotaSum_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing the stored target is what makes any later unbind call throw.
            this.target = null;
        }
    }
}
