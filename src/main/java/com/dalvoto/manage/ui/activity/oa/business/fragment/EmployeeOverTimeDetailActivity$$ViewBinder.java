/*
 * Connects the views of an EmployeeOverTimeDetailActivity layout to its fields and later clears
 * them. bind passes the finder, target and source to InnerUnbinder, whose constructor looks up
 * each view by resource id and assigns it, cast to the stated class, to the matching target field.
 * unbind then sets each of those fields to null and drops the target reference. Calls must go
 * bind, then unbind once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EmployeeOverTimeDetailActivity$$ViewBinder<T extends EmployeeOverTimeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens inside the constructor, so the Unbinder returned here already has every
    // field on the target set.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EmployeeOverTimeDetailActivity> implements Unbinder {
    /**
     * Held from construction until unbind, and null afterwards; that null is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: findRequiredViewAsType fails when the id is missing from source
      // or the view is not of the given class, and the quoted field name identifies which binding
      // failed.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.rule_layout = finder.findRequiredViewAsType(source, R.id.rule_layout, "field 'rule_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null, because the last step of the first call clears
      // it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.rule_layout = null;
      target.reason_layout = null;
      target.remark_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Cleared only after the fields above are nulled on the real target, so a later call throws
      // instead of touching the fragment again.
      this.target = null;
    }
  }
}
