/*
 * Binds the views of ContractToSignActivity to its fields, looking each one up by resource id, and
 * hands back an unbinder that later clears them. bind fills all nine fields before it returns, and
 * unbind nulls the same nine fields, so the two lists must be kept in step when a field is added
 * or removed. An unbinder can be used only once.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class ContractToSignActivity$$ViewBinder<T extends ContractToSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the target's fields are set by the
    // time bind returns and the returned object is what later clears them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContractToSignActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, and is null afterwards; that null is the signal that
     * the bindings are already gone.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one, so a layout missing any of these ids makes binding fail,
      // and the quoted field name is the text used to describe that failure.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewItemGroup.class);
      target.contractTitle_layout = finder.findRequiredViewAsType(source, R.id.contractTitle_layout, "field 'contractTitle_layout'", TextViewItemGroup.class);
      target.contractName_layout = finder.findRequiredViewAsType(source, R.id.contractName_layout, "field 'contractName_layout'", TextViewItemGroup.class);
      target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewItemGroup.class);
      target.sign_people_layout = finder.findRequiredViewAsType(source, R.id.sign_people_layout, "field 'sign_people_layout'", TextViewItemGroup.class);
      target.sign_date_layout = finder.findRequiredViewAsType(source, R.id.sign_date_layout, "field 'sign_date_layout'", TextViewItemGroup.class);
      // The field name and the resource id differ here: submit_btn is filled from
      // work_feedback_submit_btn.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind finds target already null and throws, rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.serial_number_layout = null;
      target.contractTitle_layout = null;
      target.contractName_layout = null;
      target.customerName_layout = null;
      target.sign_people_layout = null;
      target.sign_date_layout = null;
      target.submit_btn = null;

      // Dropping the reference makes the unbinder single-use and lets the activity be released.
      this.target = null;
    }
  }
}
