/*
 * Binds the activity's view fields to views looked up by resource id, and later releases them.
 * bind hands the work to an InnerUnbinder. Its constructor does every lookup through the Finder
 * against the given source and keeps the target. unbind nulls the same eleven fields and drops the
 * target, so the binding is used once: bind, then a single unbind.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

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

public class MeetingAllographUserListActivity$$ViewBinder<T extends MeetingAllographUserListActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run at once inside this constructor call, and the returned Unbinder is the
        // only handle that can later release the references.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MeetingAllographUserListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType requires the id to be present in source with a view of the
            // given class; otherwise it fails, and the quoted field name identifies which binding
            // broke.
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.common_double_top_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
            target.bar_right_tv = (TextView) finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // Several fields are bound from ids whose names differ from the field names
            // (keyName_et, mRecyclerView, mSwipeRefreshLayout), so renaming a layout id must be
            // matched here and not only in the field.
            target.keyName_et = (EditText) finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);
            target.mRecyclerView = (RecyclerView) finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = (AutoSwipeRefreshLayout) finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
            target.common_double_bottom_search_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            target.select_all_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.select_all_ll, "field 'select_all_ll'", LinearLayout.class);
            target.item_select_all_iv = (ImageView) finder.findRequiredViewAsType(source, R.id.item_select_all_iv, "field 'item_select_all_iv'", ImageView.class);
        }

        public void unbind() {
            T target = this.target;
            // target is set to null at the end of this method, so this guard makes a second unbind
            // throw instead of quietly doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.common_double_top_ll = null;
            target.bar_right_tv = null;
            target.title_tv = null;
            target.keyName_et = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.common_double_bottom_search_tv = null;
            target.select_all_ll = null;
            target.item_select_all_iv = null;

            // Dropping the target reference lets the activity be collected and marks this unbinder
            // as spent.
            this.target = null;
        }
    }
}
