/*
 * Wires the six annotated view fields of MyMedalActivity to views found through a Finder, and
 * clears them on unbind. The constructor does every lookup by R.id with a class check. unbind
 * nulls the same fields and then its own target reference, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMedalActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.forum.MyMedalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.forum.MyMedalActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If any of these six ids is missing from the source, or names a view of another class, the
      // Finder throws while the activity is being bound.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.rvMyMedal = finder.findRequiredViewAsType(source, R.id.rv_my_medal, "field 'rvMyMedal'", RecyclerView.class);
      // The layout must hold a SmartRefreshLayout at smart_refresh, matching the field's declared
      // type.
      target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
      target.mainMyHeaderIv = finder.findRequiredViewAsType(source, R.id.main_my_header_iv, "field 'mainMyHeaderIv'", XCRoundImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared by an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.rvMyMedal = null;
      target.smartRefresh = null;
      target.mainMyHeaderIv = null;
      target.tvName = null;
      target.tvNum = null;

      this.target = null;
    }
  }
}
