/*
 * Binds each view of the budget adjustment edit screen to the matching field of a
 * CommpanyBudgetApplyAddEdit and later releases those references. bind only creates an
 * InnerUnbinder. Its constructor does all the work: it looks up every view by resource id in the
 * source through the Finder, checks the view's type and stores it in the target's field. unbind
 * then sets each of those fields to null and drops the target. The constructor must finish before
 * the activity reads any bound field, and unbind may run once per bind.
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

public class CommpanyBudgetApplyAddEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.budget.CommpanyBudgetApplyAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder that has already filled the fields, so the returned
    // object is the only handle for clearing this particular binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.budget.CommpanyBudgetApplyAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup gets the id, a description used in the error message and the expected class. A
      // view that is absent or of another type makes the required lookup fail at bind time, so a
      // field is not left null.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.txt_title = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", ItemGroup.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.single_add_ll = finder.findRequiredViewAsType(source, R.id.single_add_ll, "field 'single_add_ll'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // Here the field name and the layout id differ: mRecyclerView comes from taskChild, and
      // submit_btn below comes from work_feedback_submit_btn.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.txt_commpany = finder.findRequiredViewAsType(source, R.id.txt_commpany, "field 'txt_commpany'", TextViewItemGroup.class);
      target.txt_year = finder.findRequiredViewAsType(source, R.id.txt_year, "field 'txt_year'", TextViewItemGroup.class);
      target.txt_budget_name = finder.findRequiredViewAsType(source, R.id.txt_budget_name, "field 'txt_budget_name'", TextViewItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.txt_title = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.single_add_ll = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.common_add_title_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;
      target.txt_commpany = null;
      target.txt_year = null;
      target.txt_budget_name = null;

      // The target is cleared last; this is the state that the check above tests on any later
      // call.
      this.target = null;
    }
  }
}
