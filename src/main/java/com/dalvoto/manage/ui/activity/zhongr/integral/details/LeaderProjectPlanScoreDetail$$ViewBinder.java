/*
 * Binds five views of the activity by resource id: bind creates an InnerUnbinder, whose
 * constructor assigns the views to the activity's fields, and unbind sets them back to null.
 * ButterKnife.bind(this) in the activity's initView reaches this binder, so the fields are only
 * usable after that call.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.managezr.R;

public class LeaderProjectPlanScoreDetail$$ViewBinder<T extends LeaderProjectPlanScoreDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LeaderProjectPlanScoreDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the layout lacks the id or the view is not of the given
      // class, so every one of the five views must exist in the layout.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.userLayout = finder.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", LinearLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.fileinfo_layout = finder.findRequiredViewAsType(source, R.id.fileinfo_layout, "field 'fileinfo_layout'", FileInfoView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.userLayout = null;
      target.mRecyclerView = null;
      target.fileinfo_layout = null;

      this.target = null;
    }
  }
}
