/*
 * Butter Knife view binding for the office-supplies repair screen. bind() hands everything to an
 * InnerUnbinder, whose constructor finds fifteen views in the source by resource id and assigns
 * each one to the matching activity field. A view that is missing or has the wrong type makes the
 * lookup fail with the quoted field description. unbind() nulls the same fields in the same order,
 * then drops its target reference, so the unbinder can be used only once.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupRepairAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupRepairAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run eagerly in the InnerUnbinder constructor, so binding and creating the
    // unbinder happen in one step.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity only so unbind() can later clear the same fields it filled.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupRepairAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.repair_dept_tv = finder.findRequiredViewAsType(source, R.id.repair_dept_tv, "field 'repair_dept_tv'", TextView.class);
      target.repair_person_tv = finder.findRequiredViewAsType(source, R.id.repair_person_tv, "field 'repair_person_tv'", TextView.class);
      target.repair_time_tv = finder.findRequiredViewAsType(source, R.id.repair_time_tv, "field 'repair_time_tv'", TextView.class);
      target.complate_repair_time_tv = finder.findRequiredViewAsType(source, R.id.complate_repair_time_tv, "field 'complate_repair_time_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // The field name and the view id differ here: mRecyclerView is bound from R.id.taskChild, so
      // renaming either side means editing this line.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind(), so any second call reaches this throw
      // instead of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.repair_dept_tv = null;
      target.repair_person_tv = null;
      target.repair_time_tv = null;
      target.complate_repair_time_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing the reference last is what arms the double-unbind guard above.
      this.target = null;
    }
  }
}
