/*
 * Binds the receive-document form's layout views onto the fields of a ReceiveOfficeAddActivity and
 * later clears them. bind only creates an InnerUnbinder, and that constructor does all the
 * lookups. Each field is filled with findRequiredViewAsType against the given source, which fails
 * at once if a view id is missing from the layout or has another type. The returned Unbinder keeps
 * the target so unbind can null the same fields. unbind can run only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type and its subclasses; the bound type T
 * must declare every field assigned below.
 */
public class ReceiveOfficeAddActivity$$ViewBinder<T extends ReceiveOfficeAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Lookup work happens in the constructor, so the views are set on target before this
        // method returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends ReceiveOfficeAddActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup passes a description string such as "field 'title_tv'", which appears in the
         * error if that view cannot be found.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Any added field must also be nulled in unbind, or the activity keeps a view
            // reference after unbinding.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.receive_title_ll = finder.findRequiredViewAsType(source, R.id.receive_title_ll, "field 'receive_title_ll'", LinearLayout.class);
            target.receive_title_one_tv = finder.findRequiredViewAsType(source, R.id.receive_title_one_tv, "field 'receive_title_one_tv'", TextView.class);
            target.one_required = finder.findRequiredViewAsType(source, R.id.one_required, "field 'one_required'", TextView.class);
            target.two_required = finder.findRequiredViewAsType(source, R.id.two_required, "field 'two_required'", TextView.class);
            target.three_required = finder.findRequiredViewAsType(source, R.id.three_required, "field 'three_required'", TextView.class);
            target.four_required = finder.findRequiredViewAsType(source, R.id.four_required, "field 'four_required'", TextView.class);
            target.five_required = finder.findRequiredViewAsType(source, R.id.five_required, "field 'five_required'", TextView.class);
            target.six_required = finder.findRequiredViewAsType(source, R.id.six_required, "field 'six_required'", TextView.class);
            target.seven_required = finder.findRequiredViewAsType(source, R.id.seven_required, "field 'seven_required'", TextView.class);
            target.register_date_tv = finder.findRequiredViewAsType(source, R.id.register_date_tv, "field 'register_date_tv'", TextView.class);
            // receive_title_tv, send_doc_word_num_tv and common_add_et are bound as EditText, so
            // the layout must use editable views for those ids.
            target.receive_title_tv = finder.findRequiredViewAsType(source, R.id.receive_title_tv, "field 'receive_title_tv'", EditText.class);
            target.send_doc_depart_tv = finder.findRequiredViewAsType(source, R.id.send_doc_depart_tv, "field 'send_doc_depart_tv'", TextView.class);
            target.send_doc_word_num_tv = finder.findRequiredViewAsType(source, R.id.send_doc_word_num_tv, "field 'send_doc_word_num_tv'", EditText.class);
            target.send_doc_date_tv = finder.findRequiredViewAsType(source, R.id.send_doc_date_tv, "field 'send_doc_date_tv'", TextView.class);
            target.receive_doc_dept_tv = finder.findRequiredViewAsType(source, R.id.receive_doc_dept_tv, "field 'receive_doc_dept_tv'", TextView.class);
            target.received_people_tv = finder.findRequiredViewAsType(source, R.id.received_people_tv, "field 'received_people_tv'", TextView.class);
            target.secret_grade_tv = finder.findRequiredViewAsType(source, R.id.secret_grade_tv, "field 'secret_grade_tv'", TextView.class);
            target.received_date_tv = finder.findRequiredViewAsType(source, R.id.received_date_tv, "field 'received_date_tv'", TextView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            // This field's name does not match its view id: submit_btn is bound to
            // work_feedback_submit_btn, and the activity's click switch tests that id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            // Copying to a local lets the null check and the clearing below work on the same
            // reference.
            T target = this.target;
            // Calling unbind a second time fails here, because the last step sets this.target to
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each view field lets the views be released while the activity object is
            // still reachable.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.receive_title_ll = null;
            target.receive_title_one_tv = null;
            target.one_required = null;
            target.two_required = null;
            target.three_required = null;
            target.four_required = null;
            target.five_required = null;
            target.six_required = null;
            target.seven_required = null;
            target.register_date_tv = null;
            target.receive_title_tv = null;
            target.send_doc_depart_tv = null;
            target.send_doc_word_num_tv = null;
            target.send_doc_date_tv = null;
            target.receive_doc_dept_tv = null;
            target.received_people_tv = null;
            target.secret_grade_tv = null;
            target.received_date_tv = null;
            target.common_add_title_tv = null;
            target.required_tv = null;
            target.common_add_et = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the target last makes a later unbind call hit the guard above.
            this.target = null;
        }
    }
}
