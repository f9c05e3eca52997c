/*
 * Looks up each view the meeting detail screen uses, by resource id, and stores it in the matching
 * field of the target activity, then clears those fields again on unbind. bind does no lookups
 * itself; it creates an InnerUnbinder, whose constructor resolves every view at once. The returned
 * Unbinder keeps the activity until unbind nulls each field and drops its reference, so unbind may
 * succeed only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Typed to MeetingDetailActivity or a subclass, so it can write the activity's package-private
 * view fields directly.
 */
public class MeetingDetailActivity$$ViewBinder<T extends MeetingDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor. The caller receives an object that
        // is already fully bound, and it must keep that object to release the views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity so unbind reaches the same instance; a null target marks this
     * unbinder as already used.
     */
    protected static class InnerUnbinder<T extends MeetingDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType is the required variant, so a view absent from source or of
            // another class stops binding instead of leaving the field null. The quoted string
            // only names the field for the error message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.bar_left_tv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'bar_left_tv'", TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // head_iv, name_tv_data and perfor_checkName_tv_data are looked up by
            // item_perinfo_one_* ids, not by ids that match their names. Renaming either side must
            // keep this pairing intact.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
            target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
            target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", TextView.class);
            target.start_time_tv = finder.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
            target.end_time_tv = finder.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
            target.meeting_type_tv = finder.findRequiredViewAsType(source, R.id.meeting_type_tv, "field 'meeting_type_tv'", TextView.class);
            target.meeting_cost_tv = finder.findRequiredViewAsType(source, R.id.meeting_cost_tv, "field 'meeting_cost_tv'", TextView.class);
            target.host_tv = finder.findRequiredViewAsType(source, R.id.host_tv, "field 'host_tv'", TextView.class);
            target.recorder_tv = finder.findRequiredViewAsType(source, R.id.recorder_tv, "field 'recorder_tv'", TextView.class);
            target.is_sms_notice_tv = finder.findRequiredViewAsType(source, R.id.is_sms_notice_tv, "field 'is_sms_notice_tv'", TextView.class);
            target.advance_notice_time_tv = finder.findRequiredViewAsType(source, R.id.advance_notice_time_tv, "field 'advance_notice_time_tv'", TextView.class);
            target.location_type_tv = finder.findRequiredViewAsType(source, R.id.location_type_tv, "field 'location_type_tv'", TextView.class);
            target.meeting_location_tv = finder.findRequiredViewAsType(source, R.id.meeting_location_tv, "field 'meeting_location_tv'", TextView.class);
            target.participant_tv = finder.findRequiredViewAsType(source, R.id.participant_tv, "field 'participant_tv'", TextView.class);
            target.meeting_content_tv = finder.findRequiredViewAsType(source, R.id.meeting_content_tv, "field 'meeting_content_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
            // This id comes from the R class of com.yc.m3u8 rather than the app's own R, so its
            // value is taken from that library's resources.
            target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same instance fails here instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls the same set of fields the constructor filled, so the activity holds no view
            // references after unbinding.
            target.left_bar_ll = null;
            target.bar_left_tv = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.title_tv = null;
            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;
            target.apply_date_tv = null;
            target.meeting_title_tv = null;
            target.start_time_tv = null;
            target.end_time_tv = null;
            target.meeting_type_tv = null;
            target.meeting_cost_tv = null;
            target.host_tv = null;
            target.recorder_tv = null;
            target.is_sms_notice_tv = null;
            target.advance_notice_time_tv = null;
            target.location_type_tv = null;
            target.meeting_location_tv = null;
            target.participant_tv = null;
            target.meeting_content_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            target.scrollView = null;

            // Clearing target last is what makes the check at the top of unbind reject any later
            // call.
            this.target = null;
        }
    }
}
