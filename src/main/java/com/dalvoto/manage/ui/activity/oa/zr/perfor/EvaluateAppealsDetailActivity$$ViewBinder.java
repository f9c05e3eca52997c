/*
 * Binds the detail activity's view fields to views in its layout, and clears them again. bind
 * creates an InnerUnbinder whose constructor looks up each resource id in source and stores the
 * view on the target, cast to the field's type. unbind later sets those same fields back to null.
 * The unbinder holds the only reference to the target, so it works once; a second unbind call
 * fails.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor;

import android.widget.Button;
import android.widget.ImageView;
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
 * The type bound lets this binder serve the activity or a subclass of it. It writes the activity's
 * package-visible fields directly, so those fields must stay non-private.
 */
public class EvaluateAppealsDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.zr.perfor.EvaluateAppealsDetailActivity> implements ViewBinder<T> {
    /**
     * All lookups happen at once in the constructor, so every listed view must already exist in
     * source when bind is called.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.zr.perfor.EvaluateAppealsDetailActivity> implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType throws an exception naming the quoted field when an id is missing
         * or the view has a different class. A layout that lacks any of these views therefore
         * fails at bind time instead of leaving a null field to crash later.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.file_layout = finder.findRequiredViewAsType(source, R.id.file_layout, "field 'file_layout'", TextViewDetailItemGroup.class);
            target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewDetailItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.ename_layout = finder.findRequiredViewAsType(source, R.id.ename_layout, "field 'ename_layout'", TextViewDetailItemGroup.class);
            target.eposition_layout = finder.findRequiredViewAsType(source, R.id.eposition_layout, "field 'eposition_layout'", TextViewDetailItemGroup.class);
            target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        /**
         * target is cleared at the end of this method, so a second call finds null here and throws
         * instead of silently doing nothing.
         */
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Nulling each field drops the activity's references to its views. Keep this list in
            // step with the assignments in the constructor, so that no field bound there is left
            // holding a view.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.file_layout = null;
            target.phone_layout = null;
            target.name_layout = null;
            target.dept_layout = null;
            target.position_layout = null;
            target.ename_layout = null;
            target.eposition_layout = null;
            target.txt_name_remark = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            this.target = null;
        }
    }
}
