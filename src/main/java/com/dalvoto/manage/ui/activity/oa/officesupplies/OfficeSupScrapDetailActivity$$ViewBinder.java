/*
 * Binds the activity's view fields to views found in a source and later clears them. bind creates
 * an InnerUnbinder, whose constructor looks up each view by resource ID through the Finder and
 * stores it in the matching field of the target. unbind sets those same fields to null and drops
 * its reference to the target. Calls must come in that order, and a second unbind throws
 * IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupScrapDetailActivity$$ViewBinder<T extends OfficeSupScrapDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run right away in the constructor, so a missing view fails during binding rather
    // than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OfficeSupScrapDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: ButterKnife raises an error naming the quoted field if
      // the ID is absent or the view is of another class.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // The header fields are bound to shared item IDs, so field names and resource names differ
      // from here on.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.scrap_time_tv = finder.findRequiredViewAsType(source, R.id.scrap_time_tv, "field 'scrap_time_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The stored target also serves as the bound flag, and null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.scrap_time_tv = null;
      target.use_remark_tv = null;
      target.mRecyclerView = null;

      // Clearing the target last makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
