/*
 * Binds five title bar views of TestWifiMainActivity to its fields through ButterKnife and clears
 * them again. bind hands the finder and source to InnerUnbinder, whose constructor looks up each
 * view by resource id and type, throwing when a required view is absent. unbind nulls the same
 * five fields and then drops the target.
 */
package com.dalvoto.manage.ui.activity.use;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class TestWifiMainActivity$$ViewBinder<T extends TestWifiMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TestWifiMainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      // The field bottom_bar_ll is filled from the title_radio_bg_ll id, so field name and id
      // differ here.
      target.bottom_bar_ll = finder.findRequiredViewAsType(source, R.id.title_radio_bg_ll, "field 'bottom_bar_ll'", LinearLayout.class);
      target.right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Keeping the target until unbind lets a second call be detected, and it throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.bottom_bar_ll = null;
      target.right_tv = null;
      target.title_tv = null;

      this.target = null;
    }
  }
}
