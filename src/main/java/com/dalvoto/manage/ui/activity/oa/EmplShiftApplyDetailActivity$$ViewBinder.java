/*
 * Binds and releases the widget fields of the shift-change detail screen. bind returns an
 * InnerUnbinder, whose constructor looks up each required view in the given source by resource id
 * and stores it in the matching field of the target activity. unbind later sets every one of those
 * fields back to null and drops the target. Calls must come in that order, and each binding can be
 * released only once.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The binder itself holds no state, so everything for one binding lives in the returned
 * InnerUnbinder; the type bound lets it serve the activity or any subclass.
 */
public class EmplShiftApplyDetailActivity$$ViewBinder<T extends EmplShiftApplyDetailActivity> implements ViewBinder<T> {

    /**
     * All lookups happen at once, inside the constructor call. The returned Unbinder is the only
     * handle for clearing the fields later, so the caller must keep it.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmplShiftApplyDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind, and null afterwards; unbind tests
         * this to detect a second call.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing from source or the view is not
            // of the stated class, and the quoted text names the field in that failure. Because
            // every one of the 28 lookups is required, the layout must contain all of these ids.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // Three fields take ids from a shared person-info row, so field name and id differ
            // here. Renaming either side means changing this line, its unbind line and the
            // matching annotation in the activity together.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
            target.serialNum_tv = finder.findRequiredViewAsType(source, R.id.serialNum_tv, "field 'serialNum_tv'", TextView.class);
            target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
            target.shift_person_tv = finder.findRequiredViewAsType(source, R.id.shift_person_tv, "field 'shift_person_tv'", TextView.class);
            target.shift_date_tv = finder.findRequiredViewAsType(source, R.id.shift_date_tv, "field 'shift_date_tv'", TextView.class);
            target.shift_before_name_tv = finder.findRequiredViewAsType(source, R.id.shift_before_name_tv, "field 'shift_before_name_tv'", TextView.class);
            target.shift_before_time_tv = finder.findRequiredViewAsType(source, R.id.shift_before_time_tv, "field 'shift_before_time_tv'", TextView.class);
            target.shift_after_name_tv = finder.findRequiredViewAsType(source, R.id.shift_after_name_tv, "field 'shift_after_name_tv'", TextView.class);
            target.shift_after_time_tv = finder.findRequiredViewAsType(source, R.id.shift_after_time_tv, "field 'shift_after_time_tv'", TextView.class);
            target.shifted_person_tv = finder.findRequiredViewAsType(source, R.id.shifted_person_tv, "field 'shifted_person_tv'", TextView.class);
            target.shifted_date_tv = finder.findRequiredViewAsType(source, R.id.shifted_date_tv, "field 'shifted_date_tv'", TextView.class);
            target.shifted_before_name_tv = finder.findRequiredViewAsType(source, R.id.shifted_before_name_tv, "field 'shifted_before_name_tv'", TextView.class);
            target.shifted_before_time_tv = finder.findRequiredViewAsType(source, R.id.shifted_before_time_tv, "field 'shifted_before_time_tv'", TextView.class);
            target.shifted_after_name_tv = finder.findRequiredViewAsType(source, R.id.shifted_after_name_tv, "field 'shifted_after_name_tv'", TextView.class);
            target.shifted_after_time_tv = finder.findRequiredViewAsType(source, R.id.shifted_after_time_tv, "field 'shifted_after_time_tv'", TextView.class);
            target.common_detail_muit_tv = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv, "field 'common_detail_muit_tv'", TextView.class);
            target.common_detail_muit_tv_data = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv_data, "field 'common_detail_muit_tv_data'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeated unbind throws instead of doing nothing, because target was set to null at
            // the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Each field set in the constructor is cleared here, so the activity stops holding the
            // views; a field added above needs a matching line below.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.title_tv = null;
            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;
            target.serialNum_tv = null;
            target.apply_date_tv = null;
            target.shift_person_tv = null;
            target.shift_date_tv = null;
            target.shift_before_name_tv = null;
            target.shift_before_time_tv = null;
            target.shift_after_name_tv = null;
            target.shift_after_time_tv = null;
            target.shifted_person_tv = null;
            target.shifted_date_tv = null;
            target.shifted_before_name_tv = null;
            target.shifted_before_time_tv = null;
            target.shifted_after_name_tv = null;
            target.shifted_after_time_tv = null;
            target.common_detail_muit_tv = null;
            target.common_detail_muit_tv_data = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing target last releases the activity and makes the check above trip on any
            // later call.
            this.target = null;
        }
    }
}
