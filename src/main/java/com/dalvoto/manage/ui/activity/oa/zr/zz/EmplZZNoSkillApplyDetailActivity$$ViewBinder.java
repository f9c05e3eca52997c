/*
 * Binds each view field of EmplZZNoSkillApplyDetailActivity to the view with the matching resource
 * id, and later clears those fields. bind creates an InnerUnbinder. Its constructor looks up every
 * view through the Finder on the given source and casts it to the field's widget type. The
 * returned Unbinder keeps the target until unbind nulls each field and drops its own reference.
 * bind must run before unbind, and each unbinder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

import android.widget.Button;
import android.widget.ImageView;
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
 * Keeps no state of its own, so one instance can bind any target of type T, including subclasses
 * of the activity.
 */
public class EmplZZNoSkillApplyDetailActivity$$ViewBinder<T extends EmplZZNoSkillApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new InnerUnbinder, so every binding gets its own handle for clearing the
    // fields of that target.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target between bind and unbind. A null value marks that the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends EmplZZNoSkillApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * All lookups run eagerly, in the order written. findRequiredViewAsType throws when an id is
     * absent from the source or the view is not of the requested class, and the quoted field name
     * appears in that error. So the layout must contain every id listed here, with a compatible
     * widget type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header row is an ImageViewDetailItemGroup and the rows below are
      // TextViewDetailItemGroup. If a row's widget class changes in the layout, both this class
      // argument and the activity's field type must change with it.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.perfor_layout = finder.findRequiredViewAsType(source, R.id.perfor_layout, "field 'perfor_layout'", TextViewDetailItemGroup.class);
      target.sdt_layout = finder.findRequiredViewAsType(source, R.id.sdt_layout, "field 'sdt_layout'", TextViewDetailItemGroup.class);
      target.iszd_layout = finder.findRequiredViewAsType(source, R.id.iszd_layout, "field 'iszd_layout'", TextViewDetailItemGroup.class);
      target.isxc_layout = finder.findRequiredViewAsType(source, R.id.isxc_layout, "field 'isxc_layout'", TextViewDetailItemGroup.class);
      target.oldxulie_layout = finder.findRequiredViewAsType(source, R.id.oldxulie_layout, "field 'oldxulie_layout'", TextViewDetailItemGroup.class);
      target.oldzhilei_layout = finder.findRequiredViewAsType(source, R.id.oldzhilei_layout, "field 'oldzhilei_layout'", TextViewDetailItemGroup.class);
      target.oldzhiji_layout = finder.findRequiredViewAsType(source, R.id.oldzhiji_layout, "field 'oldzhiji_layout'", TextViewDetailItemGroup.class);
      target.oldzhideng_layout = finder.findRequiredViewAsType(source, R.id.oldzhideng_layout, "field 'oldzhideng_layout'", TextViewDetailItemGroup.class);
      target.newxulie_layout = finder.findRequiredViewAsType(source, R.id.newxulie_layout, "field 'newxulie_layout'", TextViewDetailItemGroup.class);
      target.newzhilei_layout = finder.findRequiredViewAsType(source, R.id.newzhilei_layout, "field 'newzhilei_layout'", TextViewDetailItemGroup.class);
      target.newzhiji_layout = finder.findRequiredViewAsType(source, R.id.newzhiji_layout, "field 'newzhiji_layout'", TextViewDetailItemGroup.class);
      target.newzhideng_layout = finder.findRequiredViewAsType(source, R.id.newzhideng_layout, "field 'newzhideng_layout'", TextViewDetailItemGroup.class);
      target.yjzb_layout = finder.findRequiredViewAsType(source, R.id.yjzb_layout, "field 'yjzb_layout'", TextViewDetailItemGroup.class);
      target.yjname_layout = finder.findRequiredViewAsType(source, R.id.yjname_layout, "field 'yjname_layout'", TextViewDetailItemGroup.class);
      target.yjsocre_layout = finder.findRequiredViewAsType(source, R.id.yjsocre_layout, "field 'yjsocre_layout'", TextViewDetailItemGroup.class);
      target.itemsdt_layout = finder.findRequiredViewAsType(source, R.id.itemsdt_layout, "field 'itemsdt_layout'", TextViewDetailItemGroup.class);
      target.sdtname_layout = finder.findRequiredViewAsType(source, R.id.sdtname_layout, "field 'sdtname_layout'", TextViewDetailItemGroup.class);
      target.sdtscore_layout = finder.findRequiredViewAsType(source, R.id.sdtscore_layout, "field 'sdtscore_layout'", TextViewDetailItemGroup.class);
      target.zysy_layout = finder.findRequiredViewAsType(source, R.id.zysy_layout, "field 'zysy_layout'", TextViewDetailItemGroup.class);
      target.zyname_layout = finder.findRequiredViewAsType(source, R.id.zyname_layout, "field 'zyname_layout'", TextViewDetailItemGroup.class);
      target.zyscore_layout = finder.findRequiredViewAsType(source, R.id.zyscore_layout, "field 'zyscore_layout'", TextViewDetailItemGroup.class);
      target.totel_layout = finder.findRequiredViewAsType(source, R.id.totel_layout, "field 'totel_layout'", TextViewDetailItemGroup.class);
      // The two content rows use TextViewContentDetailItemGroup, which the activity fills through
      // setContentText rather than setRightText.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.reply_layout = finder.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", TextViewContentDetailItemGroup.class);
      // The button row and its two buttons are hidden, shown or relabelled by the activity
      // depending on the type and ApplyState it is opened with.
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call on the same unbinder throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field releases the activity's references to the views. Activity code that
      // reads these fields after unbind sees null.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.entry_layout = null;
      target.position_layout = null;
      target.perfor_layout = null;
      target.sdt_layout = null;
      target.iszd_layout = null;
      target.isxc_layout = null;
      target.oldxulie_layout = null;
      target.oldzhilei_layout = null;
      target.oldzhiji_layout = null;
      target.oldzhideng_layout = null;
      target.newxulie_layout = null;
      target.newzhilei_layout = null;
      target.newzhiji_layout = null;
      target.newzhideng_layout = null;
      target.yjzb_layout = null;
      target.yjname_layout = null;
      target.yjsocre_layout = null;
      target.itemsdt_layout = null;
      target.sdtname_layout = null;
      target.sdtscore_layout = null;
      target.zysy_layout = null;
      target.zyname_layout = null;
      target.zyscore_layout = null;
      target.totel_layout = null;
      target.remark_layout = null;
      target.reply_layout = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target last turns it into the marker checked at the top, so unbind succeeds
      // exactly once.
      this.target = null;
    }
  }
}
