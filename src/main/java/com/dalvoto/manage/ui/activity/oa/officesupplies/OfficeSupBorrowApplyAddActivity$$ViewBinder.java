/*
 * ButterKnife view binder for OfficeSupBorrowApplyAddActivity. Creating an InnerUnbinder looks up
 * each required view in the source by resource id and stores it in the matching field of the
 * activity. unbind() sets those same fields back to null and then drops its reference to the
 * activity, so a second unbind() throws instead of running silently. Two fields are bound to ids
 * whose names differ from the field names: mRecyclerView comes from R.id.taskChild and submit_btn
 * from R.id.work_feedback_submit_btn.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type, so the binder also works for subclasses of
 * OfficeSupBorrowApplyAddActivity.
 */
public class OfficeSupBorrowApplyAddActivity$$ViewBinder<T extends OfficeSupBorrowApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside the InnerUnbinder constructor, so once bind returns, every
        // field listed there is already filled.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind; target stays non-null until the first
     * unbind() call clears it.
     */
    protected static class InnerUnbinder<T extends OfficeSupBorrowApplyAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing from the source or the view is
            // not of the given class; the quoted string names the field in that error message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
            target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
            target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
            target.day_et = finder.findRequiredViewAsType(source, R.id.day_et, "field 'day_et'", EditText.class);
            target.borrow_time_tv = finder.findRequiredViewAsType(source, R.id.borrow_time_tv, "field 'borrow_time_tv'", TextView.class);
            target.return_time_tv = finder.findRequiredViewAsType(source, R.id.return_time_tv, "field 'return_time_tv'", TextView.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // The RecyclerView field is bound from R.id.taskChild, not from an id named after the
            // field.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            // The submit button lives under R.id.work_feedback_submit_btn in the layout.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }
        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind() already ran, so calling it a second time is treated as
            // an error.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears each field set in the constructor, so the activity no longer holds views from
            // the torn-down layout.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.empl_tv = null;
            target.depart_ev = null;
            target.time_tv = null;
            target.day_et = null;
            target.borrow_time_tv = null;
            target.return_time_tv = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.common_add_title_tv = null;
            target.common_add_et = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target reference is what makes the null check above fire on any later
            // unbind().
            this.target = null;
        }
    }
}
