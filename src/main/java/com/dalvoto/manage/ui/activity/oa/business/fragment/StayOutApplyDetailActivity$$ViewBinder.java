/*
 * Fills the view fields of a StayOutApplyDetailActivity from a root view and clears them again.
 * ButterKnife.bind calls bind, which hands the work to InnerUnbinder. Its constructor looks up
 * each of the fifteen views by resource id and stores it on the target, and its unbind sets the
 * same fields back to null. The field names, ids and view types here must match both the
 * fragment's field declarations and the layout, or binding fails.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class StayOutApplyDetailActivity$$ViewBinder<T extends StayOutApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every call builds a fresh InnerUnbinder, so the views are looked up again each time the
    // fragment is bound.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target so that unbind can clear exactly the fields this constructor set.
   */
  protected static class InnerUnbinder<T extends StayOutApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class; the quoted field name is used only in that error message.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.apply_type_layout = finder.findRequiredViewAsType(source, R.id.apply_type_layout, "field 'apply_type_layout'", TextViewDetailItemGroup.class);
      target.dormitory_num_layout = finder.findRequiredViewAsType(source, R.id.dormitory_num_layout, "field 'dormitory_num_layout'", TextViewDetailItemGroup.class);
      target.bed_num_layout = finder.findRequiredViewAsType(source, R.id.bed_num_layout, "field 'bed_num_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
      target.id_card_layout = finder.findRequiredViewAsType(source, R.id.id_card_layout, "field 'id_card_layout'", TextViewDetailItemGroup.class);
      target.link_mode_layout = finder.findRequiredViewAsType(source, R.id.link_mode_layout, "field 'link_mode_layout'", TextViewDetailItemGroup.class);
      target.depart_or_position_layout = finder.findRequiredViewAsType(source, R.id.depart_or_position_layout, "field 'depart_or_position_layout'", TextViewDetailItemGroup.class);
      target.apply_reason_layout = finder.findRequiredViewAsType(source, R.id.apply_reason_layout, "field 'apply_reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.apply_type_layout = null;
      target.dormitory_num_layout = null;
      target.bed_num_layout = null;
      target.name_layout = null;
      target.sex_layout = null;
      target.id_card_layout = null;
      target.link_mode_layout = null;
      target.depart_or_position_layout = null;
      target.apply_reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Dropping the reference marks this unbinder as spent and stops it from holding on to the
      // fragment.
      this.target = null;
    }
  }
}
