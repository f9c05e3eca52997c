/*
 * Binds eleven required views of the scrap add screen into the activity's fields and clears them
 * again. bind hands the Finder, target and source to a new InnerUnbinder, whose constructor does
 * every lookup at once. Its unbind nulls each field it set and then drops its own reference to the
 * activity, so calls must run bind first and unbind at most once.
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

import com.dalvoto.managezr.R;

/**
 * Holds no state of its own; each bind call returns a fresh InnerUnbinder that owns that binding.
 */
public class OfficeSupScrapAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupScrapAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupScrapAddActivity> implements Unbinder {
        /**
         * Kept only so unbind can reach the activity; it becomes null after unbind, which is how a
         * second unbind is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is absent from source or the view is not of
            // the given class; the quoted field name is the text used in that failure.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.scrap_time_tv = finder.findRequiredViewAsType(source, R.id.scrap_time_tv, "field 'scrap_time_tv'", TextView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Field name and id differ here: mRecyclerView is filled from the view with id
            // taskChild.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind ends here, because the first one set this.target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;
            target.title_tv = null;
            target.scrap_time_tv = null;
            target.common_add_title_tv = null;
            target.common_add_et = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            // Cleared last, after every view field, so the check above catches any later call.
            this.target = null;
        }
    }
}
