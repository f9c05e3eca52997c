/*
 * Binds six views of a TrainDetail screen into its package-visible fields and later releases them.
 * bind hands the work to an InnerUnbinder, whose constructor looks up each view by resource id
 * through the Finder. A view that is absent or of the wrong type fails there, and the quoted field
 * name appears in that error. unbind nulls the same six fields and then drops its own target
 * reference.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ExpandTextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class TrainDetail$$ViewBinder<T extends TrainDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder holds the target until unbind is called, so the caller must keep
        // it to release the views.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TrainDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The order of lookups does not matter, but every field assigned here must also be
            // cleared in unbind.
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.train_cname = finder.findRequiredViewAsType(source, R.id.train_cname, "field 'train_cname'", TextViewDetailItemGroup.class);
            target.train_ix_dname = finder.findRequiredViewAsType(source, R.id.train_ix_dname, "field 'train_ix_dname'", TextViewDetailItemGroup.class);
            target.txt_address = finder.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextViewDetailItemGroup.class);
            target.txt_time = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextViewDetailItemGroup.class);
            target.txt_user = finder.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", ExpandTextViewContentDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.button_menu = null;
            target.train_cname = null;
            target.train_ix_dname = null;
            target.txt_address = null;
            target.txt_time = null;
            target.txt_user = null;

            // The target reference is cleared last so that the next call reaches the check above.
            this.target = null;
        }
    }
}
