/*
 * Binds the seven view fields of the evaluation stage detail activity to views found by id in a
 * given source, and later clears them. bind hands all the work to an InnerUnbinder, whose
 * constructor does every lookup at once and keeps the target. unbind nulls each field and drops
 * the target, so a second unbind throws.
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

public class EvaluationStageDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.staff.master.details.EvaluationStageDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.staff.master.details.EvaluationStageDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one: Butter Knife raises an error naming the quoted field when
      // the id is absent or the view is not the stated class, so a layout lacking any of these ids
      // fails here at bind time.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.stage_layout = finder.findRequiredViewAsType(source, R.id.stage_layout, "field 'stage_layout'", TextViewDetailItemGroup.class);
      target.target_layout = finder.findRequiredViewAsType(source, R.id.target_layout, "field 'target_layout'", TextViewContentDetailItemGroup.class);
      target.reamrk_layout = finder.findRequiredViewAsType(source, R.id.reamrk_layout, "field 'reamrk_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.stage_layout = null;
      target.target_layout = null;
      target.reamrk_layout = null;

      // Dropping the reference is what makes the null check above reject a repeated call.
      this.target = null;
    }
  }
}
