/*
 * Connects the detail screen's view fields to the views in its layout, and later clears them. bind
 * passes the target and the view finder to an InnerUnbinder. That constructor looks up each view
 * by resource ID and assigns it straight into the activity's package-visible fields. unbind sets
 * the same fields back to null and drops its target, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The type parameter lets any subclass of the activity use this binder. The activity calls
 * ButterKnife.bind(this) at the start of initView, before it touches any of these fields.
 */
public class SignetDisableDetailActivity$$ViewBinder<T extends SignetDisableDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All binding happens in the constructor, so the returned Unbinder is the only handle for
        // undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SignetDisableDetailActivity> implements Unbinder {
        /**
         * Kept only so unbind can clear the fields. Null means the bindings have already been
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: if source has no view with the ID, or the view is not of
            // the given class, findRequiredViewAsType fails instead of leaving the field null. The
            // quoted field description is used in that failure's message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // These three fields are bound to IDs whose names differ from the field names. If
            // either side is renamed, this pairing must be updated by hand.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
            target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
            target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
            target.person_tv = finder.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
            target.deactivate_start_time_tv = finder.findRequiredViewAsType(source, R.id.deactivate_start_time_tv, "field 'deactivate_start_time_tv'", TextView.class);
            target.deactivate_end_time_tv = finder.findRequiredViewAsType(source, R.id.deactivate_end_time_tv, "field 'deactivate_end_time_tv'", TextView.class);
            target.deactivate_reason_tv = finder.findRequiredViewAsType(source, R.id.deactivate_reason_tv, "field 'deactivate_reason_tv'", TextView.class);
            target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The guard runs before any field is touched, so a repeated call changes nothing and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.title_tv = null;
            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;
            target.apply_date_tv = null;
            target.seal_tv = null;
            target.person_tv = null;
            target.deactivate_start_time_tv = null;
            target.deactivate_end_time_tv = null;
            target.deactivate_reason_tv = null;
            target.use_remark_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing target last makes any later unbind call hit the guard above.
            this.target = null;
        }
    }
}
