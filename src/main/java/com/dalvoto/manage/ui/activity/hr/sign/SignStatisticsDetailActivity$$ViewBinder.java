/*
 * Binds the detail screen's six view fields by resource id and clears them again on unbind. bind
 * only creates an InnerUnbinder, whose constructor looks up each required view in the source
 * through the Finder and assigns it to the target activity's field. The unbinder keeps the target
 * so that unbind can null those same fields later.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SignStatisticsDetailActivity$$ViewBinder<T extends SignStatisticsDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder owns the target reference; the fields stay bound until its unbind
        // is called.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SignStatisticsDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            // bottom_bar_ll is filled from the title_radio_bg_ll id, which matches its @BindView
            // annotation in the activity.
            target.bottom_bar_ll = finder.findRequiredViewAsType(source, R.id.title_radio_bg_ll, "field 'bottom_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
            target.list_recycler = finder.findRequiredViewAsType(source, R.id.sign_statistics_list_recycler, "field 'list_recycler'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws, so each unbinder can be
            // cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.bottom_bar_ll = null;
            target.title_tv = null;

            target.nodata_lay = null;
            target.list_recycler = null;

            // Dropping the reference after nulling the fields is what makes a repeated unbind fail
            // at the check above.
            this.target = null;
        }
    }
}
