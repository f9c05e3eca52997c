/*
 * Fills the detail screen's view fields and later clears them. bind() returns an InnerUnbinder
 * whose constructor looks up each layout id in source through the Finder and stores the typed view
 * in the matching field of target. unbind() sets those same fields back to null. The only state is
 * the target reference, held from construction until unbind, so each unbinder can be cleared once.
 * Every field the fragment reads in initView and initData depends on this binding having run
 * first.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the detail class so the binder can assign its package-private view fields
 * directly; sharing that package is what makes those assignments compile.
 */
public class NewCustomerOpenAccountApplyDetailActivity$$ViewBinder<T extends NewCustomerOpenAccountApplyDetailActivity> implements ViewBinder<T> {
  /**
   * All lookups happen eagerly inside the InnerUnbinder constructor, so a layout missing any bound
   * id fails here, before the caller gets an Unbinder back.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Static, so it keeps no link to the enclosing binder; the target reference is its whole state
   * and doubles as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends NewCustomerOpenAccountApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Stored before the lookups so unbind can reach the same instance whose fields were filled.
      this.target = target;

      // Each call finds the id inside source, checks the view's type and assigns it. The quoted
      // string names the field for the error raised when the id is absent or the view is not a
      // TextViewDetailItemGroup. If one lookup throws, every field after it stays unset.
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.sales_man_layout = finder.findRequiredViewAsType(source, R.id.sales_man_layout, "field 'sales_man_layout'", TextViewDetailItemGroup.class);
      target.legalRepresent_layout = finder.findRequiredViewAsType(source, R.id.legalRepresent_layout, "field 'legalRepresent_layout'", TextViewDetailItemGroup.class);
      target.orgCodeCert_layout = finder.findRequiredViewAsType(source, R.id.orgCodeCert_layout, "field 'orgCodeCert_layout'", TextViewDetailItemGroup.class);
      target.registerPrice_layout = finder.findRequiredViewAsType(source, R.id.registerPrice_layout, "field 'registerPrice_layout'", TextViewDetailItemGroup.class);
      target.registerAddr_layout = finder.findRequiredViewAsType(source, R.id.registerAddr_layout, "field 'registerAddr_layout'", TextViewDetailItemGroup.class);
      target.enterpriseTypeName_layout = finder.findRequiredViewAsType(source, R.id.enterpriseTypeName_layout, "field 'enterpriseTypeName_layout'", TextViewDetailItemGroup.class);
      target.registerDate_layout = finder.findRequiredViewAsType(source, R.id.registerDate_layout, "field 'registerDate_layout'", TextViewDetailItemGroup.class);
      target.termValidity_layout = finder.findRequiredViewAsType(source, R.id.termValidity_layout, "field 'termValidity_layout'", TextViewDetailItemGroup.class);
      target.bankDeposit_layout = finder.findRequiredViewAsType(source, R.id.bankDeposit_layout, "field 'bankDeposit_layout'", TextViewDetailItemGroup.class);
      target.bankAccount_layout = finder.findRequiredViewAsType(source, R.id.bankAccount_layout, "field 'bankAccount_layout'", TextViewDetailItemGroup.class);
      target.linkMan_layout = finder.findRequiredViewAsType(source, R.id.linkMan_layout, "field 'linkMan_layout'", TextViewDetailItemGroup.class);
      target.linkTel_layout = finder.findRequiredViewAsType(source, R.id.linkTel_layout, "field 'linkTel_layout'", TextViewDetailItemGroup.class);
      target.yearCheckRecord_layout = finder.findRequiredViewAsType(source, R.id.yearCheckRecord_layout, "field 'yearCheckRecord_layout'", TextViewDetailItemGroup.class);
      target.transactionRecord_layout = finder.findRequiredViewAsType(source, R.id.transactionRecord_layout, "field 'transactionRecord_layout'", TextViewDetailItemGroup.class);
      target.yearSalesPrice_layout = finder.findRequiredViewAsType(source, R.id.yearSalesPrice_layout, "field 'yearSalesPrice_layout'", TextViewDetailItemGroup.class);
      target.totalPackagePrice_layout = finder.findRequiredViewAsType(source, R.id.totalPackagePrice_layout, "field 'totalPackagePrice_layout'", TextViewDetailItemGroup.class);
      target.deliveryAddr_layout = finder.findRequiredViewAsType(source, R.id.deliveryAddr_layout, "field 'deliveryAddr_layout'", TextViewDetailItemGroup.class);
      target.distance_layout = finder.findRequiredViewAsType(source, R.id.distance_layout, "field 'distance_layout'", TextViewDetailItemGroup.class);
      target.produceProducts_layout = finder.findRequiredViewAsType(source, R.id.produceProducts_layout, "field 'produceProducts_layout'", TextViewDetailItemGroup.class);
      target.portion_layout = finder.findRequiredViewAsType(source, R.id.portion_layout, "field 'portion_layout'", TextViewDetailItemGroup.class);
      target.slCreditScoreName_layout = finder.findRequiredViewAsType(source, R.id.slCreditScoreName_layout, "field 'slCreditScoreName_layout'", TextViewDetailItemGroup.class);
      target.customerTypeName_layout = finder.findRequiredViewAsType(source, R.id.customerTypeName_layout, "field 'customerTypeName_layout'", TextViewDetailItemGroup.class);
      target.isApplyOpenAccountName_layout = finder.findRequiredViewAsType(source, R.id.isApplyOpenAccountName_layout, "field 'isApplyOpenAccountName_layout'", TextViewDetailItemGroup.class);
      target.settleModeName_layout = finder.findRequiredViewAsType(source, R.id.settleModeName_layout, "field 'settleModeName_layout'", TextViewDetailItemGroup.class);
      target.creditLimit_layout = finder.findRequiredViewAsType(source, R.id.creditLimit_layout, "field 'creditLimit_layout'", TextViewDetailItemGroup.class);
      // The attachment row is a plain LinearLayout, not a detail item; the fragment only toggles
      // its visibility.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      // This TextView is the click target the fragment registers for opening the attachment list.
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    /**
     * Reverses the constructor field by field, so a field added to the constructor must also be
     * nulled here, or the view outlives the binding.
     */
    @Override public void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran; a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling drops the target's references to the view hierarchy so those views can be
      // collected once the screen goes away.
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.sales_man_layout = null;
      target.legalRepresent_layout = null;
      target.orgCodeCert_layout = null;
      target.registerPrice_layout = null;
      target.registerAddr_layout = null;
      target.enterpriseTypeName_layout = null;
      target.registerDate_layout = null;
      target.termValidity_layout = null;
      target.bankDeposit_layout = null;
      target.bankAccount_layout = null;
      target.linkMan_layout = null;
      target.linkTel_layout = null;
      target.yearCheckRecord_layout = null;
      target.transactionRecord_layout = null;
      target.yearSalesPrice_layout = null;
      target.totalPackagePrice_layout = null;
      target.deliveryAddr_layout = null;
      target.distance_layout = null;
      target.produceProducts_layout = null;
      target.portion_layout = null;
      target.slCreditScoreName_layout = null;
      target.customerTypeName_layout = null;
      target.isApplyOpenAccountName_layout = null;
      target.settleModeName_layout = null;
      target.creditLimit_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing the reference last is what makes the guard above trip on any later call.
      this.target = null;
    }
  }
}
