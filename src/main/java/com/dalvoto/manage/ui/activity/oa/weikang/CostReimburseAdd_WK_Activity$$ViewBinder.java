/*
 * Binds the activity's view fields to views looked up in a layout source, and later clears them.
 * bind passes the work to InnerUnbinder. Its constructor finds each view by resource id and
 * assigns it to the matching field, and its unbind sets the same fields back to null. The unbinder
 * keeps the target between the two calls, so it can tell when bindings are already gone.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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

public class CostReimburseAdd_WK_Activity$$ViewBinder<T extends CostReimburseAdd_WK_Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder does all lookups in its constructor, so every field is assigned by the time
        // bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * A null target marks the bindings as cleared, so unbind can only run once for each bind.
     */
    protected static class InnerUnbinder<T extends CostReimburseAdd_WK_Activity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: findRequiredViewAsType throws if the id is missing from the
            // source or the view has a different type, and the quoted field name appears in that
            // error. Field and id names differ for mRecyclerView (taskChild) and submit_btn
            // (work_feedback_submit_btn).
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.totalPrice_layout = finder.findRequiredViewAsType(source, R.id.totalPrice_layout, "field 'totalPrice_layout'", ItemGroup.class);
            target.amountOfCapital_layout = finder.findRequiredViewAsType(source, R.id.amountOfCapital_layout, "field 'amountOfCapital_layout'", TextViewItemGroup.class);
            target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }


        @Override
        public void unbind() {
            // This method clears the same fields the constructor assigns, so a new binding must be
            // added to both places.
            T target = this.target;
            // A second call finds the target already null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.totalPrice_layout = null;
            target.amountOfCapital_layout = null;
            target.reason_layout = null;
            target.remark_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // The reference is dropped last, after every field is cleared, which marks this binder
            // as spent.
            this.target = null;
        }
    }
}
