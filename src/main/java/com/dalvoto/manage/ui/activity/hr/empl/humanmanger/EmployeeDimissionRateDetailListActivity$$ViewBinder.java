/*
 * Looks up eight views in the activity's layout when bind is called, stores them in the activity's
 * package-private fields, and returns an unbinder that later sets those fields back to null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class EmployeeDimissionRateDetailListActivity$$ViewBinder<T extends EmployeeDimissionRateDetailListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends EmployeeDimissionRateDetailListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup is required: a missing id or a view of another type makes Butter Knife
            // throw with the field name in the message, so any layout change must keep these ids
            // and view types.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll,"field 'left_bar_ll'",LinearLayout.class);
            target.title_tv     = finder.findRequiredViewAsType(  source,R.id.title_tv,   "field 'title_tv'",    TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType( source, R.id.right_bar_ll,"field 'right_bar_ll'",LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType( source, R.id.bar_right_tv,"field 'bar_right_tv'",TextView.class);
            target.main_key_et = finder.findRequiredViewAsType(source,R.id.main_key_et,"field 'main_key_et'",EditText.class);
            target.main_search_tv =finder.findRequiredViewAsType(source,R.id.main_search_tv,"field 'main_search_tv'",TextView.class);
            // The list and refresh fields are bound from ids with a performance_ prefix, so the
            // layout must define those ids rather than ones matching the field names.
            target.mRecyclerView = finder.findRequiredViewAsType( source, R.id.performance_list_recycler,    "field 'mRecyclerView'",RecyclerView.class);
            target.mSwipeRefreshLayout =finder.findRequiredViewAsType(source,R.id.performance_mSwipeRefreshLayout,"field 'mSwipeRefreshLayout'",AutoSwipeRefreshLayout.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here rather than silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.right_bar_ll= null;
            target.bar_right_tv = null;
            target.main_key_et = null;
            target.main_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Clearing the target last makes any later unbind hit the check above.
            this.target = null;
        }
    }
}
