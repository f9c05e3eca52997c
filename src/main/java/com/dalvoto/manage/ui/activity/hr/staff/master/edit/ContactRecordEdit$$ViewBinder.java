/*
 * Fills the view fields of a ContactRecordEdit screen from its layout and later clears them. bind
 * creates an InnerUnbinder, whose constructor looks up each view by resource id in the given
 * source and stores it on the target. unbind sets those same fields back to null and can run only
 * once.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class ContactRecordEdit$$ViewBinder<T extends ContactRecordEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens inside the InnerUnbinder constructor, so the returned object is already
        // bound when bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ContactRecordEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType searches source for the id and casts the view to the given
            // class; the quoted field name is what its failure message reports when the view is
            // absent or of another type.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.stage_layout = finder.findRequiredViewAsType(source, R.id.stage_layout, "field 'stage_layout'", TextViewItemGroup.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.target_layout = finder.findRequiredViewAsType(source, R.id.target_layout, "field 'target_layout'", EditTextItemGroup.class);
            target.content_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.content_layout, "field 'content_layout'", EditTextItemGroup.class);
            target.plan_layout = finder.findRequiredViewAsType(source, R.id.plan_layout, "field 'plan_layout'", EditTextItemGroup.class);
            // The button field is filled from the work_feedback_submit_btn id, which is the id
            // ContactRecordEdit.onClick matches to submit.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of doing
            // nothing.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.left_bar_ll = null;
                target.title_tv = null;
                target.stage_layout = null;
                target.user_layout = null;
                target.time_layout = null;
                target.target_layout = null;
                target.content_layout = null;
                target.plan_layout = null;
                target.submit_btn = null;
                this.target = null;
            }
        }
    }
}
