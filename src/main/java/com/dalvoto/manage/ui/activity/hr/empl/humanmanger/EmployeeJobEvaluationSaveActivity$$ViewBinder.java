/*
 * Binds the seven views of the trial-job evaluation screen onto the activity's fields and clears
 * them again. bind hands the work to an InnerUnbinder, whose constructor looks up each view by
 * resource id through the Finder and casts it to the field's type. unbind nulls those same fields
 * and then its own target reference.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.managezr.R;

public class EmployeeJobEvaluationSaveActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeJobEvaluationSaveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder keeps the target so that unbind can later release the same fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeJobEvaluationSaveActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup is required, so a layout missing any of these ids fails here instead of
      // leaving a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      // Field names differ from the ids: head_iv, name_tv and emplNo_tv come from the
      // item_perinfo_one row, and submit_btn comes from work_feedback_submit_btn.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv_data, "field 'name_tv'", TextView.class);
      target.emplNo_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv_data, "field 'emplNo_tv'", TextView.class);
      target.evaluationContent_layout = finder.findRequiredViewAsType(source, R.id.evaluationContent_layout, "field 'evaluationContent_layout'", EditTextItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.head_iv = null;
      target.name_tv = null;
      target.emplNo_tv = null;
      target.evaluationContent_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
