/*
 * Binds the meeting detail screen's view fields to views found in a source object, and later
 * clears them. bind creates an InnerUnbinder, whose constructor looks up each of the twenty views
 * by resource id, checks its type and stores it on the target. The returned Unbinder's unbind sets
 * the same twenty fields back to null and drops its target reference. Because of that, it can run
 * only once: a second call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MeetingDetailActivity$$ViewBinder<T extends MeetingDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen eagerly inside the constructor. The Finder decides how each id is
        // resolved against source, so the target's fields are filled before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The target reference is its only state. It stays set from binding until unbind, and unbind
     * uses its nullness to detect a repeat call.
     */
    protected static class InnerUnbinder<T extends MeetingDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if source has no view with this id or the view is not
            // of the given class. The quoted text names the field in that error.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            // From here on, field names do not match their ids. head_iv, name_tv_data and
            // perfor_checkName_tv_data come from the item_perinfo_one ids.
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
            // This id comes from the com.yc.m3u8 R class, not the app's own R class used for the
            // other nineteen views.
            target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran on this instance.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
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
            target.scrollView = null;

            // Clearing the reference makes any later unbind call hit the exception above.
            this.target = null;
        }
    }
}
