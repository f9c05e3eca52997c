/*
 * Connects each view field of LeaveCancelSaveActivity to its layout view and later clears those
 * references. bind creates an InnerUnbinder whose constructor looks up every view by resource id
 * through the Finder and assigns it to the activity's package-private fields. unbind sets the same
 * fields back to null and drops the activity. The activity must call bind before touching any of
 * these fields, because they stay null until the constructor has run.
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

/**
 * The type bound accepts LeaveCancelSaveActivity or any subclass, so every assignment goes through
 * the fields declared on LeaveCancelSaveActivity.
 */
public class LeaveCancelSaveActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.LeaveCancelSaveActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All lookup work happens in the InnerUnbinder constructor, so the returned object is both
        // the result of binding and the handle for releasing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.LeaveCancelSaveActivity> implements Unbinder {
        /**
         * Holds the bound activity until unbind runs; null afterwards marks the bindings as
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws, naming the field, when the id is missing from the
            // source or the view has another class, so a layout change that drops or retypes any
            // of these views fails at bind time instead of as a later null access.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.leave_form_layout = finder.findRequiredViewAsType(source, R.id.leave_form_layout, "field 'leave_form_layout'", TextViewItemGroup.class);
            target.leave_info_layout = finder.findRequiredViewAsType(source, R.id.leave_info_layout, "field 'leave_info_layout'", EditTextItemGroup.class);
            target.leave_off_days_layout = finder.findRequiredViewAsType(source, R.id.leave_off_days_layout, "field 'leave_off_days_layout'", TextViewItemGroup.class);
            target.leave_off_reason_layout = finder.findRequiredViewAsType(source, R.id.leave_off_reason_layout, "field 'leave_off_reason_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Field name and id differ here: mRecyclerView is the view with id voteOption, and
            // submit_btn below is bound to work_feedback_submit_btn.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.voteOption, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing, because the first
            // call ends by setting target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.leave_form_layout = null;
            target.leave_info_layout = null;
            target.leave_off_days_layout = null;
            target.leave_off_reason_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Releasing the reference means this unbinder no longer keeps the activity reachable.
            this.target = null;
        }
    }
}
