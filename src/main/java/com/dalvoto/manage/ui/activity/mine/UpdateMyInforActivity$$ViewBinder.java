/*
 * Gives UpdateMyInforActivity its three emergency-contact ItemGroup views through Butter Knife.
 * bind creates an InnerUnbinder, whose constructor looks each view up by id in source and assigns
 * it straight into the target's fields. unbind later clears those fields and the binder's own
 * reference.
 */
package com.dalvoto.manage.ui.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.managezr.R;

public class UpdateMyInforActivity$$ViewBinder<T extends UpdateMyInforActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UpdateMyInforActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails with the quoted field description if the view is absent
            // or is not an ItemGroup.
            target.emergency_layout = finder.findRequiredViewAsType(source, R.id.emergency_layout, "field 'emergency_layout'", ItemGroup.class);
            target.emergency_type_layout = finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field 'emergency_type_layout'", ItemGroup.class);
            target.emergency_tal_layout = finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field 'emergency_tal_layout'", ItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws, so each binder can be
            // unbound only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.emergency_layout = null;
            target.emergency_type_layout = null;
            target.emergency_tal_layout = null;

            this.target = null;
        }
    }
}
