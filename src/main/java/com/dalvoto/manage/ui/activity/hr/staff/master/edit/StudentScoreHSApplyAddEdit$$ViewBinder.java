/*
 * Binds the student score form activity's view fields to the views in a layout source, and clears
 * them again later. bind creates an InnerUnbinder. Its constructor looks up each required view by
 * resource id, casts it to the field's type and assigns it. unbind nulls the same fields and then
 * the stored target, so a second unbind call throws instead of clearing twice.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type so that subclasses of the form activity can reuse the same field
 * assignments.
 */
public class StudentScoreHSApplyAddEdit$$ViewBinder<T extends StudentScoreHSApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; a null target means the bindings have already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends StudentScoreHSApplyAddEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // A required lookup fails with an error naming the quoted field when the source has no
            // view with that id. A layout without any one of these ids therefore cannot be bound
            // at all.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.trytime_layout = finder.findRequiredViewAsType(source, R.id.trytime_layout, "field 'trytime_layout'", TextViewItemGroup.class);
            target.student_score_layout = finder.findRequiredViewAsType(source, R.id.student_score_layout, "field 'student_score_layout'", ItemGroup.class);
            target.month_plan_layout = finder.findRequiredViewAsType(source, R.id.month_plan_layout, "field 'month_plan_layout'", ItemGroup.class);
            target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewItemGroup.class);
            target.try_work_score_layout = finder.findRequiredViewAsType(source, R.id.try_work_score_layout, "field 'try_work_score_layout'", ItemGroup.class);
            target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewItemGroup.class);
            target.grade_layout = finder.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", TextViewItemGroup.class);
            // This field is bound from the work_feedback_submit_btn id, not from an id matching
            // its name, so the layout must use that id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // This guard makes unbind one-shot: a repeated call throws rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each field drops the activity's references to its views once the bindings
            // are released.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.time_layout = null;
            target.dept_layout = null;
            target.user_layout = null;
            target.position_layout = null;
            target.trytime_layout = null;
            target.student_score_layout = null;
            target.month_plan_layout = null;
            target.score_layout = null;
            target.try_work_score_layout = null;
            target.tscore_layout = null;
            target.grade_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the stored target is what arms the guard above for any later call.
            this.target = null;
        }
    }
}
