/*
 * Binds the detail activity's view fields to views found by resource id, and later clears them.
 * bind hands all work to an InnerUnbinder, whose constructor looks up all eight views at once and
 * writes them into the target's fields. unbind nulls those same fields and drops its target
 * reference, so calling it a second time throws. The activity's initView reaches this class
 * through ButterKnife.bind and uses the fields right after.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class TalentInventoryResultsDetailActivity$$ViewBinder<T extends TalentInventoryResultsDetailActivity> implements ViewBinder<T> {
  /**
   * The returned unbinder is the only handle for releasing the views later; all lookups have
   * already happened by the time it is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TalentInventoryResultsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup runs in the constructor, so any missing view makes binding fail as a whole
     * instead of leaving some fields set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails instead of returning null when the id is absent or the view
      // has another type; the quoted string names the field in that failure.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewDetailItemGroup.class);
      target.scoreLevelName_layout = finder.findRequiredViewAsType(source, R.id.scoreLevelName_layout, "field 'scoreLevelName_layout'", TextViewDetailItemGroup.class);
      target.mContainer_layout = finder.findRequiredViewAsType(source, R.id.mContainer_layout, "field 'mContainer_layout'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target reference doubles as the bound flag: null means unbind already ran, so a
      // repeated call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.score_layout = null;
      target.scoreLevelName_layout = null;
      target.mContainer_layout = null;

      // Dropping the reference stops this unbinder from holding the activity and makes any later
      // unbind throw.
      this.target = null;
    }
  }
}
