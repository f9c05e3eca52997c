/*
 * Connects each view field of the social insurance detail screen to its view in a layout, and
 * later clears those links. bind hands the host and the view source to InnerUnbinder, whose
 * constructor looks up ten views by id and stores them in the host's fields. unbind sets the same
 * fields back to null and drops the host, so each InnerUnbinder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Works for the social insurance detail fragment and any subclass; each bind call returns a fresh
 * InnerUnbinder, so every binding is undone through its own object.
 */
public class SocialInsuranceApplyDetailActivity$$ViewBinder<T extends SocialInsuranceApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SocialInsuranceApplyDetailActivity> implements Unbinder {
    /**
     * Holds the host while views are bound; it becomes null once unbind has run, which is how a
     * second unbind is caught.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at once if the id is absent from source or the view is not of the given
      // class, and the quoted field name describes that failure. apply_content_layout alone is a
      // TextViewContentDetailItemGroup; the last two are a plain LinearLayout and TextView.
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
      target.id_card_layout = finder.findRequiredViewAsType(source, R.id.id_card_layout, "field 'id_card_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.post_layout = finder.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", TextViewDetailItemGroup.class);
      target.apply_content_layout = finder.findRequiredViewAsType(source, R.id.apply_content_layout, "field 'apply_content_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Reaching this line means unbind already ran on this object, because the host reference was
      // cleared at the end of that call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.sex_layout = null;
      target.id_card_layout = null;
      target.department_layout = null;
      target.post_layout = null;
      target.apply_content_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // The host is dropped last so the check above rejects any later unbind call.
      this.target = null;
    }
  }
}
