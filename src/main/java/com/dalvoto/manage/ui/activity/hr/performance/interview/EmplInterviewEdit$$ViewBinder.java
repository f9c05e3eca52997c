/*
 * Binds each view field of an EmplInterviewEdit screen to its view in a layout, and clears those
 * fields again on unbind. bind creates an InnerUnbinder, whose constructor looks up every view by
 * resource id through the Finder and casts it to the field's type. The returned Unbinder keeps the
 * target until unbind sets each field to null and then drops the target itself. After that, a
 * second unbind call fails.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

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
 * The type bound T lets the binder write straight into the activity's package-private view fields.
 */
public class EmplInterviewEdit$$ViewBinder<T extends EmplInterviewEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run in the InnerUnbinder constructor, so the target's fields are filled
        // before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind; a null target means the bindings have
     * already been cleared.
     */
    protected static class InnerUnbinder<T extends EmplInterviewEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if no view has this id in source or the view is not of
            // the given class. The quoted field description is used in that error message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.bname_layout = finder.findRequiredViewAsType(source, R.id.bname_layout, "field 'bname_layout'", TextViewItemGroup.class);
            target.bposition_layout = finder.findRequiredViewAsType(source, R.id.bposition_layout, "field 'bposition_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
            target.bdept_layout = finder.findRequiredViewAsType(source, R.id.bdept_layout, "field 'bdept_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.desc1_layout = finder.findRequiredViewAsType(source, R.id.desc1_layout, "field 'desc1_layout'", EditTextItemGroup.class);
            target.desc2_layout = finder.findRequiredViewAsType(source, R.id.desc2_layout, "field 'desc2_layout'", EditTextItemGroup.class);
            target.desc3_layout = finder.findRequiredViewAsType(source, R.id.desc3_layout, "field 'desc3_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            // The submit button is bound from the work_feedback_submit_btn id, so its id does not
            // match the field name; the activity's onClick switches on that same id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // Since this.target is nulled at the end of this method, calling unbind twice reaches
            // this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is reset here, so the activity holds no view
            // references after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.bname_layout = null;
            target.bposition_layout = null;
            target.position_layout = null;
            target.name_layout = null;
            target.bdept_layout = null;
            target.time_layout = null;
            target.desc1_layout = null;
            target.desc2_layout = null;
            target.desc3_layout = null;
            target.remark_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target reference lets the activity be collected and marks this unbinder
            // as used.
            this.target = null;
        }
    }
}
