/*
 * Binds the views of the master-apprentice edit screen into MasterApplyEdit's package-private
 * fields, and clears them again. bind creates an InnerUnbinder, whose constructor looks up each
 * view by resource id in the given source and casts it to the field's type. unbind nulls those
 * same fields and then drops its reference to the activity, so a second unbind call throws.
 * Binding has to happen before the activity touches any of these fields, which is why initView
 * calls ButterKnife.bind first.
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
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type bound lets one binder serve MasterApplyEdit or any subclass, since it only writes
 * fields declared on MasterApplyEdit.
 */
public class MasterApplyEdit$$ViewBinder<T extends MasterApplyEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Nothing is cached here: every lookup happens inside the InnerUnbinder constructor, and
        // the returned object is the only handle for releasing the bindings.
        return new MasterApplyEdit$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MasterApplyEdit> implements Unbinder {
        /**
         * Holds the bound activity until unbind; null afterwards marks the bindings as already
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so findRequiredViewAsType fails if the id is absent from
            // the source or the view is not of the stated class; the quoted field name goes into
            // that failure message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
            target.udept_layout = finder.findRequiredViewAsType(source, R.id.udept_layout, "field 'udept_layout'", TextViewItemGroup.class);
            target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextViewItemGroup.class);
            target.num_layout = finder.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", TextViewItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.data_layout = finder.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", TextViewItemGroup.class);
            target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewItemGroup.class);
            target.zhilei_name = finder.findRequiredViewAsType(source, R.id.zhilei_name, "field 'zhilei_name'", TextViewItemGroup.class);
            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.to_teacher_layout = finder.findRequiredViewAsType(source, R.id.to_teacher_layout, "field 'to_teacher_layout'", TextViewItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
            // The field is named submit_btn but is bound to the work_feedback_submit_btn id, which
            // is the id MasterApplyEdit.onClick switches on to start a submission.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind: the first call sets target to null at its end, so
            // any later call reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.time_layout = null;
            target.name_layout = null;
            target.udept_layout = null;
            target.username = null;
            target.num_layout = null;
            target.dept_layout = null;
            target.data_layout = null;
            target.xulie_layout = null;
            target.zhilei_name = null;
            target.zhideng_layout = null;
            target.position_layout = null;
            target.to_teacher_layout = null;
            target.other_layout = null;
            target.file_edit_layout = null;
            target.submit_btn = null;

            // Cleared only after all fields are nulled, so the check above rejects every repeat
            // call.
            this.target = null;
        }
    }
}
