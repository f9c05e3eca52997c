/*
 * Binds five views of DepartReasonStatisticList's layout into its package-visible fields and
 * clears them again. bind hands the work to InnerUnbinder, whose constructor looks up each id in
 * source through the Finder and casts the view to the field's type. The unbinder keeps the target
 * so that unbind can null the same five fields. The target's fields are usable only after binding,
 * and unbind may run once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class DepartReasonStatisticList$$ViewBinder<T extends DepartReasonStatisticList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DepartReasonStatisticList> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: with ButterKnife's Finder, a missing id or a view of the wrong type
     * raises an exception naming the field in the description string. The layout must therefore
     * contain all five ids.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.search_layout =
          finder.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
      target.common_double_top_ll =
          finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
      target.yearMonth_ll =
          finder.findRequiredViewAsType(source, R.id.yearMonth_ll, "field 'yearMonth_ll'", LinearLayout.class);
      target.yearMonth_tv =
          finder.findRequiredViewAsType(source, R.id.yearMonth_tv, "field 'yearMonth_tv'", TextView.class);
      target.seartch_tv =
          finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbind that already ran, so a second call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.search_layout = null;
      target.common_double_top_ll = null;
      target.yearMonth_ll = null;
      target.yearMonth_tv = null;
      target.seartch_tv = null;

      // Dropping the reference releases the activity and arms the double-unbind check above.
      this.target = null;
    }
  }
}
