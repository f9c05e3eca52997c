/*
 * Fills the activity's view fields from a source by looking up each required view id and casting
 * it, and clears those fields again on unbind. bind creates an InnerUnbinder, and its constructor
 * does every lookup, so all eight fields are set once bind returns. unbind nulls the same eight
 * fields and then its own target reference, so a second unbind throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.yc.m3u8.R;

public class ApproveFormBorrowMoneyDetial$$ViewBinder<T extends ApproveFormBorrowMoneyDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity so unbind can clear exactly the fields the constructor filled. A
     * null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends ApproveFormBorrowMoneyDetial> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Butter Knife's required lookup throws instead of returning null when the id is
            // absent or the view is not of the given class. The quoted field name is the text it
            // reports in that failure.
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
            target.loan_ll = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.loan_ll, "field 'loan_ll'", LinearLayout.class);
            target.borrowPurpose_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.borrowPurpose_layout, "field 'borrowPurpose_layout'", TextViewDetailItemGroup.class);
            target.paymentMode_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.paymentMode_layout, "field 'paymentMode_layout'", TextViewDetailItemGroup.class);
            target.paymentUnit_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.paymentUnit_layout, "field 'paymentUnit_layout'", TextViewDetailItemGroup.class);
            target.paymentUnitBank_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.paymentUnitBank_layout, "field 'paymentUnitBank_layout'", TextViewDetailItemGroup.class);
            target.paymentUnitAccount_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.paymentUnitAccount_layout, "field 'paymentUnitAccount_layout'", TextViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.scrollView = null;
            target.loan_ll = null;
            target.borrowPurpose_layout = null;
            target.paymentMode_layout = null;
            target.paymentUnit_layout = null;
            target.paymentUnitBank_layout = null;
            target.paymentUnitAccount_layout = null;
            target.remark_layout = null;
            // The target is dropped last, so the null check above rejects any later unbind.
            this.target = null;
        }
    }
}
