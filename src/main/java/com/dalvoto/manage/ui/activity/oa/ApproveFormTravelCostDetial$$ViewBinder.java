/*
 * Binds six views of ApproveFormTravelCostDetial into its package-visible fields and later clears
 * them. bind returns an InnerUnbinder, whose constructor looks up each view through the Finder as
 * a required view of the stated class. unbind nulls the same six fields and drops its own
 * reference to the target.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.yc.m3u8.R;

public class ApproveFormTravelCostDetial$$ViewBinder<T extends ApproveFormTravelCostDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ApproveFormTravelCostDetial> implements Unbinder {
        protected T target;

        /**
         * Lookups run once at construction, so the activity's fields are filled before bind
         * returns.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is absent from source or the view has another
            // class; the quoted field name is used in that error message.
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
            target.deduction_ll = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.deduction_ll, "field 'deduction_ll'", LinearLayout.class);
            target.is_deduct_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.is_deduct_tv, "field 'is_deduct_tv'", TextView.class);
            target.borrow_serial_num_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.borrow_serial_num_tv, "field 'borrow_serial_num_tv'", TextView.class);
            target.deduct_price_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.deduct_price_tv, "field 'deduct_price_tv'", TextView.class);
            target.not_deduct_price_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.not_deduct_price_tv, "field 'not_deduct_price_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind may run only once: after the first call target is null, so a second call
            // throws instead of quietly doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.scrollView = null;
            target.deduction_ll = null;
            target.is_deduct_tv = null;
            target.borrow_serial_num_tv = null;
            target.deduct_price_tv = null;
            target.not_deduct_price_tv = null;
            this.target = null;
        }
    }
}
