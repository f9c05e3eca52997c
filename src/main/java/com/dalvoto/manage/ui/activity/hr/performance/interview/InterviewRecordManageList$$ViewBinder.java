/*
 * Binds the eight filter-bar views of InterviewRecordManageList by id into that activity's
 * package-visible fields, and clears them again on unbind. bind does no lookups itself: it
 * constructs an InnerUnbinder, whose constructor finds and assigns every view, so the fields are
 * filled as soon as bind returns. unbind nulls the same eight fields and then drops its own target
 * reference, so the object can be unbound once.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class InterviewRecordManageList$$ViewBinder<T extends InterviewRecordManageList> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned unbinder is the only handle for clearing these bindings, so a caller that
        // discards it cannot null the fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends InterviewRecordManageList> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a missing id or a view of another class fails here, and
            // the quoted field name is what identifies the field in that failure.
            target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
            target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
            target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
            target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Makes unbind a one-shot call: a second call throws instead of silently running
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.common_double_top_left_ll = null;
            target.common_double_top_center_ll = null;
            target.common_double_top_right_ll = null;
            target.common_double_top_left_tv = null;
            target.common_double_top_center_tv = null;
            target.common_double_top_right_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;

            // Cleared last, after the fields, so the guard above trips on any later call.
            this.target = null;
        }
    }
}
