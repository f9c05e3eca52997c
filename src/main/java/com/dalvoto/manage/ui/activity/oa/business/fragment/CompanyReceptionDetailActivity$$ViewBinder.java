/*
 * Connects the fourteen view fields of CompanyReceptionDetailActivity to views in an inflated
 * layout and later clears them again. bind creates an InnerUnbinder. Its constructor looks up each
 * view by resource id in source through the Finder and assigns it to the matching target field.
 * unbind nulls the same fields and drops the target reference. The constructor must run before the
 * host reads any of these fields, and unbind may be called only once per binder.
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

public class CompanyReceptionDetailActivity$$ViewBinder<T extends CompanyReceptionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the constructor, so the returned Unbinder already has
    // every field filled; the caller keeps it so it can release them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompanyReceptionDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the host so that unbind can null the same fields this constructor fills.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from source or the view is not of the
      // given class, and the quoted string names the field in that error message.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.receptionUnit_layout = finder.findRequiredViewAsType(source, R.id.receptionUnit_layout, "field 'receptionUnit_layout'", TextViewDetailItemGroup.class);
      target.receptionTypeName_layout = finder.findRequiredViewAsType(source, R.id.receptionTypeName_layout, "field 'receptionTypeName_layout'", TextViewDetailItemGroup.class);
      target.visitorUnit_layout = finder.findRequiredViewAsType(source, R.id.visitorUnit_layout, "field 'visitorUnit_layout'", TextViewDetailItemGroup.class);
      target.visitorPersons_layout = finder.findRequiredViewAsType(source, R.id.visitorPersons_layout, "field 'visitorPersons_layout'", TextViewDetailItemGroup.class);
      target.accompanyPersons_layout = finder.findRequiredViewAsType(source, R.id.accompanyPersons_layout, "field 'accompanyPersons_layout'", TextViewDetailItemGroup.class);
      target.receptionLiquo_layout = finder.findRequiredViewAsType(source, R.id.receptionLiquo_layout, "field 'receptionLiquo_layout'", TextViewDetailItemGroup.class);
      target.haveMealTime_layout = finder.findRequiredViewAsType(source, R.id.haveMealTime_layout, "field 'haveMealTime_layout'", TextViewDetailItemGroup.class);
      target.haveMealAddr_layout = finder.findRequiredViewAsType(source, R.id.haveMealAddr_layout, "field 'haveMealAddr_layout'", TextViewDetailItemGroup.class);
      // This row is bound as a TextViewContentDetailItemGroup while the rows above are
      // TextViewDetailItemGroup, so the layout must keep that widget type for this id.
      target.haveMealStandard_layout = finder.findRequiredViewAsType(source, R.id.haveMealStandard_layout, "field 'haveMealStandard_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each assignment here mirrors one lookup in the constructor; adding a binding means adding
      // its clearing line too.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.receptionUnit_layout = null;
      target.receptionTypeName_layout = null;
      target.visitorUnit_layout = null;
      target.visitorPersons_layout = null;
      target.accompanyPersons_layout = null;
      target.receptionLiquo_layout = null;
      target.haveMealTime_layout = null;
      target.haveMealAddr_layout = null;
      target.haveMealStandard_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing target last makes the guard above trip on any later call, and this unbinder no
      // longer holds the host.
      this.target = null;
    }
  }
}
