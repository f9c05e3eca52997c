/*
 * Connects the ten view fields of SpecalSelectCourseListActivity to views in its layout, and later
 * clears them. bind creates an InnerUnbinder. Its constructor looks up each view by id through the
 * Finder and casts it to the field's type. unbind then sets every field and the held target back
 * to null. The constructor has to run before the activity touches these fields.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class SpecalSelectCourseListActivity$$ViewBinder<T extends SpecalSelectCourseListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens in the InnerUnbinder constructor, so the fields are filled by the time
        // this returns. The returned object is the only handle for clearing them again.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps a reference to the activity only between binding and unbinding. A null target marks
     * bindings that have already been cleared.
     */
    protected static class InnerUnbinder<T extends SpecalSelectCourseListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is a required one, and the quoted field name is passed to the Finder
            // together with the id and the expected class.
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.bar_right_tv = (TextView) finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.common_double_bottom_key_et = (EditText) finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.layoutAll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
            target.item_share_select_iv = (ImageView) finder.findRequiredViewAsType(source, R.id.item_share_select_iv, "field 'item_share_select_iv'", ImageView.class);
            target.common_double_bottom_search_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // The field name and the layout id differ here: mRecyclerView is bound to
            // performance_list_recycler, and the next line binds mSwipeRefreshLayout to
            // performance_mSwipeRefreshLayout.
            target.mRecyclerView = (RecyclerView) finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = (AutoSwipeRefreshLayout) finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws, so each binding can be
            // cleared exactly once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.left_bar_ll = null;
                target.right_bar_ll = null;
                target.bar_right_tv = null;
                target.title_tv = null;
                target.common_double_bottom_key_et = null;
                target.layoutAll = null;
                target.item_share_select_iv = null;
                target.common_double_bottom_search_tv = null;
                target.mRecyclerView = null;
                target.mSwipeRefreshLayout = null;
                // The target is dropped last, after its fields are nulled, so the activity is no
                // longer reachable from this object.
                this.target = null;
            }
        }
    }
}
