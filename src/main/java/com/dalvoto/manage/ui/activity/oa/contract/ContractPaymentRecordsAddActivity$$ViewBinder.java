/*
 * Binds the views of ContractPaymentRecordsAddActivity with Butter Knife: bind hands back an
 * InnerUnbinder, and its constructor looks up every view by id in source and assigns it to the
 * matching field of the target. unbind later sets those same fields to null and drops the target
 * reference. After that, another unbind call throws.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class ContractPaymentRecordsAddActivity$$ViewBinder<T extends ContractPaymentRecordsAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups run in the InnerUnbinder constructor, so every annotated field on target is
    // set before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity only between bind and unbind; a null target marks bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends ContractPaymentRecordsAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
      // the quoted string names the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewItemGroup.class);
      target.contractTitle_layout = finder.findRequiredViewAsType(source, R.id.contractTitle_layout, "field 'contractTitle_layout'", TextViewItemGroup.class);
      target.paymentType_layout = finder.findRequiredViewAsType(source, R.id.paymentType_layout, "field 'paymentType_layout'", TextViewItemGroup.class);
      target.paymentWay_layout = finder.findRequiredViewAsType(source, R.id.paymentWay_layout, "field 'paymentWay_layout'", TextViewItemGroup.class);
      target.contractPrice_layout = finder.findRequiredViewAsType(source, R.id.contractPrice_layout, "field 'contractPrice_layout'", TextViewItemGroup.class);
      target.paymentRecords_layout = finder.findRequiredViewAsType(source, R.id.paymentRecords_layout, "field 'paymentRecords_layout'", ItemGroup.class);
      target.paymentDateTime_layout = finder.findRequiredViewAsType(source, R.id.paymentDateTime_layout, "field 'paymentDateTime_layout'", TextViewItemGroup.class);
      target.agentEmplName_layout = finder.findRequiredViewAsType(source, R.id.agentEmplName_layout, "field 'agentEmplName_layout'", TextViewItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      // The field name differs from its layout id here: submit_btn is looked up under
      // work_feedback_submit_btn, and the error text names the field.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind; the first call nulls this.target, so any repeat lands
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.serial_number_layout = null;
      target.contractTitle_layout = null;
      target.paymentType_layout = null;
      target.paymentWay_layout = null;
      target.contractPrice_layout = null;
      target.paymentRecords_layout = null;
      target.paymentDateTime_layout = null;
      target.agentEmplName_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;

      // Clearing the stored reference releases the activity and arms the guard above.
      this.target = null;
    }
  }
}
