/*
 * Binds and releases the views of SalaryUpdateApplyDetail. bind creates an InnerUnbinder, and its
 * constructor looks up each required view in source by resource id, casts it and stores it in the
 * matching package-private field of the target. unbind sets those same fields back to null. The
 * unbinder keeps the target until unbind runs, so it can be released once; a second unbind throws
 * IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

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

public class SalaryUpdateApplyDetail$$ViewBinder<T extends SalaryUpdateApplyDetail> implements ViewBinder<T> {
    /**
     * Each call returns a new unbinder. All lookups happen inside its constructor, so every bound
     * field of target is already set when this method returns.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the activity so that unbind can clear the same fields later. A null target means the
     * bindings were already cleared.
     */
    protected static class InnerUnbinder<T extends SalaryUpdateApplyDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType finds the view and casts it in one step. The quoted
            // description is used only in the failure message, which comes when the id is absent
            // or the view is not of the given class. A layout missing any of these ids fails the
            // whole bind.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            // The class passed here must match the declared field type. head_view_layout is an
            // ImageViewDetailItemGroup, remark_layout a TextViewContentDetailItemGroup, and most
            // detail rows are TextViewDetailItemGroup.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.one_layout = finder.findRequiredViewAsType(source, R.id.one_layout, "field 'one_layout'", TextViewDetailItemGroup.class);
            target.two_layout = finder.findRequiredViewAsType(source, R.id.two_layout, "field 'two_layout'", TextViewDetailItemGroup.class);
            target.three_layout = finder.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", TextViewDetailItemGroup.class);
            target.fore_layout = finder.findRequiredViewAsType(source, R.id.fore_layout, "field 'fore_layout'", TextViewDetailItemGroup.class);
            target.five_layout = finder.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", TextViewDetailItemGroup.class);
            target.six_layout = finder.findRequiredViewAsType(source, R.id.six_layout, "field 'six_layout'", TextViewDetailItemGroup.class);
            target.seave_layout = finder.findRequiredViewAsType(source, R.id.seave_layout, "field 'seave_layout'", TextViewDetailItemGroup.class);
            target.eight_layout = finder.findRequiredViewAsType(source, R.id.eight_layout, "field 'eight_layout'", TextViewDetailItemGroup.class);
            target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewDetailItemGroup.class);
            target.old_xulie_layout = finder.findRequiredViewAsType(source, R.id.old_xulie_layout, "field 'old_xulie_layout'", TextViewDetailItemGroup.class);
            target.old_zhilei_layout = finder.findRequiredViewAsType(source, R.id.old_zhilei_layout, "field 'old_zhilei_layout'", TextViewDetailItemGroup.class);
            target.old_zhiji_layout = finder.findRequiredViewAsType(source, R.id.old_zhiji_layout, "field 'old_zhiji_layout'", TextViewDetailItemGroup.class);
            target.old_zhideng_layout = finder.findRequiredViewAsType(source, R.id.old_zhideng_layout, "field 'old_zhideng_layout'", TextViewDetailItemGroup.class);
            target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewDetailItemGroup.class);
            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        /**
         * Releases the view references that the constructor stored, so the activity's fields no
         * longer point into the view hierarchy.
         */
        @Override public void unbind() {
            T target = this.target;
            // Guard for a repeated call: target is nulled at the end of the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls every field that the constructor assigned, in the same order, so no binding is
            // left behind.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serialNum_layout = null;
            target.createTime_layout = null;
            target.one_layout = null;
            target.two_layout = null;
            target.three_layout = null;
            target.fore_layout = null;
            target.five_layout = null;
            target.six_layout = null;
            target.seave_layout = null;
            target.eight_layout = null;
            target.school_layout = null;
            target.old_xulie_layout = null;
            target.old_zhilei_layout = null;
            target.old_zhiji_layout = null;
            target.old_zhideng_layout = null;
            target.xulie_layout = null;
            target.zhilei_layout = null;
            target.zhiji_layout = null;
            target.zhideng_layout = null;
            target.remark_layout = null;
            target.mRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing target last means a second unbind reaches the guard above instead of
            // nulling the fields again.
            this.target = null;
        }
    }
}
