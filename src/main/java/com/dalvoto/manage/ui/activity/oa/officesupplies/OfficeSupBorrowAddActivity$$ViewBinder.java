/*
 * Binds the borrow screen's views into the activity's package-visible fields and clears them
 * again. bind hands the activity, finder and source to InnerUnbinder, whose constructor resolves
 * every view by resource ID at once; unbind later drops those references. Fields and IDs must stay
 * in step with the layout, because each lookup is required.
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

public class OfficeSupBorrowAddActivity$$ViewBinder<T extends OfficeSupBorrowAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens eagerly inside the InnerUnbinder constructor, so all fields are assigned
        // before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target so unbind can null the same fields later; a null target marks the bindings
     * as already released.
     */
    protected static class InnerUnbinder<T extends OfficeSupBorrowAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the ID is absent or the view has another type, and
            // the quoted field name is used in that failure message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.borrow_person_tv = finder.findRequiredViewAsType(source, R.id.borrow_person_tv, "field 'borrow_person_tv'", TextView.class);
            target.day_et = finder.findRequiredViewAsType(source, R.id.day_et, "field 'day_et'", EditText.class);
            target.borrow_time_tv = finder.findRequiredViewAsType(source, R.id.borrow_time_tv, "field 'borrow_time_tv'", TextView.class);
            target.return_time_tv = finder.findRequiredViewAsType(source, R.id.return_time_tv, "field 'return_time_tv'", TextView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // The recycler field is bound to the taskChild ID, not to an ID matching its field
            // name.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws here instead of doing nothing, because target was nulled
            // by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.borrow_person_tv = null;
            target.day_et = null;
            target.borrow_time_tv = null;
            target.return_time_tv = null;
            target.common_add_title_tv = null;
            target.required_tv = null;
            target.common_add_et = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing target last is what arms the guard above for later calls.
            this.target = null;
        }
    }
}
