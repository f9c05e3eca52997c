/*
 * Binds the seven views of the move-to-pre-entry screen into the activity's fields by resource ID,
 * and clears them on unbind. bind creates an InnerUnbinder whose constructor does every lookup, so
 * all fields are set before bind returns. unbind nulls the same fields and drops the target, and a
 * second unbind throws.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class TurnEmplyoeeToWillEntryActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.TurnEmplyoeeToWillEntryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind can null the same fields the constructor set.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.TurnEmplyoeeToWillEntryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted field name in its message if the ID is
      // missing or the view has another type.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", TextViewItemGroup.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewItemGroup.class);
      // wages_layout is an ItemGroup, unlike the three TextViewItemGroup rows above it, and it
      // holds the wage the activity submits.
      target.wages_layout = finder.findRequiredViewAsType(source, R.id.wages_layout, "field 'wages_layout'", ItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.emplName_layout = null;
      target.departName_layout = null;
      target.positionName_layout = null;
      target.wages_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
