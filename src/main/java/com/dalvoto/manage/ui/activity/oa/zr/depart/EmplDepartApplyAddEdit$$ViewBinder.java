/*
 * Binds the resignation form's views from the inflated layout into the fields of
 * EmplDepartApplyAddEdit, in the generated-binder style ButterKnife uses. bind creates an
 * InnerUnbinder, whose constructor looks up each view by resource id through the Finder and
 * assigns it to the matching field. The unbinder keeps the target so that unbind can later null
 * those fields. Binding must happen before the activity touches any bound field, and unbind may be
 * called only once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.depart;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type, so a subclass of EmplDepartApplyAddEdit can be bound through the
 * same binder.
 */
public class EmplDepartApplyAddEdit$$ViewBinder<T extends EmplDepartApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All the lookup work happens in the unbinder's constructor, so the returned object is
        // both the result of binding and the way to undo it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
     */
    protected static class InnerUnbinder<T extends EmplDepartApplyAddEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing from the layout or the view has
            // another type. The quoted description names the field in that failure, so a broken
            // binding points straight at the field.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", TextViewItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
            target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);
            target.entry_time_layout = finder.findRequiredViewAsType(source, R.id.entry_time_layout, "field 'entry_time_layout'", TextViewItemGroup.class);
            target.to_time_layout = finder.findRequiredViewAsType(source, R.id.to_time_layout, "field 'to_time_layout'", TextViewItemGroup.class);
            target.depart_layout = finder.findRequiredViewAsType(source, R.id.depart_layout, "field 'depart_layout'", TextViewItemGroup.class);
            target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
            target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
            target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);

            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            // The field is named submit_btn but is bound to id work_feedback_submit_btn, which is
            // the id the activity's onClick switches on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call fails loudly instead of doing nothing, because the first call already
            // nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling every bound field drops the activity's references to the views.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.user_layout = null;
            target.idCard_layout = null;
            target.number_layout = null;
            target.current_position_layout = null;
            target.entry_time_layout = null;
            target.to_time_layout = null;
            target.depart_layout = null;
            target.radio_item = null;
            target.radio_button1 = null;
            target.radio_button2 = null;

            target.other_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target arms the guard above for any later call.
            this.target = null;
        }
    }
}
