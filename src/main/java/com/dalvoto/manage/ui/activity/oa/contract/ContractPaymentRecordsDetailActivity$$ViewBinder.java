/*
 * Fills the payment record detail screen's thirteen view fields from a layout source and clears
 * them again. bind hands the finder, the activity and the source to a new InnerUnbinder, whose
 * constructor looks up each view by resource id and casts it to the field's type. The returned
 * Unbinder must have unbind called exactly once; that call nulls the same fields and drops its own
 * reference to the activity.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ContractPaymentRecordsDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.contract.ContractPaymentRecordsDetailActivity> implements ViewBinder<T> {
  /**
   * The source object is passed through unchanged, so every lookup searches whatever view
   * hierarchy the caller supplied.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.contract.ContractPaymentRecordsDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how a second unbind call is
     * detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails during binding
      // rather than later; the quoted field name is used only to describe that failure.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.contractName_layout = finder.findRequiredViewAsType(source, R.id.contractName_layout, "field 'contractName_layout'", TextViewDetailItemGroup.class);
      target.paymentType_layout = finder.findRequiredViewAsType(source, R.id.paymentType_layout, "field 'paymentType_layout'", TextViewDetailItemGroup.class);
      target.paymentWay_layout = finder.findRequiredViewAsType(source, R.id.paymentWay_layout, "field 'paymentWay_layout'", TextViewDetailItemGroup.class);
      target.contractPrice_layout = finder.findRequiredViewAsType(source, R.id.contractPrice_layout, "field 'contractPrice_layout'", TextViewDetailItemGroup.class);
      target.paymentRecords_layout = finder.findRequiredViewAsType(source, R.id.paymentRecords_layout, "field 'paymentRecords_layout'", TextViewDetailItemGroup.class);
      target.paymentDateTime_layout = finder.findRequiredViewAsType(source, R.id.paymentDateTime_layout, "field 'paymentDateTime_layout'", TextViewDetailItemGroup.class);
      target.agentEmplName_layout = finder.findRequiredViewAsType(source, R.id.agentEmplName_layout, "field 'agentEmplName_layout'", TextViewDetailItemGroup.class);
      // The remark row is the one field bound as TextViewContentDetailItemGroup rather than
      // TextViewDetailItemGroup, so it must match that type in the layout.
      target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field releases the activity's references to its views once bindings
      // are torn down.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.serial_number_layout = null;
      target.contractName_layout = null;
      target.paymentType_layout = null;
      target.paymentWay_layout = null;
      target.contractPrice_layout = null;
      target.paymentRecords_layout = null;
      target.paymentDateTime_layout = null;
      target.agentEmplName_layout = null;
      target.remake_layout = null;

      this.target = null;
    }
  }
}
