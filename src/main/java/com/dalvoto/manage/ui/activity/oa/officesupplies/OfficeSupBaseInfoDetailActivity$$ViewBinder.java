/*
 * Binds each annotated view field of the office-supplies detail screen to the matching view in its
 * layout, and clears those fields again. bind hands the work to an InnerUnbinder, whose
 * constructor looks up every view by its resource id through the Finder and assigns it to the
 * target's field. The unbinder keeps the target so that unbind can null the same fields. Because
 * unbind drops that reference, the bindings can be released only once.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupBaseInfoDetailActivity$$ViewBinder<T extends OfficeSupBaseInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen right away in the constructor, so the returned Unbinder is the only
    // handle for releasing the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OfficeSupBaseInfoDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind runs; null here means the bindings have already been
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each class argument must match the declared field type, for example ImageView for
      // button_menu, and the quoted string only names the field for the library's error message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.name_tv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
      target.serial_number_tv = finder.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serial_number_tv'", TextView.class);
      target.specification_tv = finder.findRequiredViewAsType(source, R.id.specification_tv, "field 'specification_tv'", TextView.class);
      target.supplies_type_name_tv = finder.findRequiredViewAsType(source, R.id.supplies_type_name_tv, "field 'supplies_type_name_tv'", TextView.class);
      target.mnemonic_code_tv = finder.findRequiredViewAsType(source, R.id.mnemonic_code_tv, "field 'mnemonic_code_tv'", TextView.class);
      target.bar_code_tv = finder.findRequiredViewAsType(source, R.id.bar_code_tv, "field 'bar_code_tv'", TextView.class);
      target.measure_uint_name_tv = finder.findRequiredViewAsType(source, R.id.measure_uint_name_tv, "field 'measure_uint_name_tv'", TextView.class);
      target.upper_limit_tv = finder.findRequiredViewAsType(source, R.id.upper_limit_tv, "field 'upper_limit_tv'", TextView.class);
      target.lower_limit_tv = finder.findRequiredViewAsType(source, R.id.lower_limit_tv, "field 'lower_limit_tv'", TextView.class);
      target.is_effective_tv = finder.findRequiredViewAsType(source, R.id.is_effective_tv, "field 'is_effective_tv'", TextView.class);
      target.common_detail_muit_tv = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv, "field 'common_detail_muit_tv'", TextView.class);
      target.common_detail_muit_tv_data = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv_data, "field 'common_detail_muit_tv_data'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently nulling fields on an activity that was
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are nulled in the same set the constructor assigned, so any field added there
      // needs a matching line here.
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.bar_right_tv = null;
      target.title_tv = null;
      target.name_tv = null;
      target.serial_number_tv = null;
      target.specification_tv = null;
      target.supplies_type_name_tv = null;
      target.mnemonic_code_tv = null;
      target.bar_code_tv = null;
      target.measure_uint_name_tv = null;
      target.upper_limit_tv = null;
      target.lower_limit_tv = null;
      target.is_effective_tv = null;
      target.common_detail_muit_tv = null;
      target.common_detail_muit_tv_data = null;

      // Dropping the reference lets the activity be collected and arms the check above for
      // repeated calls.
      this.target = null;
    }
  }
}
