/*
 * Binds six views of FeedBackEmplListActivity by resource id into its fields and later clears them
 * again. bind creates an InnerUnbinder, which does all the lookups in its constructor and keeps
 * the target so that unbind can null those same fields.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * 反馈人员查看
 */
public class FeedBackEmplListActivity$$ViewBinder<T extends FeedBackEmplListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FeedBackEmplListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails at bind time when the id is absent from the layout or
            // the view is not of the given class, so a layout change surfaces here rather than
            // later.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.feedback_title = finder.findRequiredViewAsType(source, R.id.feedback_title, "field 'feedback_title'", TextView.class);
            target.feedback_personnel = finder.findRequiredViewAsType(source, R.id.feedback_personnel, "field 'feedback_personnel'", TextView.class);
            // The field name differs from its resource id, recyclerView_list; the description
            // string names the field.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerView'", RecyclerView.class);
            target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Clearing target below means a second unbind call lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.feedback_title = null;
            target.feedback_personnel = null;
            target.mRecyclerView = null;
            target.nodata_lay = null;

            // Dropping the reference releases the activity and marks this unbinder as used.
            this.target = null;
        }
    }
}
