/*
 * Binds the leave-request screen's view fields to views looked up in a source, and later clears
 * them again. bind returns an InnerUnbinder whose constructor finds each view by resource id and
 * assigns it straight to the target activity's field. unbind sets the same fields back to null and
 * drops the target reference, so a second unbind call throws. Each lookup carries a description
 * naming its field, so a missing or wrongly typed view reports which field failed.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type parameter is bound to the activity so the assignments below can write its
 * package-private fields directly.
 */
public class ApproveFormLeaveAdd$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveAdd> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups run at once inside the InnerUnbinder constructor, so the target's views must
        // already exist when bind is called.
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveAdd> implements Unbinder {
        /**
         * Holds the activity until unbind; null afterwards marks the bindings as released.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: a view absent from source, or one of another type, fails
            // here rather than leaving the field null.
            target.companyTextViewItemGroup = finder.findRequiredViewAsType(source, R.id.companyTextViewItemGroup, "field 'companyTextViewItemGroup'", TextViewItemGroup.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
            target.tiaoxiu_layout = finder.findRequiredViewAsType(source, R.id.tiaoxiu_layout, "field 'tiaoxiu_layout'", LinearLayout.class);
            target.hj_layout = finder.findRequiredViewAsType(source, R.id.hj_layout, "field 'hj_layout'", LinearLayout.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.leave_time_layout = finder.findRequiredViewAsType(source, R.id.leave_time_layout, "field 'leave_time_layout'", TextViewItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
            target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
            target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewItemGroup.class);
            target.num_layout = finder.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", TextViewItemGroup.class);
            target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewItemGroup.class);
            target.exchange_time_layout = finder.findRequiredViewAsType(source, R.id.exchange_time_layout, "field 'exchange_time_layout'", ItemGroup.class);
            target.hj_price_layout = finder.findRequiredViewAsType(source, R.id.hj_price_layout, "field 'hj_price_layout'", ItemGroup.class);
            target.overTime = finder.findRequiredViewAsType(source, R.id.overTime, "field 'overTime'", TextView.class);
            target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
            target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
            target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // The field name and the id differ here: mRecyclerView is filled from R.id.taskChild,
            // so renaming either side means changing this line too.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeat unbind finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After unbind, code that still reads these fields sees null rather than a detached
            // view.
            target.companyTextViewItemGroup = null;
            target.file_edit_layout = null;
            target.tiaoxiu_layout = null;
            target.hj_layout = null;
            target.time_layout = null;
            target.leave_time_layout = null;
            target.type_layout = null;
            target.person_layout = null;
            target.deptname_layout = null;
            target.num_layout = null;
            target.job_layout = null;
            target.exchange_time_layout = null;
            target.hj_price_layout = null;
            target.overTime = null;
            target.radio_item = null;
            target.radio_button1 = null;
            target.radio_button2 = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;

            // The reference is cleared last; this is what makes the guard above trip on a repeat
            // call.
            this.target = null;
        }
    }
}
