/*
 * Attaches the contract review detail page's views to its fields, and later detaches them. bind
 * builds an InnerUnbinder. Its constructor looks up each view by resource id in the source through
 * the Finder and stores it in the matching field of the target. unbind then sets those same fields
 * to null and drops its reference to the target. The two lists must stay in step: a field added to
 * one belongs in the other. Each id must exist in the layout, because every lookup is the required
 * kind and fails when the view is missing.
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
 * T is bounded to the detail page so the constructor can write its package-visible view fields
 * directly.
 */
public class SalesContractReviewApplyDetailActivity$$ViewBinder<T extends SalesContractReviewApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so the returned Unbinder is the only handle for
    // clearing the fields again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SalesContractReviewApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field for the error that the required lookup raises when the id
      // is absent or the view has another type.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.host_empl_id_layout = finder.findRequiredViewAsType(source, R.id.host_empl_id_layout, "field 'host_empl_id_layout'", TextViewDetailItemGroup.class);
      target.review_date_layout = finder.findRequiredViewAsType(source, R.id.review_date_layout, "field 'review_date_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      // This row alone uses the content item group; the class passed here must match the field's
      // declared type.
      target.join_meeting_empl_id_layout = finder.findRequiredViewAsType(source, R.id.join_meeting_empl_id_layout, "field 'join_meeting_empl_id_layout'", TextViewContentDetailItemGroup.class);
      target.customer_name_layout = finder.findRequiredViewAsType(source, R.id.customer_name_layout, "field 'customer_name_layout'", TextViewDetailItemGroup.class);
      target.link_man_layout = finder.findRequiredViewAsType(source, R.id.link_man_layout, "field 'link_man_layout'", TextViewDetailItemGroup.class);
      target.transaction_type_layout = finder.findRequiredViewAsType(source, R.id.transaction_type_layout, "field 'transaction_type_layout'", TextViewDetailItemGroup.class);
      target.review_record_layout = finder.findRequiredViewAsType(source, R.id.review_record_layout, "field 'review_record_layout'", TextViewDetailItemGroup.class);
      target.review_result_layout = finder.findRequiredViewAsType(source, R.id.review_result_layout, "field 'review_result_layout'", TextViewDetailItemGroup.class);
      target.explain_layout = finder.findRequiredViewAsType(source, R.id.explain_layout, "field 'explain_layout'", TextViewDetailItemGroup.class);
      // The attachment container and its text are bound last. The page attaches its click listener
      // to the text right after binding, so that field must be set here first.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv  = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv,"field 'plan_detail_attach_tv'",TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of nulling fields on a
      // stale page.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.host_empl_id_layout = null;
      target.review_date_layout = null;
      target.title_layout = null;
      target.join_meeting_empl_id_layout = null;
      target.customer_name_layout = null;
      target.link_man_layout = null;
      target.transaction_type_layout = null;
      target.review_record_layout = null;
      target.review_result_layout = null;
      target.explain_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv=null;

      // Clearing the reference last is what makes a repeated unbind hit the check above.
      this.target = null;
    }
  }
}
