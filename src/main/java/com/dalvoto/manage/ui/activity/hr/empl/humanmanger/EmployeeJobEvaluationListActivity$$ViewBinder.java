/*
 * Binds the evaluation list activity's view fields to views looked up by resource id, and later
 * clears them. bind passes the target, finder and source to InnerUnbinder, whose constructor fills
 * each field in turn. unbind sets the same fields back to null and drops its target reference.
 * Fields are usable only after bind has run, and each unbinder can be unbound once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class EmployeeJobEvaluationListActivity$$ViewBinder<T extends EmployeeJobEvaluationListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder keeps the target, so the caller must hold it to clear the fields
        // later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; a null target marks bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends EmployeeJobEvaluationListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType looks the id up in source and casts to the given class; the
            // quoted field name is only used in the error raised when the view is absent or of
            // another type.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            // The avatar and the two text fields below are bound to ids whose names differ from
            // the field names, so renaming a layout id means editing these lines, not just the
            // field.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv_data, "field 'name_tv'", TextView.class);
            target.emplNo_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv_data, "field 'emplNo_tv'", TextView.class);
            target.company_tv = finder.findRequiredViewAsType(source, R.id.company_tv, "field 'company_tv'", TextView.class);
            target.dept_tv = finder.findRequiredViewAsType(source, R.id.dept_tv, "field 'dept_tv'", TextView.class);
            target.sex_tv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
            target.position_tv = finder.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
            target.phone_tv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
            target.state_tv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here, because the target was nulled on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.bar_right_tv = null;
            target.button_menu = null;
            target.head_iv = null;
            target.name_tv = null;
            target.emplNo_tv = null;
            target.company_tv = null;
            target.dept_tv = null;
            target.sex_tv = null;
            target.position_tv = null;
            target.phone_tv = null;
            target.state_tv = null;
            target.mRecyclerView = null;

            // Dropping the reference lets the activity be collected and arms the guard above.
            this.target = null;
        }
    }
}
