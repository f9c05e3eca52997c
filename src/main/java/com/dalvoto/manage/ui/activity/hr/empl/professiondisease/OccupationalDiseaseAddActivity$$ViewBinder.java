/*
 * A ButterKnife binder: bind looks up each required view of the occupational-disease add screen by
 * id and stores it in that screen's fields, and unbind sets them all back to null.
 * findRequiredViewAsType fails when a view is missing or has a different type, and the quoted
 * field name labels that error.
 */
package com.dalvoto.manage.ui.activity.hr.empl.professiondisease;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OccupationalDiseaseAddActivity$$ViewBinder<T extends OccupationalDiseaseAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind. That makes the binding one-shot per bind call.
   */
  protected static class InnerUnbinder<T extends OccupationalDiseaseAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.disease_name_tv = finder.findRequiredViewAsType(source, R.id.disease_name_tv, "field 'disease_name_tv'", EditText.class);
      target.work_type_name_tv = finder.findRequiredViewAsType(source, R.id.work_type_name_tv, "field 'work_type_name_tv'", EditText.class);
      target.sick_date_tv = finder.findRequiredViewAsType(source, R.id.sick_date_tv, "field 'sick_date_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      target.insurance_add_submit_btn = finder.findRequiredViewAsType(source, R.id.insurance_add_submit_btn, "field 'insurance_add_submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.title_tv = null;
      target.disease_name_tv = null;
      target.work_type_name_tv = null;
      target.sick_date_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.insurance_add_submit_btn = null;

      this.target = null;
    }
  }
}
