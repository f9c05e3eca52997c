/*
 * Connects the widgets in BatchCareActivity's layout to its package-private fields, and later
 * clears them. bind passes the finder, target and source to InnerUnbinder. Its constructor looks
 * up eleven views by resource id and casts each one to its declared type. unbind then sets those
 * same fields back to null. The unbinder holds the only reference to the target, so unbind can
 * succeed just once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

/**
 * Each call to bind creates a separate unbinder, so every binding holds and clears its own
 * reference to the target.
 */
public class BatchCareActivity$$ViewBinder<T extends BatchCareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BatchCareActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required. A missing id or a wrong view type makes the finder fail during
     * binding instead of leaving a null field. The quoted field name only appears in that failure
     * message; keyName_et, for example, is bound from a differently named id.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.keyName_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      target.select_all_ll = finder.findRequiredViewAsType(source, R.id.select_all_ll, "field 'select_all_ll'", LinearLayout.class);
      target.item_select_all_iv = finder.findRequiredViewAsType(source, R.id.item_select_all_iv, "field 'item_select_all_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call after the reference has been cleared throws, so each unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.common_double_top_ll = null;
      target.bar_right_tv = null;
      target.title_tv = null;
      target.keyName_et = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.common_double_bottom_search_tv = null;
      target.select_all_ll = null;
      target.item_select_all_iv = null;

      // Clearing the target last is what lets the null check above catch a repeated unbind.
      this.target = null;
    }
  }
}
