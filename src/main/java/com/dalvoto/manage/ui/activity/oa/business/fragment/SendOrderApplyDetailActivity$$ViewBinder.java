/*
 * Binds the detail fields of a send-order application to views found by resource id, and later
 * releases them. bind creates an InnerUnbinder, whose constructor looks up each of the fourteen
 * views in source and stores it on the target. unbind then sets those same fields to null and
 * drops its target reference. The calls must come in that order, and unbind may run only once for
 * each bind.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Works for SendOrderApplyDetailActivity and any subclass of it, because the target type is
 * bounded by that class.
 */
public class SendOrderApplyDetailActivity$$ViewBinder<T extends SendOrderApplyDetailActivity>
    implements ViewBinder<T> {
  /**
   * All lookup work happens in the InnerUnbinder constructor, so the returned Unbinder already
   * holds a fully bound target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SendOrderApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class, and the quoted field name appears in that error. The header is an
      // ImageViewDetailItemGroup, single-line rows are TextViewDetailItemGroup, and the longer
      // text rows below are TextViewContentDetailItemGroup.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewDetailItemGroup.class);
      target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewDetailItemGroup.class);
      target.over_time_layout = finder.findRequiredViewAsType(source, R.id.over_time_layout, "field 'over_time_layout'", TextViewDetailItemGroup.class);
      target.isNormal_salary_layout = finder.findRequiredViewAsType(source, R.id.isNormal_salary_layout, "field 'isNormal_salary_layout'", TextViewDetailItemGroup.class);
      target.few_times_salary_layout = finder.findRequiredViewAsType(source, R.id.few_times_salary_layout, "field 'few_times_salary_layout'", TextViewDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
      target.empl_layout = finder.findRequiredViewAsType(source, R.id.empl_layout, "field 'empl_layout'", TextViewContentDetailItemGroup.class);
      target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
      // The attachment row and its clickable text are bound as a plain LinearLayout and TextView.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled here, so the target keeps no view after
      // unbind. A field added to one list must also be added to the other.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.title_layout = null;
      target.start_time_layout = null;
      target.end_time_layout = null;
      target.over_time_layout = null;
      target.isNormal_salary_layout = null;
      target.few_times_salary_layout = null;
      target.content_layout = null;
      target.empl_layout = null;
      target.remake_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      this.target = null;
    }
  }
}
