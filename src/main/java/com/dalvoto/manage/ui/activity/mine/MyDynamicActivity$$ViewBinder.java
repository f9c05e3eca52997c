/*
 * Binds the views of a MyDynamicActivity to its fields and clears them again. bind hands the work
 * to InnerUnbinder, whose constructor looks up each view by id in the source and stores it on the
 * target. The returned Unbinder later sets the same fields back to null. unbind may run only once
 * per bind, because a second call finds no target and throws.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MyDynamicActivity$$ViewBinder<T extends MyDynamicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the constructor, so every field is set before this returns, or the
    // constructor throws partway through.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyDynamicActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from the source or the view is not of the
      // given class. The quoted field text names the field in that failure.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.dynamic_ll = finder.findRequiredViewAsType(source, R.id.dynamic_ll, "field 'dynamic_ll'", LinearLayout.class);
      target.my_favorites_ll = finder.findRequiredViewAsType(source, R.id.my_favorites_ll, "field 'my_favorites_ll'", LinearLayout.class);
      target.my_dynamic_ll = finder.findRequiredViewAsType(source, R.id.my_dynamic_ll, "field 'my_dynamic_ll'", LinearLayout.class);
      target.my_like_ll = finder.findRequiredViewAsType(source, R.id.my_like_ll, "field 'my_like_ll'", LinearLayout.class);
      target.at_my_dynamic_ll = finder.findRequiredViewAsType(source, R.id.at_my_dynamic_ll, "field 'at_my_dynamic_ll'", LinearLayout.class);
      target.my_forward_ll = finder.findRequiredViewAsType(source, R.id.my_forward_ll, "field 'my_forward_ll'", LinearLayout.class);
      target.my_comment_ll = finder.findRequiredViewAsType(source, R.id.my_comment_ll, "field 'my_comment_ll'", LinearLayout.class);
      target.dynamic_tv = finder.findRequiredViewAsType(source, R.id.dynamic_tv, "field 'dynamic_tv'", TextView.class);
      target.collect_tv = finder.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
      target.like_tv = finder.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
      target.dynamic_red_dot = finder.findRequiredViewAsType(source, R.id.dynamic_red_dot, "field 'dynamic_red_dot'", ImageView.class);
      // The field name and the id differ here: mSwipe is filled from the mswipeRefreshLayout view.
      target.mSwipe = finder.findRequiredViewAsType(source, R.id.mswipeRefreshLayout, "field 'mSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag. It is cleared at the end of this method, so a repeat
      // call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.left_bar_ll = null;
      target.dynamic_ll = null;
      target.my_favorites_ll = null;
      target.my_dynamic_ll = null;
      target.my_like_ll = null;
      target.at_my_dynamic_ll = null;
      target.my_forward_ll = null;
      target.my_comment_ll = null;
      target.dynamic_tv = null;
      target.collect_tv = null;
      target.like_tv = null;
      target.dynamic_red_dot = null;
      target.mSwipe = null;

      this.target = null;
    }
  }
}
