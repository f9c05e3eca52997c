/*
 * Binds the detail screen's header and detail-row views into the activity's fields, and clears
 * them again later. bind hands the finder, target and source to InnerUnbinder, whose constructor
 * resolves every view by resource id and type. The returned Unbinder's unbind nulls those same
 * fields and drops the target, so it can succeed only once per binding. Binding must finish before
 * the activity reads any of these fields.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class TalentInventorySetDetailActivity$$ViewBinder<T extends TalentInventorySetDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens in the constructor, so all twelve fields are already set when the Unbinder
    // is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TalentInventorySetDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a view missing from the source layout, or of another type, makes
     * binding fail rather than leave the field null. The string argument names the field in that
     * failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.inventoryTime_layout = finder.findRequiredViewAsType(source, R.id.inventoryTime_layout, "field 'inventoryTime_layout'", TextViewDetailItemGroup.class);
      target.reminderDays_layout = finder.findRequiredViewAsType(source, R.id.reminderDays_layout, "field 'reminderDays_layout'", TextViewDetailItemGroup.class);
      target.isReminder_layout = finder.findRequiredViewAsType(source, R.id.isReminder_layout, "field 'isReminder_layout'", TextViewDetailItemGroup.class);
      target.remainingDays_layout = finder.findRequiredViewAsType(source, R.id.remainingDays_layout, "field 'remainingDays_layout'", TextViewDetailItemGroup.class);
      target.createName_layout = finder.findRequiredViewAsType(source, R.id.createName_layout, "field 'createName_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.describe_layout = finder.findRequiredViewAsType(source, R.id.describe_layout, "field 'describe_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_layout = null;
      target.inventoryTime_layout = null;
      target.reminderDays_layout = null;
      target.isReminder_layout = null;
      target.remainingDays_layout = null;
      target.createName_layout = null;
      target.createTime_layout = null;
      target.describe_layout = null;

      // Dropping the reference lets the activity be collected and marks this binder as spent.
      this.target = null;
    }
  }
}
