/*
 * Wires the views of the employee allowance form screen into its fields and clears them again, in
 * the ButterKnife binder style. bind creates an InnerUnbinder whose constructor looks up each view
 * by resource id in source and assigns it to the matching package-visible field on the target.
 * unbind later nulls those same fields and drops the target reference. Both methods list the same
 * thirteen fields, so a view added to one must be added to the other.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior;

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

public class EmplPostPriceInfoApplyAddEdit$$ViewBinder<T extends EmplPostPriceInfoApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens in the InnerUnbinder constructor, so the returned object is both the
        // result of binding and the handle used later to release it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmplPostPriceInfoApplyAddEdit> implements Unbinder {
        protected T target;
        /**
         * findRequiredViewAsType fails when an id is absent from the layout or the view has
         * another type, and the quoted field name is the text used in that failure. Field and id
         * names differ for mRecyclerView, which comes from id taskChild, and for submit_btn, which
         * comes from id work_feedback_submit_btn.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source,R.id.left_bar_ll,"field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source,R.id.title_tv,"field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source,R.id.apply_date_layout,"field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source,R.id.apply_people_layout,"field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source,R.id.department_layout,"field 'department_layout'", TextViewItemGroup.class);
            target.reason_layout = finder.findRequiredViewAsType(source,R.id.reason_layout,"field 'reason_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source,R.id.common_add_layout,"field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source,R.id.add_line,"field 'add_line'", LinearLayout.class);
            target.add_buton_tv = finder.findRequiredViewAsType(source,R.id.add_buton_tv,"field 'add_buton_tv'", TextView.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source,R.id.vote_item_add_ll,"field 'vote_item_add_ll'", RelativeLayout.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source,R.id.taskChild,"field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source,R.id.work_feedback_submit_btn,"field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source,R.id.file_edit_layout,"field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first call nulls this.target at its end, so
            // callers may unbind at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.reason_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.add_buton_tv = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;
            this.target = null;
        }
    }
}
