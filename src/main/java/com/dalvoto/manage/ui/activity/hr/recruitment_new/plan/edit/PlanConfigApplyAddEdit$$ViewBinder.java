/*
 * Binds the views of a PlanConfigApplyAddEdit screen and later releases them. bind passes the
 * target, finder and source to InnerUnbinder. Its constructor looks up nineteen required views by
 * resource id and assigns each one to the matching target field. unbind sets those same fields
 * back to null. Each unbinder works once: unbind clears its target reference, so a second call
 * throws.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit;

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

public class PlanConfigApplyAddEdit$$ViewBinder<T extends PlanConfigApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every call creates a fresh unbinder, so each binding must be released through the
        // Unbinder that this call returned.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PlanConfigApplyAddEdit> implements Unbinder {
        /**
         * Kept only so unbind can reach the bound fields. It is null once unbind has run, which is
         * how a second release is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup is required. If source has no view with the id, or the view is not of
            // the given class, findRequiredViewAsType fails, and the quoted field name identifies
            // the field in that failure.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
            target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
            target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ItemGroup.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.common_select_layout = finder.findRequiredViewAsType(source, R.id.common_select_layout, "field 'common_select_layout'", LinearLayout.class);
            target.select_line = finder.findRequiredViewAsType(source, R.id.select_line, "field 'select_line'", LinearLayout.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Field and id names differ here and on the next line: mRecyclerView comes from
            // taskChild and submit_btn from work_feedback_submit_btn. The quoted string names the
            // field, not the id.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.txtSelease = finder.findRequiredViewAsType(source, R.id.txtSelease, "field 'txtSelease'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same instance lands here, because target was cleared at the
            // end of the first call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Each field assigned in the constructor is cleared, so the screen object no longer
            // refers to its views after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.empl_tv = null;
            target.depart_ev = null;
            target.time_tv = null;
            target.title_layout = null;
            target.user_layout = null;
            target.dept_layout = null;
            target.time_layout = null;
            target.remark_layout = null;
            target.common_select_layout = null;
            target.select_line = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.txtSelease = null;
            target.file_edit_layout = null;

            // Cleared last, after the fields, so any later unbind call takes the exception branch
            // above.
            this.target = null;
        }
    }
}
