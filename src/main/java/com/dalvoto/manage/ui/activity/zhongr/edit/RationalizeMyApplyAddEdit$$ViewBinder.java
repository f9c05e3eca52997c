/*
 * Binds the activity's view fields from a layout source in Butter Knife style and clears them
 * again on unbind. bind creates an InnerUnbinder whose constructor looks up each required view by
 * resource id and assigns it to the matching field of the target, so the fields are usable as soon
 * as bind returns. unbind sets the same fields to null and drops the target. A second unbind
 * throws, so each binding can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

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

public class RationalizeMyApplyAddEdit$$ViewBinder<T extends RationalizeMyApplyAddEdit> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RationalizeMyApplyAddEdit> implements Unbinder {
        protected T target;

        /**
         * Each findRequiredViewAsType call fails at bind time if the view is absent from the
         * source or has another type, so a layout edit that drops or retypes one of these ids
         * breaks screen creation immediately. The quoted description string only feeds that
         * failure message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.txt_jianyi = finder.findRequiredViewAsType(source, R.id.txt_jianyi, "field 'txt_jianyi'", EditTextItemGroup.class);
            target.txt_scheme = finder.findRequiredViewAsType(source, R.id.txt_scheme, "field 'txt_scheme'", EditTextItemGroup.class);
            target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", EditTextItemGroup.class);

            // The field name differs from its resource id here, so renaming either one means
            // keeping this lookup and the activity's @BindView annotation in step.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, because the last step below clears it.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;

            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.time_layout = null;
            target.txt_jianyi = null;
            target.txt_scheme = null;
            target.txt_remark = null;

            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target lets the activity be collected and makes any later unbind call
            // take the exception path above.
            this.target = null;
        }
    }
}
