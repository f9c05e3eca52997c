/*
 * Binds the accident-insurance detail screen's views for ButterKnife: bind hands the target and
 * view source to InnerUnbinder, whose constructor looks up each required view by id and stores it
 * in the matching package-visible field of the activity. unbind later sets those same thirteen
 * fields back to null and drops its target reference, so a binding can be released only once and a
 * second call throws.
 */
package com.dalvoto.manage.ui.activity.hr.empl.insurance;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class AccidentInsuranceDetailActivity$$ViewBinder<T extends AccidentInsuranceDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between binding and unbinding; a null target means the bindings have
   * already been released.
   */
  protected static class InnerUnbinder<T extends AccidentInsuranceDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // Two fields take ids with different names: head_iv is filled from jobtitleexp_detail_img_iv
      // and emplName, on the next line, from jobtitleexp_detail_emplname_tv, so renaming either
      // layout id means editing these lookups.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.jobtitleexp_detail_img_iv, "field 'head_iv'", ImageView.class);
      target.emplName = finder.findRequiredViewAsType(source, R.id.jobtitleexp_detail_emplname_tv, "field 'emplName'", TextView.class);
      target.policy_number_tv = finder.findRequiredViewAsType(source, R.id.policy_number_tv, "field 'policy_number_tv'", TextView.class);
      target.insurance_tv = finder.findRequiredViewAsType(source, R.id.insurance_tv, "field 'insurance_tv'", TextView.class);
      target.buy_date_tv = finder.findRequiredViewAsType(source, R.id.buy_date_tv, "field 'buy_date_tv'", TextView.class);
      target.maturity_date_tv = finder.findRequiredViewAsType(source, R.id.maturity_date_tv, "field 'maturity_date_tv'", TextView.class);
      target.insurance_fee_tv = finder.findRequiredViewAsType(source, R.id.insurance_fee_tv, "field 'insurance_fee_tv'", TextView.class);
      target.pay_amount_tv = finder.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'pay_amount_tv'", TextView.class);
      target.remake_tv = finder.findRequiredViewAsType(source, R.id.remake_tv, "field 'remake_tv'", TextView.class);
    }

    @Override public void unbind() {
      // The local copy is checked and used while this.target is cleared last, which is what makes
      // a repeat call fail the check.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.title_tv = null;
      target.button_menu = null;
      target.head_iv = null;
      target.emplName = null;
      target.policy_number_tv = null;
      target.insurance_tv = null;
      target.buy_date_tv = null;
      target.maturity_date_tv = null;
      target.insurance_fee_tv = null;
      target.pay_amount_tv = null;
      target.remake_tv = null;

      this.target = null;
    }
  }
}
