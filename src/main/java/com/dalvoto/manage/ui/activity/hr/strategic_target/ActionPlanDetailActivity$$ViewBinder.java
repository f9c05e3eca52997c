/*
 * Binds the twenty view fields of an ActionPlanDetailActivity to views found by id in a given
 * source, and clears them again on request. bind creates an InnerUnbinder, and its constructor
 * does every lookup at once, so the target's fields are filled as soon as bind returns. The
 * returned Unbinder keeps the target until unbind. unbind nulls each field the constructor set and
 * then drops the target, so a second unbind call fails instead of silently doing nothing.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ActionPlanDetailActivity$$ViewBinder<T extends ActionPlanDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // There is no separate binding step: building the unbinder is what assigns the fields. The
    // same object is the caller's only way to clear them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActionPlanDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is what marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type raises an exception
      // during binding. The third argument only names the field in that message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The four summary rows and the twelve month rows below all share one custom row type, which
      // the activity fills through its left and right text setters.
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.planType_layout = finder.findRequiredViewAsType(source, R.id.planType_layout, "field 'planType_layout'", TextViewDetailItemGroup.class);
      target.totalAmount_layout = finder.findRequiredViewAsType(source, R.id.totalAmount_layout, "field 'totalAmount_layout'", TextViewDetailItemGroup.class);
      target.month1_layout = finder.findRequiredViewAsType(source, R.id.month1_layout, "field 'month1_layout'", TextViewDetailItemGroup.class);
      target.month2_layout = finder.findRequiredViewAsType(source, R.id.month2_layout, "field 'month2_layout'", TextViewDetailItemGroup.class);
      target.month3_layout = finder.findRequiredViewAsType(source, R.id.month3_layout, "field 'month3_layout'", TextViewDetailItemGroup.class);
      target.month4_layout = finder.findRequiredViewAsType(source, R.id.month4_layout, "field 'month4_layout'", TextViewDetailItemGroup.class);
      target.month5_layout = finder.findRequiredViewAsType(source, R.id.month5_layout, "field 'month5_layout'", TextViewDetailItemGroup.class);
      target.month6_layout = finder.findRequiredViewAsType(source, R.id.month6_layout, "field 'month6_layout'", TextViewDetailItemGroup.class);
      target.month7_layout = finder.findRequiredViewAsType(source, R.id.month7_layout, "field 'month7_layout'", TextViewDetailItemGroup.class);
      target.month8_layout = finder.findRequiredViewAsType(source, R.id.month8_layout, "field 'month8_layout'", TextViewDetailItemGroup.class);
      target.month9_layout = finder.findRequiredViewAsType(source, R.id.month9_layout, "field 'month9_layout'", TextViewDetailItemGroup.class);
      target.month10_layout = finder.findRequiredViewAsType(source, R.id.month10_layout, "field 'month10_layout'", TextViewDetailItemGroup.class);
      target.month11_layout = finder.findRequiredViewAsType(source, R.id.month11_layout, "field 'month11_layout'", TextViewDetailItemGroup.class);
      target.month12_layout = finder.findRequiredViewAsType(source, R.id.month12_layout, "field 'month12_layout'", TextViewDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading the field into a local first lets the check and the clearing use one reference.
      // After the first unbind it is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field releases the activity's references to its views. This list
      // matches the constructor's, so no field is left pointing at a stale view.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.year_layout = null;
      target.title_layout = null;
      target.planType_layout = null;
      target.totalAmount_layout = null;
      target.month1_layout = null;
      target.month2_layout = null;
      target.month3_layout = null;
      target.month4_layout = null;
      target.month5_layout = null;
      target.month6_layout = null;
      target.month7_layout = null;
      target.month8_layout = null;
      target.month9_layout = null;
      target.month10_layout = null;
      target.month11_layout = null;
      target.month12_layout = null;

      // Cleared last, after the fields, which makes unbind usable only once.
      this.target = null;
    }
  }
}
