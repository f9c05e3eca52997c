/*
 * Binds twelve view fields of EvaluationContactRecordDetail from its layout with Butter Knife,
 * then clears them again. bind passes the work to InnerUnbinder, whose constructor does every
 * lookup at once. The returned Unbinder holds the target until unbind runs, and a second unbind
 * throws.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EvaluationContactRecordDetail$$ViewBinder<T extends EvaluationContactRecordDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is the only handle for releasing these bindings. The finder decides how
    // source is searched, whether it is an activity or a view.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EvaluationContactRecordDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing from source or the view is not of the requested
      // class. The quoted field name is what that error message reports. The activity declares
      // these fields without a modifier, so these direct writes compile.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.stage_layout = finder.findRequiredViewAsType(source, R.id.stage_layout, "field 'stage_layout'", TextViewDetailItemGroup.class);
      target.contact_layout = finder.findRequiredViewAsType(source, R.id.contact_layout, "field 'contact_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.record_time_layout = finder.findRequiredViewAsType(source, R.id.record_time_layout, "field 'record_time_layout'", TextViewDetailItemGroup.class);
      target.matter_layout = finder.findRequiredViewAsType(source, R.id.matter_layout, "field 'matter_layout'", TextViewContentDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
      target.plan_layout = finder.findRequiredViewAsType(source, R.id.plan_layout, "field 'plan_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target below makes this check fail on any repeated call, so each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.name_layout = null;
      target.stage_layout = null;
      target.contact_layout = null;
      target.time_layout = null;
      target.record_time_layout = null;
      target.matter_layout = null;
      target.content_layout = null;
      target.plan_layout = null;

      // Dropping the reference lets the activity be collected even if this unbinder outlives it.
      this.target = null;
    }
  }
}
