/*
 * Binds the requisition activity's view fields to views found by id in a source and clears them
 * again. bind hands the work to an InnerUnbinder, whose constructor looks up each required view
 * through the Finder, casts it to the field's type and assigns it onto the target. unbind later
 * nulls those same thirteen fields and drops its target reference. The two calls must come in that
 * order, and unbind may run only once.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class HardwareRequisitionApplyAddActivity$$ViewBinder<T extends HardwareRequisitionApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs in the InnerUnbinder constructor, so a required view that is absent or
        // of another type fails here, before any Unbinder is returned.
        return new HardwareRequisitionApplyAddActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends HardwareRequisitionApplyAddActivity> implements Unbinder {
        /**
         * Kept so unbind knows which activity to clear; a null value marks bindings that were
         * already cleared.
         */
        protected T target ;

        /**
         * Assigns all fields in one pass; the quoted string names the field in the error message
         * raised when a lookup fails.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.receive_time_layout = finder.findRequiredViewAsType(source, R.id.receive_time_layout, "field 'receive_time_layout'", TextViewItemGroup.class);
            target.use_layout = finder.findRequiredViewAsType(source, R.id.use_layout, "field 'use_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Field names and ids differ here: mRecyclerView comes from taskChild and submit_btn
            // from work_feedback_submit_btn.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already nulled by the last step below and throws
            // instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.receive_time_layout = null;
            target.use_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the reference after the fields are nulled is what makes the null check
            // above reject a repeated call.
            this.target = null;
        }
    }
}
