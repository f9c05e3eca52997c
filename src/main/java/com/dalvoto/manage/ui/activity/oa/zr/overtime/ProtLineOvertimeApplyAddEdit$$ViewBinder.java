/*
 * Binds the twelve view fields of the frontline overtime screen to views looked up by id, and
 * clears them again on unbind. bind passes target, finder and source to InnerUnbinder. Its
 * constructor does every lookup at once through findRequiredViewAsType, which casts each view to
 * its field's type. unbind nulls the same twelve fields and then its own target reference, so a
 * second unbind call throws IllegalStateException. The quoted string passed with each lookup names
 * the field for the finder's error message.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class ProtLineOvertimeApplyAddEdit$$ViewBinder<T extends ProtLineOvertimeApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProtLineOvertimeApplyAddEdit> implements Unbinder {
        protected T target;

        /**
         * The target is stored before the lookups, because unbind later uses this reference to
         * reach and null each field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.create_layout = finder.findRequiredViewAsType(source, R.id.create_layout, "field 'create_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Two fields here do not share their view's id name: mRecyclerView uses taskChild and
            // submit_btn below uses work_feedback_submit_btn. Renaming either layout id means
            // changing that line as well.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run. Throwing here makes a repeated unbind
            // fail loudly instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.create_layout = null;
            target.time_layout = null;
            target.dept_layout = null;
            target.reason_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // The reference is dropped last, and that is what marks this unbinder as spent for the
            // null check above.
            this.target = null;
        }
    }
}
