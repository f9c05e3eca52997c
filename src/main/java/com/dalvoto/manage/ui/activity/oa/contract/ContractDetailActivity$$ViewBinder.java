/*
 * Connects the contract detail screen's view fields to the views in its inflated layout, and later
 * disconnects them. bind creates an InnerUnbinder, whose constructor looks up each layout id
 * through the Finder and stores the typed view in the matching field of the target activity.
 * unbind sets the same fields back to null and drops the target. The two lists must stay in step
 * with the activity's @BindView fields: a field added to one but not the other is either never
 * filled or never cleared. A bound Unbinder can be cleared only once.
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

/**
 * Typed on the activity class so the constructor can assign its package-private view fields
 * directly; the generic bound also accepts subclasses of the activity.
 */
public class ContractDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.contract.ContractDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so the returned object already
    // holds a filled target and is the only handle for undoing the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.contract.ContractDetailActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that null is what makes a
     * second unbind call fail.
     */
    protected T target;

    /**
     * source is the object the Finder searches for views. Each lookup passes the layout id, a
     * description for the Finder's error message and the expected class. findRequiredViewAsType
     * throws when an id is absent from the layout or the view has another type, so a mismatch
     * between this list and the XML shows up at bind time rather than as a later null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.contractTitle_layout = finder.findRequiredViewAsType(source, R.id.contractTitle_layout, "field 'contractTitle_layout'", TextViewDetailItemGroup.class);
      target.contractNumber_layout = finder.findRequiredViewAsType(source, R.id.contractNumber_layout, "field 'contractNumber_layout'", TextViewDetailItemGroup.class);
      target.contractName_layout = finder.findRequiredViewAsType(source, R.id.contractName_layout, "field 'contractName_layout'", TextViewDetailItemGroup.class);
      // Field names do not all follow the id names: contactName_layout goes into
      // contactNameLayout, and the same holds for the next three contact rows, so a rename must
      // change both sides together.
      target.contactNameLayout = finder.findRequiredViewAsType(source, R.id.contactName_layout, "field 'contactNameLayout'", TextViewDetailItemGroup.class);
      target.contactTelLayout = finder.findRequiredViewAsType(source, R.id.contactTel_layout, "field 'contactTelLayout'", TextViewDetailItemGroup.class);
      target.contactProfessionalLayout = finder.findRequiredViewAsType(source, R.id.contactProfessional_layout, "field 'contactProfessionalLayout'", TextViewDetailItemGroup.class);
      target.contactPositionLayout = finder.findRequiredViewAsType(source, R.id.contactPosition_layout, "field 'contactPositionLayout'", TextViewDetailItemGroup.class);
      target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewDetailItemGroup.class);
      target.categoryName_layout = finder.findRequiredViewAsType(source, R.id.categoryName_layout, "field 'categoryName_layout'", TextViewDetailItemGroup.class);
      target.contractPrice_layout = finder.findRequiredViewAsType(source, R.id.contractPrice_layout, "field 'contractPrice_layout'", TextViewDetailItemGroup.class);
      target.timeLimitModeTextOne_layout = finder.findRequiredViewAsType(source, R.id.timeLimitModeTextOne_layout, "field 'timeLimitModeTextOne_layout'", TextViewDetailItemGroup.class);
      target.timeLimitModeTextTwo_layout = finder.findRequiredViewAsType(source, R.id.timeLimitModeTextTwo_layout, "field 'timeLimitModeTextTwo_layout'", TextViewDetailItemGroup.class);
      target.startDate_layout = finder.findRequiredViewAsType(source, R.id.startDate_layout, "field 'startDate_layout'", TextViewDetailItemGroup.class);
      target.endDate_layout = finder.findRequiredViewAsType(source, R.id.endDate_layout, "field 'endDate_layout'", TextViewDetailItemGroup.class);
      target.directorEmplName_layout = finder.findRequiredViewAsType(source, R.id.directorEmplName_layout, "field 'directorEmplName_layout'", TextViewDetailItemGroup.class);
      target.directorDepartName_layout = finder.findRequiredViewAsType(source, R.id.directorDepartName_layout, "field 'directorDepartName_layout'", TextViewDetailItemGroup.class);
      // content_layout and remake_layout are requested as TextViewContentDetailItemGroup rather
      // than TextViewDetailItemGroup, and the cast fails if the layout declares them with another
      // class.
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
      target.incomeExpensesModeTextlayout = finder.findRequiredViewAsType(source, R.id.incomeExpensesModeTextlayout, "field 'incomeExpensesModeTextlayout'", TextViewDetailItemGroup.class);
      target.signEmplName_layout = finder.findRequiredViewAsType(source, R.id.signEmplName_layout, "field 'signEmplName_layout'", TextViewDetailItemGroup.class);
      target.signAddr_layout = finder.findRequiredViewAsType(source, R.id.signAddr_layout, "field 'signAddr_layout'", TextViewDetailItemGroup.class);
      target.disposeDate_layout = finder.findRequiredViewAsType(source, R.id.disposeDate_layout, "field 'disposeDate_layout'", TextViewDetailItemGroup.class);
      target.operatorEmplName_layout = finder.findRequiredViewAsType(source, R.id.operatorEmplName_layout, "field 'operatorEmplName_layout'", TextViewDetailItemGroup.class);
      target.operatorTime_layout = finder.findRequiredViewAsType(source, R.id.operatorTime_layout, "field 'operatorTime_layout'", TextViewDetailItemGroup.class);
      target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copies the field into a local before checking it, so the null check and the clearing below
      // use the same reference.
      T target = this.target;
      // A second call, or any call after clearing, ends here with IllegalStateException instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field the constructor filled is set to null, so the activity stops holding references
      // to views of a layout that is being torn down.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.contractTitle_layout = null;
      target.contractNumber_layout = null;
      target.contractName_layout = null;
      target.contactNameLayout = null;
      target.contactTelLayout = null;
      target.contactProfessionalLayout = null;
      target.contactPositionLayout = null;
      target.customerName_layout = null;
      target.categoryName_layout = null;
      target.contractPrice_layout = null;
      target.timeLimitModeTextOne_layout = null;
      target.timeLimitModeTextTwo_layout = null;
      target.startDate_layout = null;
      target.endDate_layout = null;
      target.directorEmplName_layout = null;
      target.directorDepartName_layout = null;
      target.content_layout = null;
      target.incomeExpensesModeTextlayout = null;
      target.signEmplName_layout = null;
      target.signAddr_layout = null;
      target.disposeDate_layout = null;
      target.operatorEmplName_layout = null;
      target.operatorTime_layout = null;
      target.remake_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Cleared last, after the fields, so a call that reaches this point has fully released the
      // target.
      this.target = null;
    }
  }
}
