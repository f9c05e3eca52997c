/*
 * Connects the detail screen's six view fields to their views by resource id, and later clears
 * them again. bind creates an InnerUnbinder, whose constructor looks up every view at once through
 * the Finder. unbind then nulls the same fields, so the activity stops holding them, and it may
 * run only once.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SignListDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.sign.SignListDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.sign.SignListDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails here, and the
      // message quotes the field name. Two fields use ids that differ from their names:
      // bottom_bar_ll reads title_radio_bg_ll and right_tv reads bar_right_tv.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bottom_bar_ll = finder.findRequiredViewAsType(source, R.id.title_radio_bg_ll, "field 'bottom_bar_ll'", LinearLayout.class);
      target.right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.list_recycler = finder.findRequiredViewAsType(source, R.id.sign_list_detail_recycler, "field 'list_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.bottom_bar_ll = null;
      target.right_tv = null;
      target.title_tv = null;
      target.list_recycler = null;

      this.target = null;
    }
  }
}
