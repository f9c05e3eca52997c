/*
 * A ButterKnife view binder for SelectUserListActivity: bind creates an InnerUnbinder, whose
 * constructor finds the activity's eight views in the source by id and stores them in its fields,
 * and unbind sets those fields back to null. The lookup uses findRequiredViewAsType, so a missing
 * id or a view of the wrong class fails at bind time, and the quoted field name is used in that
 * error.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

/**
 * bind is the entry point ButterKnife.bind(this) reaches, and the returned Unbinder is the only
 * handle for clearing these bindings later.
 */
public class SelectUserListActivity$$ViewBinder<T extends SelectUserListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the activity between bind and unbind, and a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends SelectUserListActivity> implements Unbinder {
        protected T target;


        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // The field name and the layout id differ here: mRecyclerView is filled from
            // performance_list_recycler and mSwipeRefreshLayout from
            // performance_mSwipeRefreshLayout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws, because the first one nulls this.target at the end.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            // Nulls the same eight fields set in the constructor, so the activity no longer
            // references its views after unbind.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.bar_right_tv = null;
            target.title_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            this.target = null;
        }
    }
}
