/*
 * Binds the eleven view fields of SignetDestroyDetailActivity to views looked up by resource id,
 * and clears them on unbind. bind returns an InnerUnbinder whose constructor fills every field on
 * the target. unbind nulls the same fields and its own target reference, so it may run only once
 * per bind.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SignetDestroyDetailActivity$$ViewBinder<T extends SignetDestroyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The constructor does all the lookups, so the returned Unbinder already holds a bound target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SignetDestroyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if a view is missing or not of the expected class, and names
      // the field in its message.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      // Three fields have names unlike their ids: head_iv, name_tv_data and
      // perfor_checkName_tv_data are bound to the left image and to the top and bottom texts of
      // item_perinfo_one.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
      target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
      target.person_tv = finder.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
      target.destroy_date_tv = finder.findRequiredViewAsType(source, R.id.destroy_date_tv, "field 'destroy_date_tv'", TextView.class);
      target.destroy_reason_tv = finder.findRequiredViewAsType(source, R.id.destroy_reason_tv, "field 'destroy_reason_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list must match the constructor's list field for field, so that no view stays
      // referenced after unbind.
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.apply_date_tv = null;
      target.seal_tv = null;
      target.person_tv = null;
      target.destroy_date_tv = null;
      target.destroy_reason_tv = null;
      target.use_remark_tv = null;

      this.target = null;
    }
  }
}
