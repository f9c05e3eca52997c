/*
 * Connects the views of the EmplZZSkillApplyDetailActivity layout to that activity's widget
 * fields, and later clears them. bind creates an InnerUnbinder. Its constructor looks up each view
 * id in the source through the Finder and stores the view, cast to the field's widget class, on
 * the target. unbind sets those same fields back to null. The two lists must stay in step: a field
 * added to the activity and layout needs both a lookup in the constructor and a null assignment in
 * unbind, or it is never filled or is still held after unbinding.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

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

/**
 * Bounded to the activity type so the binder can write the activity's fields directly; they are
 * package-private and live in the same package.
 */
public class EmplZZSkillApplyDetailActivity$$ViewBinder<T extends EmplZZSkillApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens at once inside the InnerUnbinder constructor. The returned Unbinder is
        // the only handle for releasing these views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Its only state is the target reference, and setting it to null marks the bindings as
     * released.
     */
    protected static class InnerUnbinder<T extends EmplZZSkillApplyDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws, with the quoted field name in its message, when the
            // id is missing from the source or the view has another class. A layout missing any of
            // these ids therefore stops binding at that field instead of leaving it null.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.perfor_layout = finder.findRequiredViewAsType(source, R.id.perfor_layout, "field 'perfor_layout'", TextViewDetailItemGroup.class);
            target.sdt_layout = finder.findRequiredViewAsType(source, R.id.sdt_layout, "field 'sdt_layout'", TextViewDetailItemGroup.class);
            target.iszd_layout = finder.findRequiredViewAsType(source, R.id.iszd_layout, "field 'iszd_layout'", TextViewDetailItemGroup.class);
            target.isxc_layout = finder.findRequiredViewAsType(source, R.id.isxc_layout, "field 'isxc_layout'", TextViewDetailItemGroup.class);
            target.oldxulie_layout = finder.findRequiredViewAsType(source, R.id.oldxulie_layout, "field 'oldxulie_layout'", TextViewDetailItemGroup.class);
            target.oldzhilei_layout = finder.findRequiredViewAsType(source, R.id.oldzhilei_layout, "field 'oldzhilei_layout'", TextViewDetailItemGroup.class);
            target.oldzhiji_layout = finder.findRequiredViewAsType(source, R.id.oldzhiji_layout, "field 'oldzhiji_layout'", TextViewDetailItemGroup.class);
            target.oldzhideng_layout = finder.findRequiredViewAsType(source, R.id.oldzhideng_layout, "field 'oldzhideng_layout'", TextViewDetailItemGroup.class);
            target.newxulie_layout = finder.findRequiredViewAsType(source, R.id.newxulie_layout, "field 'newxulie_layout'", TextViewDetailItemGroup.class);
            target.newzhilei_layout = finder.findRequiredViewAsType(source, R.id.newzhilei_layout, "field 'newzhilei_layout'", TextViewDetailItemGroup.class);
            target.newzhiji_layout = finder.findRequiredViewAsType(source, R.id.newzhiji_layout, "field 'newzhiji_layout'", TextViewDetailItemGroup.class);
            target.newzhideng_layout = finder.findRequiredViewAsType(source, R.id.newzhideng_layout, "field 'newzhideng_layout'", TextViewDetailItemGroup.class);
            // This is a plain RecyclerView; the activity gives it a layout manager and adapter
            // only after binding has finished.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind can run only once: the first call nulls target at its end, so a second call
            // reaches this check and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.entry_layout = null;
            target.position_layout = null;
            target.perfor_layout = null;
            target.sdt_layout = null;
            target.iszd_layout = null;
            target.isxc_layout = null;
            target.oldxulie_layout = null;
            target.oldzhilei_layout = null;
            target.oldzhiji_layout = null;
            target.oldzhideng_layout = null;
            target.newxulie_layout = null;
            target.newzhilei_layout = null;
            target.newzhiji_layout = null;
            target.newzhideng_layout = null;
            target.mRecyclerView = null;
            target.remark_layout = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // The binder drops its own reference only after every field is cleared, which is what
            // makes the guard above catch repeated calls.
            this.target = null;
        }
    }
}
