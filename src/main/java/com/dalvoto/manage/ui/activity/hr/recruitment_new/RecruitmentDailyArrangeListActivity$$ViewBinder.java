/*
 * Binds the activity's header, search bar, list and refresh-layout view fields from its layout
 * through ButterKnife, and clears them again on unbind. bind creates an InnerUnbinder, whose
 * constructor looks up each view by id and assigns it to the matching package-visible field of the
 * target. unbind later nulls those same six fields and drops the target reference.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class RecruitmentDailyArrangeListActivity$$ViewBinder<T extends RecruitmentDailyArrangeListActivity> implements ViewBinder<T> {
    public RecruitmentDailyArrangeListActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RecruitmentDailyArrangeListActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required: ButterKnife fails, naming the quoted field, if the id is absent
         * or the view has another type, so the layout must contain all six ids.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // The list and refresh fields are matched to ids named for a performance list, so the
            // layout must use those ids, not ones named after this screen.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran for this binding; a second call throws rather
            // than passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.left_bar_ll = null;
                target.title_tv = null;
                target.common_double_bottom_key_et = null;
                target.common_double_bottom_search_tv = null;
                target.mRecyclerView = null;
                target.mSwipeRefreshLayout = null;
                this.target = null;
            }
        }
    }
}
