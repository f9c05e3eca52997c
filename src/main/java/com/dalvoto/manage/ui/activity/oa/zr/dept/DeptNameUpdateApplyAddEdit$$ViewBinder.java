/*
 * Connects the views of DeptNameUpdateApplyAddEdit's layout to its fields and later disconnects
 * them. bind hands the target, finder and source to a new InnerUnbinder, whose constructor looks
 * up each view by resource id and stores it, cast to the field's type, in the matching field;
 * unbind nulls the same fields. submit_btn is filled from the work_feedback_submit_btn id rather
 * than from an id of its own name.
 */
package com.dalvoto.manage.ui.activity.oa.zr.dept;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class DeptNameUpdateApplyAddEdit$$ViewBinder<T extends DeptNameUpdateApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DeptNameUpdateApplyAddEdit> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required, so binding fails if the layout lacks one of these ids or holds
         * a view of another class there; the quoted field name is passed along for that error
         * message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.new_name_layout = finder.findRequiredViewAsType(source, R.id.new_name_layout, "field 'new_name_layout'", ItemGroup.class);
            target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);
            target.to_time_layout = finder.findRequiredViewAsType(source, R.id.to_time_layout, "field 'to_time_layout'", TextViewItemGroup.class);
            target.depart_layout = finder.findRequiredViewAsType(source, R.id.depart_layout, "field 'depart_layout'", TextViewItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because the target reference is dropped at the end, a second unbind throws here, so
            // unbind runs at most once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.dept_layout = null;
            target.new_name_layout = null;
            target.current_position_layout = null;
            target.to_time_layout = null;
            target.depart_layout = null;
            target.other_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the reference lets the activity be collected even while this unbinder is
            // still held.
            this.target = null;
        }
    }
}
