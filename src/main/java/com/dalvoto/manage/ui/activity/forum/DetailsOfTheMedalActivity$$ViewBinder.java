/*
 * Connects DetailsOfTheMedalActivity's view fields to the views of its layout and releases them
 * again. bind creates an InnerUnbinder, whose constructor looks up each of eight ids in source and
 * assigns the result to the matching field. unbind sets those same fields back to null and drops
 * the target.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 勋章详情
 */
public class DetailsOfTheMedalActivity$$ViewBinder<T extends DetailsOfTheMedalActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DetailsOfTheMedalActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
      // or the view is not of the given class, so the layout and the field types must stay in
      // step.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
      target.rvMedalHall = finder.findRequiredViewAsType(source, R.id.rv_medalHall, "field 'rvMedalHall'", RecyclerView.class);
      target.ivIoca = finder.findRequiredViewAsType(source, R.id.iv_ioca, "field 'ivIoca'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.tvValidity = finder.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
      target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.smartRefresh = null;
      target.rvMedalHall = null;
      target.ivIoca = null;
      target.tvName = null;
      target.tvNum = null;
      target.tvValidity = null;
      target.tvIntro = null;

      // Clearing the target is what makes any later unbind fail at the check above.
      this.target = null;
    }
  }
}
