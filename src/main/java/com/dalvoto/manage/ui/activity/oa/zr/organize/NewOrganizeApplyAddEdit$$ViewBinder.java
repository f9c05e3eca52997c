/*
 * Binds the new-organization form activity's view fields to its layout and later releases them.
 * bind hands the work to an InnerUnbinder whose constructor looks up each required view by id
 * through the Finder, casts it to the field's declared type and stores it in the target's
 * package-visible field. unbind nulls every one of those fields and then its own target reference,
 * so the fields are usable only between the two calls. A second unbind on the same unbinder
 * throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.organize;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class NewOrganizeApplyAddEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.zr.organize.NewOrganizeApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder keeps the target; the caller must keep it to release the views
        // later, because this binder holds no state of its own.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.zr.organize.NewOrganizeApplyAddEdit> implements Unbinder {
        protected T target;

        /**
         * Each lookup is "required": if a view id isn't found in the source, the Finder fails here
         * rather than leaving a null field, and the quoted field name labels that failure.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.name_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.name_layout, "field 'name_layout'", ItemGroup.class);
            target.sdept_layout = finder.findRequiredViewAsType(source, R.id.sdept_layout, "field 'sdept_layout'", TextViewItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
            target.current_leader_layout = finder.findRequiredViewAsType(source, R.id.current_leader_layout, "field 'current_leader_layout'", TextViewItemGroup.class);
            target.to_time_layout = finder.findRequiredViewAsType(source, R.id.to_time_layout, "field 'to_time_layout'", ItemGroup.class);
            target.depart_layout = finder.findRequiredViewAsType(source, R.id.depart_layout, "field 'depart_layout'", TextViewItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference is the only state; it is null once unbind has run, so a
            // repeated call is rejected instead of silently passing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.name_layout = null;
            target.sdept_layout = null;
            target.number_layout = null;
            target.current_leader_layout = null;
            target.to_time_layout = null;
            target.depart_layout = null;
            target.other_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the target last is what makes the check above reject a later unbind.
            this.target = null;
        }
    }
}
