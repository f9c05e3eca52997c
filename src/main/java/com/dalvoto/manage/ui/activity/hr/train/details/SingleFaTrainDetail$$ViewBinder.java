/*
 * Binds the training-plan detail screen's views through ButterKnife. bind hands the finder, target
 * and source to an inner unbinder. Its constructor looks up each required view by resource id,
 * casts it to the declared widget type and stores it in the matching package-visible field of the
 * activity. unbind later clears those same fields and drops its reference to the activity, so a
 * second unbind call fails instead of passing silently.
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

public class SingleFaTrainDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.SingleFaTrainDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made on each call, and all lookups run in its constructor, so every field
    // is filled before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity only until unbind runs; the null state of this reference marks
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.SingleFaTrainDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing from the bound layout or the view has
      // another type, and the quoted field name appears in that failure message, so every id here
      // must exist in the layout.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.grade_layout = finder.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", TextViewDetailItemGroup.class);
      target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewDetailItemGroup.class);
      target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewDetailItemGroup.class);
      target.pland_layout = finder.findRequiredViewAsType(source, R.id.pland_layout, "field 'pland_layout'", TextViewDetailItemGroup.class);
      target.plan_kc_layout = finder.findRequiredViewAsType(source, R.id.plan_kc_layout, "field 'plan_kc_layout'", TextViewDetailItemGroup.class);
      target.pay_layout = finder.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", TextViewDetailItemGroup.class);
      target.train_type_layout = finder.findRequiredViewAsType(source, R.id.train_type_layout, "field 'train_type_layout'", TextViewDetailItemGroup.class);
      // The last two fields use the content variant of the item group, matching their declared
      // types in the activity.
      target.users_layout = finder.findRequiredViewAsType(source, R.id.users_layout, "field 'users_layout'", TextViewContentDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null reference means unbind already ran, so a repeated call is a hard error rather than
      // a second, pointless clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field assigned in the constructor; a field added to one list must be added to
      // the other, or it will either stay unbound or keep a view alive.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.title_layout = null;
      target.year_layout = null;
      target.name_layout = null;
      target.type_layout = null;
      target.grade_layout = null;
      target.stime_layout = null;
      target.etime_layout = null;
      target.pland_layout = null;
      target.plan_kc_layout = null;
      target.pay_layout = null;
      target.train_type_layout = null;
      target.users_layout = null;
      target.content_layout = null;

      // Dropping the reference makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
