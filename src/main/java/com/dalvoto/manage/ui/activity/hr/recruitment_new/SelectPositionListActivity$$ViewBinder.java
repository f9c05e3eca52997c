/*
 * Binds the position-selection screen's ten views into the activity's package-visible fields by
 * resource ID, and clears them again on unbind. bind only creates an InnerUnbinder, and that
 * constructor does every lookup, so all fields are set by the time bind returns. Calling unbind
 * nulls the same fields and drops the target, so the returned Unbinder works only once.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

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
 * The type bound keeps bind limited to the selection activity, whose field names the lookups below
 * assign directly.
 */
public class SelectPositionListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind can reach the same fields later; a null target marks bindings
   * that are already cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted field name in its message if the ID is
      // missing from the layout or the view has another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.layoutAll = finder.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.item_share_select_iv = finder.findRequiredViewAsType(source, R.id.item_share_select_iv, "field 'item_share_select_iv'", ImageView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
      // These two fields map to IDs whose names differ from the field names.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, because the first one nulled target
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.layoutAll = null;
      target.bar_right_tv = null;
      target.title_tv = null;
      target.item_share_select_iv = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      this.target = null;
    }
  }
}
