/*
 * Binds each of nineteen view fields of a TrainArrangeEdit screen to its view in the inflated
 * layout, and clears them again. bind hands the target, finder and source to an InnerUnbinder,
 * whose constructor looks up every id and casts it to the field's type before bind returns. unbind
 * then nulls those same fields and drops its reference to the target. Binding must happen before
 * the screen touches any field, and a binder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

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
 * All lookups run inside the InnerUnbinder constructor, so when bind returns every field of the
 * target is already set.
 */
public class TrainArrangeEdit$$ViewBinder<T extends TrainArrangeEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound screen until unbind runs; a null target marks a binder that has already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends TrainArrangeEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails with an exception, using the given field description in
            // its message, when the id is missing or the view has another type, so a field is
            // never left null after a successful bind.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.txt_train_zt = finder.findRequiredViewAsType(source, R.id.txt_train_zt, "field 'txt_train_zt'", ItemGroup.class);
            target.mode_layout = finder.findRequiredViewAsType(source, R.id.mode_layout, "field 'mode_layout'", TextViewItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
            target.kc_layout = finder.findRequiredViewAsType(source, R.id.kc_layout, "field 'kc_layout'", TextViewItemGroup.class);
            target.js_layout = finder.findRequiredViewAsType(source, R.id.js_layout, "field 'js_layout'", TextViewItemGroup.class);
            target.price_layout = finder.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", ItemGroup.class);
            target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewItemGroup.class);
            target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewItemGroup.class);
            target.is_dept_layout = finder.findRequiredViewAsType(source, R.id.is_dept_layout, "field 'is_dept_layout'", TextViewItemGroup.class);
            target.is_user_layout = finder.findRequiredViewAsType(source, R.id.is_user_layout, "field 'is_user_layout'", TextViewItemGroup.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewSelectItemGroup.class);
            target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", EditTextItemGroup.class);
            target.centent_layout = finder.findRequiredViewAsType(source, R.id.centent_layout, "field 'centent_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            // submit_btn is looked up by the id work_feedback_submit_btn, not by a same-named id,
            // so renaming the id in the layout means changing this line and the field's @BindView
            // together.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.txtSelease = finder.findRequiredViewAsType(source, R.id.txtSelease, "field 'txtSelease'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws here, so the owner must call unbind exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.txt_train_zt = null;
            target.mode_layout = null;
            target.type_layout = null;
            target.kc_layout = null;
            target.js_layout = null;
            target.price_layout = null;
            target.stime_layout = null;
            target.etime_layout = null;
            target.is_dept_layout = null;
            target.is_user_layout = null;
            target.user_layout = null;
            target.address_layout = null;
            target.centent_layout = null;
            target.remark_layout = null;
            target.submit_btn = null;
            target.txtSelease = null;
            target.file_edit_layout = null;

            // Dropping the target lets the screen be collected and makes any later unbind call
            // fail at the check above.
            this.target = null;
        }
    }
}
