/*
 * Connects the budget adjustment form's view fields to their layout views, and later clears them.
 * bind returns an InnerUnbinder whose constructor looks up each view by id and assigns it to the
 * matching package-private field of the target activity. unbind then sets all those fields to
 * null. The fields are filled before bind returns, and unbind may run only once.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * 部门预算调剂申请-新增编辑
 */
public class CommpanyBudgetSettingApplyAddEdit$$ViewBinder<T extends CommpanyBudgetSettingApplyAddEdit>
        implements ViewBinder<T> {
    /**
     * Called through ButterKnife.bind. Every lookup happens eagerly inside the returned unbinder's
     * constructor, so each field is set by the time bind returns.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target only between binding and unbinding. A null target means the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends CommpanyBudgetSettingApplyAddEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: a missing id or a view of another type throws, and the
            // error message reports the quoted field name.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'",
                    LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'",
                    TextView.class);
            target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'",
                    TextView.class);
            target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'",
                    TextView.class);
            target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'",
                    TextView.class);
            target.txt_title = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'",
                    ItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout,
                    "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'",
                    LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'",
                    RelativeLayout.class);
            // The recycler field is bound from the id taskChild, so the field name and the id
            // differ here.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'",
                    RecyclerView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv,
                    "field 'common_add_title_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'",
                    EditText.class);
            target.single_add_ll = finder.findRequiredViewAsType(source, R.id.single_add_ll, "field 'single_add_ll'",
                    LinearLayout.class);
            // The submit button uses the id work_feedback_submit_btn, which is the id the
            // activity's onClick switch tests for it.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'",
                    Button.class);
            target.txt_commpany = finder.findRequiredViewAsType(source, R.id.txt_commpany, "field 'txt_commpany'",
                    TextViewItemGroup.class);
            target.txt_year = finder.findRequiredViewAsType(source, R.id.txt_year, "field 'txt_year'",
                    TextViewItemGroup.class);
            target.txt_budget_name = finder.findRequiredViewAsType(source, R.id.txt_budget_name, "field 'txt_budget_name'",
                    TextViewItemGroup.class);

            target.txt_budget_tprice = finder.findRequiredViewAsType(source, R.id.txt_budget_tprice, "field 'txt_budget_tprice'",
                    TextViewItemGroup.class);

            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout,
                    "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            // The field is copied into a local first, so the null check and the clearing act on
            // the same reference.
            T target = this.target;
            // A second unbind fails here instead of quietly doing nothing.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            // Nulling every field releases the views so they do not outlive the layout. The
            // activity must not touch them after this.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.empl_tv = null;
            target.depart_ev = null;
            target.time_tv = null;
            target.txt_title = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.common_add_title_tv = null;
            target.common_add_et = null;
            target.single_add_ll = null;
            target.submit_btn = null;
            target.txt_commpany = null;
            target.txt_year = null;
            target.txt_budget_name = null;
            target.txt_budget_tprice = null;
            target.file_edit_layout = null;
            // Dropping the target is what makes a later unbind call fail the check above.
            this.target = null;
        }
    }
}
