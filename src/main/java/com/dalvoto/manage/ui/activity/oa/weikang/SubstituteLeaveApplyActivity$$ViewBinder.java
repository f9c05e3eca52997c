/*
 * Attaches the views of a SubstituteLeaveApplyActivity to its annotated fields and later releases
 * them. bind returns an InnerUnbinder whose constructor finds each view by resource id in the
 * source and stores it, cast to the field's type, on the target. unbind nulls those same fields
 * and drops the target, so it must come after bind and may run only once. The field lists in the
 * constructor and in unbind have to stay in step; a field added to only one of them is either
 * never set or never released.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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

public class SubstituteLeaveApplyActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.weikang.SubstituteLeaveApplyActivity> implements ViewBinder<T>{
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call makes a new unbinder holding this target; the caller keeps it to release the
        // views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.weikang.SubstituteLeaveApplyActivity> implements Unbinder {
        /**
         * Non-null while the bindings are live; unbind sets it to null, and that is how a repeated
         * unbind is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent from the source or the view has
            // another type, and the quoted field description goes into the message, so a layout
            // missing any of these views cannot be bound.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.txtLeaveEmpl_layout = finder.findRequiredViewAsType(source, R.id.txtLeaveEmpl_layout, "field 'txtLeaveEmpl_layout'", TextViewItemGroup.class);
            target.txtLeaveDepartName_layout = finder.findRequiredViewAsType(source, R.id.txtLeaveDepartName_layout, "field 'txtLeaveDepartName_layout'", TextViewItemGroup.class);
            target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewItemGroup.class);
            target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewItemGroup.class);
            // The time-length row is bound as the plain ItemGroup type, unlike the rows around it,
            // so the activity field must keep that type.
            target.txtLeaveTimeLen_layout = finder.findRequiredViewAsType(source, R.id.txtLeaveTimeLen_layout, "field 'txtLeaveTimeLen_layout'", ItemGroup.class);
            target.txtHolidayRule_layout = finder.findRequiredViewAsType(source, R.id.txtHolidayRule_layout, "field 'txtHolidayRule_layout'", TextViewItemGroup.class);
            target.txtReason_layout = finder.findRequiredViewAsType(source, R.id.txtReason_layout, "field 'txtReason_layout'", EditTextItemGroup.class);
            // The field is named submit_btn but the lookup uses work_feedback_submit_btn; the id
            // must match the layout, not the field name.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // After a first unbind the target is null, so a second call fails here and touches no
            // fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.txtLeaveEmpl_layout = null;
            target.txtLeaveDepartName_layout = null;
            target.start_time_layout = null;
            target.end_time_layout = null;
            target.txtLeaveTimeLen_layout = null;
            target.txtHolidayRule_layout = null;
            target.txtReason_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the reference last makes the null check above reject every later call.
            this.target = null;
        }
    }
}
