/*
 * Binds and releases the three layout widgets of ApproveFormOtherAdd. bind hands the work to an
 * InnerUnbinder, whose constructor looks up each view by id in the source and stores it in the
 * matching target field. unbind later nulls those fields and drops the target reference.
 */
package com.dalvoto.manage.ui.activity.oa;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class ApproveFormOtherAdd$$ViewBinder<T extends ApproveFormOtherAdd> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ApproveFormOtherAdd> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and typed, and the text passed with it names the field being
            // filled, so a missing or wrongly typed view is reported against that field.
            target.value_layout = finder.findRequiredViewAsType(source, R.id.value_layout, "field 'value_layout'", ItemGroup.class);
            target.work_layout = finder.findRequiredViewAsType(source, R.id.work_layout, "field 'work_layout'", TextViewItemGroup.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so a binding can be released
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.value_layout = null;
            target.work_layout = null;
            target.file_edit_layout = null;
            this.target = null;
        }
    }
}
