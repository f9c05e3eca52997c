/*
 * Binds the views of the department-head appointment screen to fields of the activity, and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor finds each view by resource
 * id through the Finder and casts it to the field's type. unbind sets the same fields back to null
 * and drops the target, so it can succeed only once for each binding.
 */
package com.dalvoto.manage.ui.activity.oa.zr.designate;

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

/**
 * The class is generic over the activity type, so a subclass of DeptEmplDesignateAddEdit gets the
 * same lookups; the class holds no state of its own.
 */
public class DeptEmplDesignateAddEdit$$ViewBinder<T extends DeptEmplDesignateAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens in the InnerUnbinder constructor, so the returned Unbinder is
        // already complete; source is the root that the Finder searches for the ids.
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Keeps the target only so that unbind can reach the same fields; a null target marks bindings
     * that were already cleared.
     */
    protected static class InnerUnbinder<T extends DeptEmplDesignateAddEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing from the layout or the view has
            // another type; the quoted text names the field in that failure.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.superior_layout = finder.findRequiredViewAsType(source, R.id.superior_layout, "field 'superior_layout'", TextViewItemGroup.class);

            target.change_sequence_layout = finder.findRequiredViewAsType(source, R.id.change_sequence_layout, "field 'change_sequence_layout'", TextViewItemGroup.class);

            target.change_zhilei_layout = finder.findRequiredViewAsType(source, R.id.change_zhilei_layout, "field 'change_zhilei_layout'", TextViewItemGroup.class);

            target.change_zhiji_layout = finder.findRequiredViewAsType(source, R.id.change_zhiji_layout, "field 'change_zhiji_layout'", TextViewItemGroup.class);

            target.change_zhideng_layout = finder.findRequiredViewAsType(source, R.id.change_zhideng_layout, "field 'change_zhideng_layout'", TextViewItemGroup.class);

            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.file_layout = finder.findRequiredViewAsType(source, R.id.file_layout, "field 'file_layout'", ItemGroup.class);
            // Field name and id differ here: submit_btn is looked up under
            // work_feedback_submit_btn, so a rename must change the binder, the annotation and the
            // layout together.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of quietly doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.user_layout = null;
            target.time_layout = null;
            target.dept_layout = null;
            target.position_layout = null;
            target.superior_layout = null;
            target.change_sequence_layout = null;
            target.change_zhilei_layout = null;
            target.change_zhiji_layout = null;
            target.change_zhideng_layout = null;
            target.other_layout = null;
            target.file_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;
            // Cleared after the fields, so the guard above trips on any later call.
            this.target = null;
        }
    }
}
