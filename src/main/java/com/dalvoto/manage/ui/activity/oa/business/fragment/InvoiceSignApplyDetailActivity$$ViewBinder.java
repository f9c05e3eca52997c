/*
 * Binds the invoice sign detail fragment's view fields to views in its layout, and clears them
 * again. bind creates an InnerUnbinder whose constructor looks up each view by resource id in
 * source and assigns it to the matching package-private field on the fragment. The fragment's
 * initView calls ButterKnife.bind before touching any of these fields. unbind sets those fields
 * back to null and can run only once per binding.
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

public class InvoiceSignApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.InvoiceSignApplyDetailActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target links bind and unbind. unbind checks it and then clears it.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.InvoiceSignApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id, or a view of the wrong class, raises ButterKnife's required-view error,
      // which names the quoted field.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.unit_name_layout = finder.findRequiredViewAsType(source, R.id.unit_name_layout, "field 'unit_name_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Repeat calls throw here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, the fragment's view fields are null, so any later use must expect that.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.unit_name_layout = null;
      target.remark_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Cleared last, so a second unbind is detected and the fragment is no longer referenced from
      // here.
      this.target = null;
    }
  }
}
