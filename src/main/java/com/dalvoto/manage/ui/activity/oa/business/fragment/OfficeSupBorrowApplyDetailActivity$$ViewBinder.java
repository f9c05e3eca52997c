/*
 * Binds the detail screen's views into the target's fields and later clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up each view by id through the Finder and
 * stores it in the matching field. unbind sets those same fields back to null. The returned
 * Unbinder keeps a reference to the target until unbind runs, and unbind can only run once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupBorrowApplyDetailActivity$$ViewBinder<T extends OfficeSupBorrowApplyDetailActivity>
implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each bind call makes a new unbinder, so each binding is released through the Unbinder
        // returned here.
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OfficeSupBorrowApplyDetailActivity> implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType fails when a view is missing from the layout or has a different
         * type, and uses the given description to name the field. So each field set here is
         * non-null once the constructor returns.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll,"field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv,"field 'plan_detail_attach_tv'", TextView.class);

            // The header fields use ids from the shared person-info item layout, so the field
            // names do not match their ids.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'",ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'",TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'",TextView.class);

            target.detail_one_left_tv= finder.findRequiredViewAsType(source,R.id.detail_one_left_tv, "field 'detail_one_left_tv'", TextView.class);
            target.detail_two_left_tv= finder.findRequiredViewAsType(source,R.id.detail_two_left_tv, "field 'detail_two_left_tv'", TextView.class);
            target.borrow_day_tv= finder.findRequiredViewAsType(source, R.id.borrow_day_tv,"field 'borrow_day_tv'", TextView.class);
            target.borrow_time_tv= finder.findRequiredViewAsType(source, R.id.borrow_time_tv,"field 'borrow_time_tv'", TextView.class);
            target.return_time_tv= finder.findRequiredViewAsType(source, R.id.return_time_tv,"field 'return_time_tv'", TextView.class);
            target.use_remark_tv= finder.findRequiredViewAsType(source, R.id.use_remark_tv,"field 'use_remark_tv'", TextView.class);

            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler,"field 'mRecyclerView'", RecyclerView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws here, because the first call sets target to null at its
            // end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;

            target.detail_one_left_tv = null;
            target.detail_two_left_tv = null;
            target.borrow_day_tv= null;
            target.borrow_time_tv= null;
            target.return_time_tv= null;
            target.use_remark_tv= null;
            target.mRecyclerView = null;

            // Dropping the reference releases the target and marks the bindings as cleared for the
            // check above.
            this.target = null;
        }
    }
}
