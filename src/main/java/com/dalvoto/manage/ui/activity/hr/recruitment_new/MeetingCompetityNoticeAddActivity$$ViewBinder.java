/*
 * Connects the notice-sending screen's fields to views in its layout by id and type, and releases
 * them on unbind. The constructor performs all eight lookups when bind is called. unbind nulls
 * those fields and the held target, and may run only once.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class MeetingCompetityNoticeAddActivity$$ViewBinder<T extends MeetingCompetityNoticeAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MeetingCompetityNoticeAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Every lookup is required, so a missing id or a view of a different class fails the
            // whole bind.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field \'title_tv\'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field \'left_bar_ll\'", LinearLayout.class);
            target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field \'emplName_layout\'", TextViewItemGroup.class);
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field \'departName_layout\'", TextViewItemGroup.class);
            target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field \'positionName_layout\'", TextViewItemGroup.class);
            target.competityDate_layout = finder.findRequiredViewAsType(source, R.id.competityDate_layout, "field \'competityDate_layout\'", TextViewItemGroup.class);
            target.noticeContent_layout = finder.findRequiredViewAsType(source, R.id.noticeContent_layout, "field \'noticeContent_layout\'", EditTextItemGroup.class);
            // The submit_btn field maps to the work_feedback_submit_btn id, which is also the id
            // the activity's onClick switch tests for this button.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field \'submit_btn\'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Throws on a second call rather than clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.emplName_layout = null;
            target.departName_layout = null;
            target.positionName_layout = null;
            target.competityDate_layout = null;
            target.noticeContent_layout = null;
            target.submit_btn = null;

            // Releasing the activity here is what makes the check above trip on a repeated unbind.
            this.target = null;
        }
    }
}
