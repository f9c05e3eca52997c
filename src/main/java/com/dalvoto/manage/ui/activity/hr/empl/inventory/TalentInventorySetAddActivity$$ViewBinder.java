/*
 * Binds the talent inventory add/edit screen's view fields and later clears them, following
 * ButterKnife's generated-binder pattern. bind passes the target, finder and source to
 * InnerUnbinder. Its constructor looks up each required view by resource id and assigns it to the
 * matching activity field. unbind then nulls those same fields and drops the target reference.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class TalentInventorySetAddActivity$$ViewBinder<T extends TalentInventorySetAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TalentInventorySetAddActivity> implements Unbinder {
    protected T target;


    /**
     * Each lookup uses findRequiredViewAsType, which fails during binding if the layout lacks the
     * id or the view is not of the given class. The quoted string names the field in that failure
     * message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ItemGroup.class);
      target.inventoryTime_layout = finder.findRequiredViewAsType(source, R.id.inventoryTime_layout, "field 'inventoryTime_layout'", TextViewItemGroup.class);
      target.reminderDays_layout = finder.findRequiredViewAsType(source, R.id.reminderDays_layout, "field 'reminderDays_layout'", ItemGroup.class);
      target.isReminder_layout = finder.findRequiredViewAsType(source, R.id.isReminder_layout, "field 'isReminder_layout'", TextViewItemGroup.class);
      target.describe_layout = finder.findRequiredViewAsType(source, R.id.describe_layout, "field 'describe_layout'", EditTextItemGroup.class);
      // The submit_btn field is bound to the id work_feedback_submit_btn rather than an id
      // matching its own name, so the layout must contain that id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is set to null at the end, a second unbind on the same binder throws here
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.title_layout = null;
      target.inventoryTime_layout = null;
      target.reminderDays_layout = null;
      target.isReminder_layout = null;
      target.describe_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
