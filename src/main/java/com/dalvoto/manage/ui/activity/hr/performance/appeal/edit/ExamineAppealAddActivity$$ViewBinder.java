/*
 * Binds the activity's view fields by looking up each view by resource id in the given source
 * through a ButterKnife Finder, and clears them again on unbind. bind only builds an
 * InnerUnbinder, whose constructor does every lookup at once. The activity then keeps the returned
 * Unbinder until its views are released. All view references live on the target activity; the
 * unbinder holds only the target itself.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class ExamineAppealAddActivity$$ViewBinder<T extends ExamineAppealAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Every lookup runs inside the InnerUnbinder constructor, so by the time bind returns, all
        // thirteen fields are set or an exception has already been thrown.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ExamineAppealAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is absent or the view has another type, and
            // the quoted "field '...'" text names the field in that error message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.apply_dept_layout = finder.findRequiredViewAsType(source, R.id.apply_dept_layout, "field 'apply_dept_layout'", TextViewItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.desc_layout = finder.findRequiredViewAsType(source, R.id.desc_layout, "field 'desc_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            // The field name and the resource id differ here, and the activity's onClick switches
            // on R.id.work_feedback_submit_btn to reach submitData.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is cleared at the end of unbind, so a second call lands here and throws
            // instead of quietly nulling a detached activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.apply_dept_layout = null;
            target.name_layout = null;
            target.dept_layout = null;
            target.title_layout = null;
            target.time_layout = null;
            target.desc_layout = null;
            target.remark_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the reference both lets the activity be collected and marks this unbinder
            // as used, which the guard above checks.
            this.target = null;
        }
    }
}
