/*
 * Binds the twelve view fields of TalentInventorySetListActivity from its layout and clears them
 * again with ButterKnife. bind creates an InnerUnbinder, whose constructor looks up each view by
 * resource id and casts it to the field's type. unbind later nulls the same fields and its own
 * target reference, so it can run only once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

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
 * ButterKnife 视图绑定
 */
public class TalentInventorySetListActivity$$ViewBinder<T extends TalentInventorySetListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen eagerly in the constructor, so a layout missing any id fails here, at
        // bind time, rather than at first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TalentInventorySetListActivity> implements Unbinder {
        /**
         * Holds the activity only until unbind; null afterwards marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required: ButterKnife fails when the id is absent or the view is not
            // of the given class, and the quoted field name only appears in that failure message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'",
                    LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'",
                    LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'",
                    TextView.class);
            target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll,
                    "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll,
                    "field 'common_double_top_right_ll'", LinearLayout.class);
            target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv,
                    "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv,
                    "field 'common_double_top_right_tv'", TextView.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et,
                    "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv,
                    "field 'common_double_bottom_search_tv'", TextView.class);
            // Field name and view id differ here: mRecyclerView is bound from
            // performance_list_recycler, and the swipe layout below from
            // performance_mSwipeRefreshLayout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'",
                    RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout,
                    "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws because target was nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.right_bar_ll = null;
            target.bar_right_tv = null;
            target.common_double_top_left_ll = null;
            target.common_double_top_right_ll = null;
            target.common_double_top_left_tv = null;
            target.common_double_top_right_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Dropping the reference last lets the null check above detect a repeated call.
            this.target = null;
        }
    }
}
