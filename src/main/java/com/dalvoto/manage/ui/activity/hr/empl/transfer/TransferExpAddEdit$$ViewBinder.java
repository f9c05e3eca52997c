/*
 * Fills the fields of a TransferExpAddEdit activity with the views of its layout and later clears
 * them again, using ButterKnife's Finder. bind does no lookups itself: it builds an InnerUnbinder,
 * whose constructor finds every view by resource id and casts it to the field's declared type. The
 * returned Unbinder is the only handle that can clear those fields. unbind may run once per bind;
 * a second call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.empl.transfer;

import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

@SuppressWarnings("all")
public class TransferExpAddEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.transfer.TransferExpAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run at once in the constructor, so any view the layout lacks fails here
        // rather than on first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.transfer.TransferExpAddEdit> implements Unbinder {
        /**
         * Kept so unbind can reach the fields; it becomes null after unbind, and that null is how
         * a repeated unbind is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent from source or the view is not of
            // the given class; the quoted string names the field in that error message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
            target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewItemGroup.class);

            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.dept_tz_layout = finder.findRequiredViewAsType(source, R.id.dept_tz_layout, "field 'dept_tz_layout'", TextViewItemGroup.class);
            target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewItemGroup.class);
            target.job_tz_layout = finder.findRequiredViewAsType(source, R.id.job_tz_layout, "field 'job_tz_layout'", TextViewItemGroup.class);

            target.zhiwu_layout = finder.findRequiredViewAsType(source, R.id.zhiwu_layout, "field 'zhiwu_layout'", TextViewItemGroup.class);
            target.zhiwu_tz_layout = finder.findRequiredViewAsType(source, R.id.zhiwu_tz_layout, "field 'zhiwu_tz_layout'", TextViewItemGroup.class);
            target.xulei_layout = finder.findRequiredViewAsType(source, R.id.xulei_layout, "field 'xulei_layout'", TextViewItemGroup.class);
            target.xulie_tz_layout = finder.findRequiredViewAsType(source, R.id.xulie_tz_layout, "field 'xulie_tz_layout'", TextViewItemGroup.class);

            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewItemGroup.class);
            target.zhilie_tz_layout = finder.findRequiredViewAsType(source, R.id.zhilie_tz_layout, "field 'zhilie_tz_layout'", TextViewItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewItemGroup.class);
            target.zhiji_tz_layout = finder.findRequiredViewAsType(source, R.id.zhiji_tz_layout, "field 'zhiji_tz_layout'", TextViewItemGroup.class);

            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewItemGroup.class);
            target.zhideng_tz_layout = finder.findRequiredViewAsType(source, R.id.zhideng_tz_layout, "field 'zhideng_tz_layout'", TextViewItemGroup.class);

            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            // These two are EditTextItemGroup rather than TextViewItemGroup; the class passed must
            // match the field's declared type or the lookup fails.
            target.option_layout = finder.findRequiredViewAsType(source, R.id.option_layout, "field 'option_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            // The view id differs from the field name; the activity's onClick switches on this id
            // to start a submit.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.images_gv = finder.findRequiredViewAsType(source, R.id.images_gv, "field 'images_gv'", GridView.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against clearing twice, since this.target is set to null at the end of the
            // first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling every field drops the activity's references to its views; after this, any
            // use of these fields throws NullPointerException.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.person_layout = null;
            target.number_layout = null;
            target.phone_layout = null;
            target.dept_layout = null;
            target.dept_tz_layout = null;
            target.job_layout = null;
            target.job_tz_layout = null;
            target.zhiwu_layout = null;
            target.zhiwu_tz_layout = null;
            target.xulei_layout = null;
            target.xulie_tz_layout = null;
            target.zhilei_layout = null;
            target.zhilie_tz_layout = null;
            target.zhiji_layout = null;
            target.zhiji_tz_layout = null;
            target.zhideng_layout = null;
            target.zhideng_tz_layout = null;
            target.time_layout = null;
            target.option_layout = null;
            target.remark_layout = null;
            target.submit_btn = null;
            target.images_gv = null;
            target.file_edit_layout = null;
            // Cleared last, so the guard above only trips after all fields have been released.
            this.target = null;
        }
    }
}
