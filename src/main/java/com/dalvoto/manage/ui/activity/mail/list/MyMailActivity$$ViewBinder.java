package com.dalvoto.manage.ui.activity.mail.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Binds MyMailActivity's view fields from its layout. All ids come from com.dalvoto.managezr.R,
 * so the layout must define each of them.
 */
public class MyMailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.mail.list.MyMailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.mail.list.MyMailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if a view is missing or has a different type. Binding fails
      // unless the layout holds all 18 views with matching types.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.dynamic_ll = finder.findRequiredViewAsType(source, R.id.dynamic_ll, "field 'dynamic_ll'", LinearLayout.class);
      target.my_favorites_ll = finder.findRequiredViewAsType(source, R.id.my_favorites_ll, "field 'my_favorites_ll'", LinearLayout.class);
      target.my_dynamic_ll = finder.findRequiredViewAsType(source, R.id.my_dynamic_ll, "field 'my_dynamic_ll'", LinearLayout.class);
      target.my_like_ll = finder.findRequiredViewAsType(source, R.id.my_like_ll, "field 'my_like_ll'", LinearLayout.class);
      target.at_my_dynamic_ll = finder.findRequiredViewAsType(source, R.id.at_my_dynamic_ll, "field 'at_my_dynamic_ll'", LinearLayout.class);
      target.my_forward_ll = finder.findRequiredViewAsType(source, R.id.my_forward_ll, "field 'my_forward_ll'", LinearLayout.class);
      target.my_comment_ll = finder.findRequiredViewAsType(source, R.id.my_comment_ll, "field 'my_comment_ll'", LinearLayout.class);
      target.mail_one_count = finder.findRequiredViewAsType(source, R.id.mail_one_count, "field 'mail_one_count'", TextView.class);
      target.mail_two_count = finder.findRequiredViewAsType(source, R.id.mail_two_count, "field 'mail_two_count'", TextView.class);
      target.mail_three_count = finder.findRequiredViewAsType(source, R.id.mail_three_count, "field 'mail_three_count'", TextView.class);
      target.addMail = finder.findRequiredViewAsType(source, R.id.addMail, "field 'addMail'", ImageView.class);
      target.red_dot_five = finder.findRequiredViewAsType(source, R.id.red_dot_five, "field 'red_dot_five'", ImageView.class);
      target.red_dot_one = finder.findRequiredViewAsType(source, R.id.red_dot_one, "field 'red_dot_one'", ImageView.class);
      target.red_dot_two = finder.findRequiredViewAsType(source, R.id.red_dot_two, "field 'red_dot_two'", ImageView.class);
      target.red_dot_three = finder.findRequiredViewAsType(source, R.id.red_dot_three, "field 'red_dot_three'", ImageView.class);
      target.red_dot_fore = finder.findRequiredViewAsType(source, R.id.red_dot_fore, "field 'red_dot_fore'", ImageView.class);
      target.mSwipe = finder.findRequiredViewAsType(source, R.id.mswipeRefreshLayout, "field 'mSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Releases every view reference. Activity code that touches these fields after unbinding
      // will hit null.
      target.left_bar_ll = null;
      target.dynamic_ll = null;
      target.my_favorites_ll = null;
      target.my_dynamic_ll = null;
      target.my_like_ll = null;
      target.at_my_dynamic_ll = null;
      target.my_forward_ll = null;
      target.my_comment_ll = null;
      target.mail_one_count = null;
      target.mail_two_count = null;
      target.mail_three_count = null;
      target.addMail = null;
      target.red_dot_five = null;
      target.red_dot_one = null;
      target.red_dot_two = null;
      target.red_dot_three = null;
      target.red_dot_fore = null;
      target.mSwipe = null;

      // Marks the bindings as cleared, so repeat calls are detected above.
      this.target = null;
    }
  }
}
