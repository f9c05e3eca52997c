/*
 * Binds the four views that BigDataCoreTalentReportActivity uses into its package-private fields,
 * and clears them on unbind. bind hands the work to InnerUnbinder, whose constructor does each
 * lookup in turn. Every lookup is a required one, so a missing id or a view of the wrong type
 * fails while binding instead of leaving a null field.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;

public class BigDataCoreTalentReportActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.BigData.BigDataCoreTalentReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so unbind can null the same fields that the constructor filled.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.BigData.BigDataCoreTalentReportActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.mTableLayout = finder.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTableLayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", com.dalvoto.manage.ui.view.ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first one cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.mTableLayout = null;
      target.mViewPager = null;

      this.target = null;
    }
  }
}
