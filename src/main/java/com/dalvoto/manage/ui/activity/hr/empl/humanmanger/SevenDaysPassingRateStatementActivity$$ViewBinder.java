/*
 * Binds the passing-rate report activity's twelve views by resource id for ButterKnife and clears
 * them again. bind hands the work to InnerUnbinder, whose constructor looks each view up in
 * source, casts it to the declared widget type and stores it in the activity's package-private
 * fields. unbind later nulls the same fields, so both lists must change together whenever a view
 * is added or removed.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SevenDaysPassingRateStatementActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.SevenDaysPassingRateStatementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call creates a new unbinder that holds this target, so each bind result must be unbound
    // separately.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.SevenDaysPassingRateStatementActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws with a message naming the field when the id is absent from
      // source or the view has another type, so the layout must contain every id listed here.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
      target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
      target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
      target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
      target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);
      target.tryPostNumber_tv = finder.findRequiredViewAsType(source, R.id.tryPostNumber_tv, "field 'tryPostNumber_tv'", TextView.class);
      target.throughNumber_tv = finder.findRequiredViewAsType(source, R.id.throughNumber_tv, "field 'throughNumber_tv'", TextView.class);
      target.throughRate_tv = finder.findRequiredViewAsType(source, R.id.throughRate_tv, "field 'throughRate_tv'", TextView.class);
      target.noThroughNumber_tv = finder.findRequiredViewAsType(source, R.id.noThroughNumber_tv, "field 'noThroughNumber_tv'", TextView.class);
      target.noThroughRate_tv = finder.findRequiredViewAsType(source, R.id.noThroughRate_tv, "field 'noThroughRate_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a second unbind call throws
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.start_ll = null;
      target.end_ll = null;
      target.start_tv = null;
      target.end_tv = null;
      target.seartch_tv = null;
      target.tryPostNumber_tv = null;
      target.throughNumber_tv = null;
      target.throughRate_tv = null;
      target.noThroughNumber_tv = null;
      target.noThroughRate_tv = null;

      // Dropping the reference lets the activity be garbage-collected and arms the double-unbind
      // check above.
      this.target = null;
    }
  }
}
