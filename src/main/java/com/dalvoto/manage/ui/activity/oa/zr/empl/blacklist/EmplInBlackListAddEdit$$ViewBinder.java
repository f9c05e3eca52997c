/*
 * Connects the blacklist screen's five views to the activity's fields and later disconnects them.
 * bind returns an InnerUnbinder whose constructor asks the Finder for each view by resource id
 * within source, requiring it to be present and of the stated type; unbind sets the same fields to
 * null and then drops its own target reference.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.blacklist;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EmplInBlackListAddEdit$$ViewBinder<T extends EmplInBlackListAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmplInBlackListAddEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);

            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);

            // The submit button field is filled from the work_feedback_submit_btn id, the same id
            // onClick switches on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after an earlier unbind, so a second call throws instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;

            target.title_tv = null;

            target.head_view_layout = null;

            target.other_layout = null;

            target.submit_btn = null;

            this.target = null;
        }
    }
}
