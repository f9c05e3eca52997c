/*
 * Binds the detail screen's title, toolbar containers, menu icon and five detail rows by looking
 * up each view by id in the source and casting it to the field's type, and clears those same
 * fields on unbind. bind returns an InnerUnbinder whose constructor does all the lookups at once.
 * That object holds the activity until unbind, which may run only once.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class CompetityNoticeDetailActivity$$ViewBinder<T extends CompetityNoticeDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; a null target marks the bindings as already
     * released.
     */
    protected static class InnerUnbinder<T extends CompetityNoticeDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a layout lacking one of these ids, or holding a view of
            // another type, makes binding fail here. The layout and these fields must change
            // together.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field \'title_tv\'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field \'left_bar_ll\'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field \'right_bar_ll\'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field \'button_menu\'", ImageView.class);
            target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field \'emplName_layout\'", TextViewDetailItemGroup.class);
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field \'departName_layout\'", TextViewDetailItemGroup.class);
            target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field \'positionName_layout\'", TextViewDetailItemGroup.class);
            target.competityDate_layout = finder.findRequiredViewAsType(source, R.id.competityDate_layout, "field \'competityDate_layout\'", TextViewDetailItemGroup.class);
            target.noticeContent_layout = finder.findRequiredViewAsType(source, R.id.noticeContent_layout, "field \'noticeContent_layout\'", TextViewContentDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws instead of nulling fields again on an activity that was
            // already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.emplName_layout = null;
            target.departName_layout = null;
            target.positionName_layout = null;
            target.competityDate_layout = null;
            target.noticeContent_layout = null;

            // Dropping the reference lets the activity be collected and arms the check above.
            this.target = null;
        }
    }
}
