/*
 * Binds four view fields of the wages list activity and clears them again on unbind. bind builds
 * an InnerUnbinder whose constructor finds each required view by id and type and stores it on the
 * target. unbind nulls those same fields and drops its reference to the target, so a second unbind
 * throws.
 */
package com.dalvoto.manage.ui.activity.hr.wages;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MyWagesListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.wages.MyWagesListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.wages.MyWagesListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type; the
      // quoted field name is only used in that error message.
      target.minus_iv = finder.findRequiredViewAsType(source, R.id.mywages_minus_iv, "field 'minus_iv'", ImageView.class);
      target.add_iv = finder.findRequiredViewAsType(source, R.id.mywages_add_iv, "field 'add_iv'", ImageView.class);
      target.year_tv = finder.findRequiredViewAsType(source, R.id.mywages_year_tv, "field 'year_tv'", TextView.class);
      target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.minus_iv = null;
      target.add_iv = null;
      target.year_tv = null;
      target.nodata_lay = null;

      this.target = null;
    }
  }
}
