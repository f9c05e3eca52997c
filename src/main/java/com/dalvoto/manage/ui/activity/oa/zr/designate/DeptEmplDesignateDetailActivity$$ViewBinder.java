/*
 * Binds the detail activity's view fields to views in its layout for ButterKnife, and clears them
 * again afterwards. bind passes the target, finder and source to InnerUnbinder, whose constructor
 * looks up each view by resource id and casts it to the field's type. unbind later sets every one
 * of those fields back to null. The calls must come in order: each binding can be unbound once,
 * and a second unbind throws because the stored target has already been cleared.
 */
package com.dalvoto.manage.ui.activity.oa.zr.designate;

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
 * 部门负责人任命
 */
public class DeptEmplDesignateDetailActivity$$ViewBinder<T extends DeptEmplDesignateDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call creates a new unbinder, so each bind needs its own matching unbind.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DeptEmplDesignateDetailActivity> implements Unbinder {

        /**
         * Kept only so unbind can reach the fields; null means the bindings were already cleared.
         */
        protected T target;

        /**
         * Binding happens eagerly here: findRequiredViewAsType throws when an id is missing from
         * source or the view is not of the given class, so the layout must contain all 22 ids
         * below. The quoted string names the field in that error message.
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
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.superior_name = finder.findRequiredViewAsType(source, R.id.superior_name, "field 'superior_name'", TextViewDetailItemGroup.class);
            target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewDetailItemGroup.class);
            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewDetailItemGroup.class);
            target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);

        }
        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: target is nulled at the end, so a repeated call
            // throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Each nulled field drops the activity's reference to its view. This list matches the
            // constructor field for field, so a field added there needs a line here too.
            target.title_tv=null;
            target.left_bar_ll=null;
            target.right_bar_ll=null;
            target.button_menu=null;
            target.head_view_layout=null;
            target.serial_number_layout=null;
            target.apply_date_layout=null;
            target.apply_people_layout=null;
            target.file_layout=null;
            target.time_layout=null;
            target.name_layout=null;
            target.dept_layout=null;
            target.position_layout=null;
            target.superior_name=null;
            target.xulie_layout=null;
            target.zhilei_layout=null;
            target.zhiji_layout=null;
            target.zhideng_layout=null;
            target.txt_name_remark=null;
            target.button_ll=null;
            target.work_plan_feedback_btn=null;
            target.work_look_evaluate_btn=null;

            // Clearing the reference releases the activity and makes the check above reject any
            // later unbind.
            this.target = null;
        }
    }
}
