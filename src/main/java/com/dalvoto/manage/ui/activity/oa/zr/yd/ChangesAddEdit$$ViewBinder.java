/*
 * Connects ChangesAddEdit's annotated view fields to the views of a given source and later
 * releases them, following ButterKnife's ViewBinder contract. bind hands the work to an
 * InnerUnbinder, whose constructor resolves each id, checks its type and stores it on the target.
 * The same object then serves as the Unbinder that nulls every field it set. Its target reference
 * is its only state, and clearing that reference makes a second unbind fail.
 */
package com.dalvoto.manage.ui.activity.oa.zr.yd;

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
 * T is bounded by ChangesAddEdit so the binder can write that activity's package-private fields
 * directly.
 */
public class ChangesAddEdit$$ViewBinder<T extends ChangesAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens inside the constructor, so every view is assigned before bind returns
        // the Unbinder.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChangesAddEdit> implements Unbinder {
        /**
         * Holds the bound activity until unbind; a null value marks the bindings as already
         * released.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType looks the id up within source and casts the view to the given
            // class. The quoted field name only appears in the error ButterKnife raises when the
            // view is absent or of another type. A layout lacking any of these ids therefore fails
            // here, not later through a null field.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.idcard_layout = finder.findRequiredViewAsType(source, R.id.idcard_layout, "field 'idcard_layout'", TextViewItemGroup.class);


            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.reamrk_layout = finder.findRequiredViewAsType(source, R.id.reamrk_layout, "field 'reamrk_layout'", EditTextItemGroup.class);
            target.current_dept_layout = finder.findRequiredViewAsType(source, R.id.current_dept_layout, "field 'current_dept_layout'", TextViewItemGroup.class);
            target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);


            target.current_sequence_layout = finder.findRequiredViewAsType(source, R.id.current_sequence_layout, "field 'current_sequence_layout'", TextViewItemGroup.class);
            target.current_zhilei_layout = finder.findRequiredViewAsType(source, R.id.current_zhilei_layout, "field 'current_zhilei_layout'", TextViewItemGroup.class);
            target.current_zhiji_layout = finder.findRequiredViewAsType(source, R.id.current_zhiji_layout, "field 'current_zhiji_layout'", TextViewItemGroup.class);
            target.current_zhideng_layout = finder.findRequiredViewAsType(source, R.id.current_zhideng_layout, "field 'current_zhideng_layout'", TextViewItemGroup.class);
            target.change_dept_layout = finder.findRequiredViewAsType(source, R.id.change_dept_layout, "field 'change_dept_layout'", TextViewItemGroup.class);


            target.change_position_layout = finder.findRequiredViewAsType(source, R.id.change_position_layout, "field 'change_position_layout'", TextViewItemGroup.class);
            target.change_sequence_layout = finder.findRequiredViewAsType(source, R.id.change_sequence_layout, "field 'change_sequence_layout'", TextViewItemGroup.class);
            target.change_zhilei_layout = finder.findRequiredViewAsType(source, R.id.change_zhilei_layout, "field 'change_zhilei_layout'", TextViewItemGroup.class);
            target.change_zhiji_layout = finder.findRequiredViewAsType(source, R.id.change_zhiji_layout, "field 'change_zhiji_layout'", TextViewItemGroup.class);
            target.change_zhideng_layout = finder.findRequiredViewAsType(source, R.id.change_zhideng_layout, "field 'change_zhideng_layout'", TextViewItemGroup.class);
            // The submit button is the one field whose layout id differs from its field name, so
            // renaming either side must keep this pairing.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // After the first unbind, target is null, so a repeated call throws instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is cleared here. A field added to the
            // binding must also be nulled in this list, or the activity keeps a view reference
            // after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.user_layout = null;
            target.time_layout = null;
            target.idcard_layout = null;
            target.number_layout = null;
            target.other_layout = null;
            target.reamrk_layout = null;
            target.current_dept_layout = null;
            target.current_position_layout = null;
            target.current_sequence_layout = null;
            target.current_zhilei_layout = null;
            target.current_zhiji_layout = null;
            target.current_zhideng_layout = null;
            target.change_dept_layout = null;
            target.change_position_layout = null;
            target.change_sequence_layout = null;
            target.change_zhilei_layout = null;
            target.change_zhiji_layout = null;
            target.change_zhideng_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;
            // Dropping the target last is what makes the guard above trip on any later call.
            this.target = null;
        }
    }
}
