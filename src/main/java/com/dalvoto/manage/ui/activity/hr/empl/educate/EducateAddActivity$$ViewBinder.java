/*
 * Binds the three views that EducateAddActivity does not look up itself, and clears them again.
 * bind creates an InnerUnbinder. Its constructor finds each view by id through the Finder and
 * stores it in the target's package-visible fields. unbind sets those fields and the held target
 * back to null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.educate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class EducateAddActivity$$ViewBinder<T extends EducateAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target from binding until unbinding. A null target means unbind has already run,
     * so calling it a second time throws.
     */
    protected static class InnerUnbinder<T extends EducateAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing or the view has another type.
            // The quoted string names the field in that failure.
            target.xueli_layout = finder.findRequiredViewAsType(source, R.id.xueli_layout,
                    "field 'xueli_layout'", TextViewItemGroup.class);
            target.xuewei_layout = finder.findRequiredViewAsType(source, R.id.xuewei_layout,
                    "field 'xuewei_layout'", TextViewItemGroup.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout,
                    "field 'file_edit_layout'", FileEditView.class);


        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.xueli_layout = null;
            target.xuewei_layout = null;
            target.file_edit_layout = null;

            this.target = null;

        }
    }
}
