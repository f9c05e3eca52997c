/*
 * Connects AccidentInsuranceAddActivity's @BindView fields to their views and clears them again.
 * bind returns an InnerUnbinder whose constructor looks up each of the thirteen views in the
 * source by id and assigns it to the matching field. unbind sets all of those fields and its own
 * target to null, and a second call throws IllegalStateException. Butter Knife's
 * findRequiredViewAsType fails when a view is missing or has a different type, so the ids and
 * classes here must match the layout and the field declarations.
 */
package com.dalvoto.manage.ui.activity.hr.empl.insurance;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * T is bounded by the activity so the binder can assign its package-private fields, which requires
 * this class to share the activity's package.
 */
public class AccidentInsuranceAddActivity$$ViewBinder<T extends AccidentInsuranceAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AccidentInsuranceAddActivity> implements Unbinder {
        /**
         * Null after unbind; that null is what marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted field description is used only in the error message when the required
            // view cannot be found or cast.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // The class argument must match the declared field type; here it is EditText even
            // though the field name ends in _tv.
            target.policy_number_tv = finder.findRequiredViewAsType(source, R.id.policy_number_tv, "field 'policy_number_tv'", EditText.class);
            target.insurance_tv = finder.findRequiredViewAsType(source, R.id.insurance_tv, "field 'insurance_tv'", EditText.class);
            target.buy_date_tv = finder.findRequiredViewAsType(source, R.id.buy_date_tv, "field 'buy_date_tv'", TextView.class);
            target.maturity_date_tv = finder.findRequiredViewAsType(source, R.id.maturity_date_tv, "field 'maturity_date_tv'", TextView.class);
            target.insurance_cost_tv = finder.findRequiredViewAsType(source, R.id.insurance_cost_tv, "field 'insurance_cost_tv'", EditText.class);
            target.pay_amount_tv = finder.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'pay_amount_tv'", EditText.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            target.insurance_add_submit_btn = finder.findRequiredViewAsType(source, R.id.insurance_add_submit_btn, "field 'insurance_add_submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind after the target reference has been released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is nulled here, so the views are no longer
            // reachable through the activity.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.title_tv = null;
            target.policy_number_tv = null;
            target.insurance_tv = null;
            target.buy_date_tv = null;
            target.maturity_date_tv = null;
            target.insurance_cost_tv = null;
            target.pay_amount_tv = null;
            target.common_add_title_tv = null;
            target.required_tv = null;
            target.common_add_et = null;
            target.insurance_add_submit_btn = null;

            // Dropping the target releases the activity and makes any later unbind throw.
            this.target = null;
        }
    }
}
