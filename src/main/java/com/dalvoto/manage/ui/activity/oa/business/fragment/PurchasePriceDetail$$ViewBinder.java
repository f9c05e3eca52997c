/*
 * Binds the views of a PurchasePriceDetail fragment and later clears them. bind hands the work to
 * InnerUnbinder, whose constructor looks up each resource id in the given source through the
 * Finder and casts it to the field's type. It keeps the target so that unbind can null the same
 * thirteen fields. Each binding can be unbound only once; a second call throws because the stored
 * target is already null.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class PurchasePriceDetail$$ViewBinder<T extends PurchasePriceDetail> implements ViewBinder<T> {
  /**
   * Returns the unbinder that the caller keeps; every view is already assigned by the time this
   * returns, because the lookups run inside the InnerUnbinder constructor.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PurchasePriceDetail> implements Unbinder {
    /**
     * This is the only link back to the fragment; it becomes null after unbind, and that null is
     * what marks the binding as spent.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. The quoted field description is the text the Finder reports when
      // the id is absent from the source or the view has another type.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.departName = finder.findRequiredViewAsType(source, R.id.departName, "field 'departName'", TextViewDetailItemGroup.class);
      target.xingzhi_layout = finder.findRequiredViewAsType(source, R.id.xingzhi_layout, "field 'xingzhi_layout'", TextViewDetailItemGroup.class);
      target.txtPhone = finder.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextViewDetailItemGroup.class);
      target.txtAddress = finder.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextViewDetailItemGroup.class);
      target.txtPerson = finder.findRequiredViewAsType(source, R.id.txtPerson, "field 'txtPerson'", TextViewDetailItemGroup.class);
      target.txtIsClose = finder.findRequiredViewAsType(source, R.id.txtIsClose, "field 'txtIsClose'", TextViewDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise run on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.title_layout = null;
      target.departName = null;
      target.xingzhi_layout = null;
      target.txtPhone = null;
      target.txtAddress = null;
      target.txtPerson = null;
      target.txtIsClose = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing the reference releases the fragment, and any later unbind then fails the check
      // above.
      this.target = null;
    }
  }
}
