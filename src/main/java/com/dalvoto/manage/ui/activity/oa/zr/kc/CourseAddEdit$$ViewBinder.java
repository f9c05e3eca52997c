/*
 * Binds the views of a CourseAddEdit screen to its fields through Butter Knife's Finder, and
 * clears them again on unbind. bind creates an InnerUnbinder, and its constructor does every
 * lookup at once, so all fields are set before bind returns. The returned Unbinder is the only
 * handle for undoing the bindings. Each lookup is required: findRequiredViewAsType fails when the
 * id is absent from the source or the view has another type, and the quoted field name goes into
 * that failure message. Unbind works once; a second call throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.kc;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type parameter lets this binder serve CourseAddEdit or any subclass of it, writing the
 * package-visible fields directly.
 */
public class CourseAddEdit$$ViewBinder<T extends CourseAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is the object the Finder searches; the binder keeps no state between calls, so
        // each bind returns a fresh unbinder tied to one target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CourseAddEdit> implements Unbinder {
        /**
         * Held until unbind so the fields can be nulled; null afterwards marks the bindings as
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.current_dept_layout = finder.findRequiredViewAsType(source, R.id.current_dept_layout, "field 'current_dept_layout'", TextViewItemGroup.class);
            target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);
            target.entry_time_layout = finder.findRequiredViewAsType(source, R.id.entry_time_layout, "field 'entry_time_layout'", TextViewItemGroup.class);
            target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewItemGroup.class);
            target.current_zhiji_layout = finder.findRequiredViewAsType(source, R.id.current_zhiji_layout, "field 'current_zhiji_layout'", TextViewItemGroup.class);
            target.dengji_layout = finder.findRequiredViewAsType(source, R.id.dengji_layout, "field 'dengji_layout'", ItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", ItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.empl_layout = finder.findRequiredViewAsType(source, R.id.empl_layout, "field 'empl_layout'", TextViewSelectItemGroup.class);
            // Field name and resource id differ here: submit_btn is found by
            // work_feedback_submit_btn, the same id onClick switches on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because the first unbind sets target to null, a repeated call throws instead of
            // passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each bound field drops the target's references to its views, so those fields
            // must not be read after unbind.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.user_layout = null;
            target.current_dept_layout = null;
            target.current_position_layout = null;
            target.entry_time_layout = null;
            target.phone_layout = null;
            target.current_zhiji_layout = null;
            target.dengji_layout = null;
            target.number_layout = null;
            target.other_layout = null;
            target.empl_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing target last is what makes the guard above trip on a repeated call.
            this.target = null;
        }
    }
}
