/*
 * Connects the view fields of an EmplSecondApplyAddEdit screen to the views in its layout, and
 * later clears them. bind creates an InnerUnbinder, and its constructor does every lookup through
 * the supplied Finder. The unbinder keeps the target so that unbind can null the same seventeen
 * fields. Each lookup is required, so a missing id or a view of the wrong class fails at bind time
 * rather than later as a null field. A binder can be unbound only once; a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.second;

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

/**
 * T is bounded by the screen class, so an instance of any subclass can be passed as the target and
 * gets the same fields filled.
 */
public class EmplSecondApplyAddEdit$$ViewBinder<T extends EmplSecondApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens at once, inside the InnerUnbinder constructor. The returned object is
        // the only handle for releasing the views again.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmplSecondApplyAddEdit> implements Unbinder {
        /**
         * Held until unbind runs. Null afterwards marks the bindings as already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType looks the id up in source and casts the view to the given
            // class. The quoted field name is used in the error message if the view is absent.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewItemGroup.class);
            target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewItemGroup.class);
            target.sdept_name = finder.findRequiredViewAsType(source, R.id.sdept_name, "field 'sdept_name'", TextViewItemGroup.class);
            target.edept_name = finder.findRequiredViewAsType(source, R.id.edept_name, "field 'edept_name'", TextViewItemGroup.class);
            target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // The field name and the layout id differ here: the list comes from R.id.taskChild.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            // The submit button uses R.id.work_feedback_submit_btn, which is also the id that the
            // screen's onClick switches on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second call, because target is set to null at the end of the first
            // one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.stime_layout = null;
            target.etime_layout = null;
            target.sdept_name = null;
            target.edept_name = null;
            target.reason_layout = null;
            target.remark_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // The target is dropped last, so any later call trips the guard above.
            this.target = null;
        }
    }
}
