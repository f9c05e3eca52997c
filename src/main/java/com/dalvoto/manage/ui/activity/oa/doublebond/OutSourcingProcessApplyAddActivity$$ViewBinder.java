/*
 * Binds twelve view fields of OutSourcingProcessApplyAddActivity to views in a layout, and later
 * clears them, through ButterKnife's Finder. bind only creates an InnerUnbinder, and that
 * constructor does all the lookups at once. Each lookup finds a view by id, casts it to the
 * field's type and assigns it on the target. unbind sets the same fields to null and drops the
 * target, so each binding can be cleared once.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * T may be the activity or a subclass, so the same binder works for both.
 */
public class OutSourcingProcessApplyAddActivity$$ViewBinder<T extends OutSourcingProcessApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The lookups run eagerly in the constructor, so every listed id must already exist in
        // source's inflated views when bind is called.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OutSourcingProcessApplyAddActivity> implements Unbinder{

        /**
         * Holds the bound activity until unbind runs. Null afterwards marks the bindings as
         * cleared.
         */
        protected T target;
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target=target;
            // findRequiredViewAsType throws when the id is missing or the view has another type.
            // The quoted text names the field in that error.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.process_date_layout = finder.findRequiredViewAsType(source, R.id.process_date_layout, "field 'process_date_layout'", TextViewItemGroup.class);
            target.outsourcing_unit_layout = finder.findRequiredViewAsType(source, R.id.outsourcing_unit_layout, "field 'outsourcing_unit_layout'", ItemGroup.class);
            target.appliedAmount_layout = finder.findRequiredViewAsType(source, R.id.appliedAmount_layout, "field 'appliedAmount_layout'", ItemGroup.class);
            target.outsourcing_process_reason_layout = finder.findRequiredViewAsType(source, R.id.outsourcing_process_reason_layout, "field 'outsourcing_process_reason_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Field names and ids differ here: mRecyclerView binds to taskChild, and submit_btn on
            // the next line binds to work_feedback_submit_btn. A layout change must therefore
            // follow the ids, not the field names.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target=this.target;
            // A second unbind finds target already null and throws, instead of clearing twice.
            if (target==null){
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.left_bar_ll = null;
            target.title_tv = null;
            target.process_date_layout = null;
            target.outsourcing_unit_layout = null;
            target.appliedAmount_layout = null;
            target.outsourcing_process_reason_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the reference lets the activity be released and arms the guard above for
            // any repeated call.
            this.target=null;
        }

    }
}
