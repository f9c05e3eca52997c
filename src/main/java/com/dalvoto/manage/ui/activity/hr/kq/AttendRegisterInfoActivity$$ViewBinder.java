/*
 * Connects the detail activity's view fields to views found by resource id, and clears them again.
 * bind returns an InnerUnbinder whose constructor does every lookup; each findRequiredViewAsType
 * call gets a label naming the field, which is used in its error when the view is missing or of
 * the wrong type. unbind then nulls the same nine fields and drops its own target reference.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class AttendRegisterInfoActivity$$ViewBinder<T extends AttendRegisterInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is the object the views are searched in, and target is the activity whose fields
        // receive them.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AttendRegisterInfoActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            // Kept so unbind can reach the same activity later.
            this.target = target;

            // Each field must stay visible to this class, since the assignments write it directly
            // on the target.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewDetailItemGroup.class);
            target.days_layout = finder.findRequiredViewAsType(source, R.id.days_layout, "field 'days_layout'", TextViewDetailItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.persons_layout = finder.findRequiredViewAsType(source, R.id.persons_layout, "field 'persons_layout'", TextViewDetailItemGroup.class);
            target.commpany_layout = finder.findRequiredViewAsType(source, R.id.commpany_layout, "field 'commpany_layout'", TextViewDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.head_view_layout = null;
            target.position_layout = null;
            target.deptname_layout = null;
            target.days_layout = null;
            target.time_layout = null;
            target.persons_layout = null;
            target.commpany_layout = null;

            // Clearing target is what makes any further unbind call throw.
            this.target = null;
        }
    }
}
