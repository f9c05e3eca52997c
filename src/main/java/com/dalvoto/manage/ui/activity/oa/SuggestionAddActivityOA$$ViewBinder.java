/*
 * Binds four views from the suggestion screen's layout onto the activity's package-visible fields:
 * the theme label, the required marker and the two anonymity rows. bind creates an InnerUnbinder
 * whose constructor does the lookups, so the fields are set as soon as bind returns. They stay set
 * until unbind is called, which may happen only once.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SuggestionAddActivityOA$$ViewBinder<T extends SuggestionAddActivityOA> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SuggestionAddActivityOA> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup finds the view by resource id in the source and casts it to the stated
            // widget type; the quoted field text is the label used when a required view cannot be
            // found.
            target.themeName = finder.findRequiredViewAsType(source, R.id.themeName, "field 'themeName'", TextView.class);
            target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
            target.common_add_bottom_ll = finder.findRequiredViewAsType(source, R.id.common_add_bottom_ll, "field 'common_add_bottom_ll'", LinearLayout.class);
            target.common_add_center_ll = finder.findRequiredViewAsType(source, R.id.common_add_center_ll, "field 'common_add_center_ll'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.themeName = null;
            target.required_tv=null;
            target.common_add_bottom_ll=null;
            target.common_add_center_ll=null;
            // Dropping the reference last lets the activity be garbage collected and marks these
            // bindings as cleared.
            this.target = null;
        }
    }
}
