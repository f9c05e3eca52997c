/*
 * Attaches the lecturer detail screen's view fields to views found in a source, and detaches them
 * later. bind builds an InnerUnbinder, and its constructor does every lookup at once. That
 * unbinder is the Unbinder handed back to the caller. It holds the target only until unbind runs,
 * so unbind works once: it clears each field and then its own reference, and a second call throws
 * instead of silently doing nothing.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

// Generated code from Butter Knife. Do not modify!
public class TrainLecturerDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.TrainLecturerDetail> implements ViewBinder<T> {
  /**
   * Called with the target activity and the root to search; the Finder decides how each ID is
   * looked up in source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target field doubles as a state flag: non-null while bindings are live, null once unbind
   * has run.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.TrainLecturerDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires a view with that ID and of that type; the quoted text names the field
      // in the error Butter Knife raises otherwise, so a layout missing any of these IDs fails at
      // bind time instead of leaving a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.tal_layout = finder.findRequiredViewAsType(source, R.id.tal_layout, "field 'tal_layout'", TextViewDetailItemGroup.class);
      target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", TextViewDetailItemGroup.class);
      target.company_layout = finder.findRequiredViewAsType(source, R.id.company_layout, "field 'company_layout'", TextViewDetailItemGroup.class);
      target.geade_layout = finder.findRequiredViewAsType(source, R.id.geade_layout, "field 'geade_layout'", TextViewDetailItemGroup.class);
      target.pay_layout = finder.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", TextViewDetailItemGroup.class);
      target.area_layout = finder.findRequiredViewAsType(source, R.id.area_layout, "field 'area_layout'", TextViewContentDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Makes unbind one-shot, because the reference is dropped at the end of this method and any
      // repeat call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the activity's references to its views while the activity object
      // itself may still be held.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.type_layout = null;
      target.name_layout = null;
      target.tal_layout = null;
      target.email_layout = null;
      target.company_layout = null;
      target.geade_layout = null;
      target.pay_layout = null;
      target.area_layout = null;
      target.content_layout = null;

      // Cleared last, so the guard above only trips after every field has been reset.
      this.target = null;
    }
  }
}
