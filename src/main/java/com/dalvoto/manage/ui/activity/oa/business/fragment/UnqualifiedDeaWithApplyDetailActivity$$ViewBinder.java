/*
 * Binds the detail screen's layout views onto the fields of UnqualifiedDeaWithApplyDetailActivity
 * through ButterKnife. bind creates an InnerUnbinder. Its constructor looks up each view by
 * resource id in the source and assigns it to the matching field on the target, and unbind later
 * sets those same fields to null. The constructor and unbind must stay in step: every field
 * assigned in one is cleared in the other, and unbind may run only once per binding.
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

/**
 * The bound on T lets this binder serve the fragment or any subclass of it, since only the fields
 * declared on the fragment are touched.
 */
public class UnqualifiedDeaWithApplyDetailActivity$$ViewBinder<T extends UnqualifiedDeaWithApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, so every binding keeps its own target reference and is
    // cleared on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UnqualifiedDeaWithApplyDetailActivity> implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; it is null afterwards, which is how unbind
     * detects a second call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws an exception naming the quoted field if the id is absent from the
      // source or the view is not of the given class, so the layout must contain all twenty ids
      // with these exact types.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.defective_product_layout = finder.findRequiredViewAsType(source, R.id.defective_product_layout, "field 'defective_product_layout'", TextViewDetailItemGroup.class);
      target.date_layout = finder.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", TextViewDetailItemGroup.class);
      target.unit_process_layout = finder.findRequiredViewAsType(source, R.id.unit_process_layout, "field 'unit_process_layout'", TextViewDetailItemGroup.class);
      target.article_name_layout = finder.findRequiredViewAsType(source, R.id.article_name_layout, "field 'article_name_layout'", TextViewDetailItemGroup.class);
      target.batch_number_layout = finder.findRequiredViewAsType(source, R.id.batch_number_layout, "field 'batch_number_layout'", TextViewDetailItemGroup.class);
      target.unqualified_number_layout = finder.findRequiredViewAsType(source, R.id.unqualified_number_layout, "field 'unqualified_number_layout'", TextViewDetailItemGroup.class);
      target.isolation_number_layout = finder.findRequiredViewAsType(source, R.id.isolation_number_layout, "field 'isolation_number_layout'", TextViewDetailItemGroup.class);
      target.inspection_number_layout = finder.findRequiredViewAsType(source, R.id.inspection_number_layout, "field 'inspection_number_layout'", TextViewDetailItemGroup.class);
      // This row is the only TextViewContentDetailItemGroup, so changing that field's type in the
      // fragment means changing the class here as well.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewDetailItemGroup.class);
      target.responsible_depart_layout = finder.findRequiredViewAsType(source, R.id.responsible_depart_layout, "field 'responsible_depart_layout'", TextViewDetailItemGroup.class);
      target.responsible_people_layout = finder.findRequiredViewAsType(source, R.id.responsible_people_layout, "field 'responsible_people_layout'", TextViewDetailItemGroup.class);
      target.opinion_type_layout = finder.findRequiredViewAsType(source, R.id.opinion_type_layout, "field 'opinion_type_layout'", TextViewDetailItemGroup.class);
      target.opinion_layout = finder.findRequiredViewAsType(source, R.id.opinion_layout, "field 'opinion_layout'", TextViewDetailItemGroup.class);
      // The attachment row and its clickable text are plain Android widgets rather than the custom
      // item groups used above.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing, because target was nulled by the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing each field drops the fragment's references to the views so the hierarchy is not
      // kept alive; any field added to the constructor must also be cleared here.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.defective_product_layout = null;
      target.date_layout = null;
      target.unit_process_layout = null;
      target.article_name_layout = null;
      target.batch_number_layout = null;
      target.unqualified_number_layout = null;
      target.isolation_number_layout = null;
      target.inspection_number_layout = null;
      target.remark_layout = null;
      target.reason_layout = null;
      target.responsible_depart_layout = null;
      target.responsible_people_layout = null;
      target.opinion_type_layout = null;
      target.opinion_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Nulling the reference both releases the fragment and arms the guard above.
      this.target = null;
    }
  }
}
