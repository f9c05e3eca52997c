/*
 * Binds the detail screen's ten view fields to views looked up in the source by resource id, and
 * clears them again on unbind. bind creates an InnerUnbinder, and its constructor does every
 * lookup at once, storing each result straight into the activity's package-visible fields. The
 * returned Unbinder later nulls those same fields and drops its own reference to the activity.
 */
package com.dalvoto.manage.ui.activity.hr.empl.professiondisease;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OccupationalDiseaseDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.professiondisease.OccupationalDiseaseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.professiondisease.OccupationalDiseaseDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup runs here, so by the time bind returns all ten fields are set or an exception
     * has been thrown.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails when the id is absent from the source or the view has another
      // class; the quoted field name identifies the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // head_iv and emplName are bound to ids whose names differ from the field names, so renaming
      // those layout ids means editing these lines as well as the activity's annotations.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.jobtitleexp_detail_img_iv, "field 'head_iv'", ImageView.class);
      target.emplName = finder.findRequiredViewAsType(source, R.id.jobtitleexp_detail_emplname_tv, "field 'emplName'", TextView.class);
      target.disease_name_tv = finder.findRequiredViewAsType(source, R.id.disease_name_tv, "field 'disease_name_tv'", TextView.class);
      target.work_type_name_tv = finder.findRequiredViewAsType(source, R.id.work_type_name_tv, "field 'work_type_name_tv'", TextView.class);
      target.sick_date_tv = finder.findRequiredViewAsType(source, R.id.sick_date_tv, "field 'sick_date_tv'", TextView.class);
      target.remake_tv = finder.findRequiredViewAsType(source, R.id.remake_tv, "field 'remake_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first call ends by nulling target, so any later call lands here and throws; each
      // unbinder can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.title_tv = null;
      target.button_menu = null;
      target.head_iv = null;
      target.emplName = null;
      target.disease_name_tv = null;
      target.work_type_name_tv = null;
      target.sick_date_tv = null;
      target.remake_tv = null;

      this.target = null;
    }
  }
}
