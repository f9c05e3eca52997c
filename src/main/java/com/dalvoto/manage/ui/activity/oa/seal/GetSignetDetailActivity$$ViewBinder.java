/*
 * Connects the views of the signet detail screen to the activity's fields, and later clears those
 * fields again. bind creates an InnerUnbinder. Its constructor looks up each view id in source
 * through the Finder and stores the view, cast to the expected widget type, in the matching field
 * of the target. unbind nulls the same fields and drops the target reference, so it works once per
 * bind. The field list here must match the @BindView fields of GetSignetDetailActivity, because
 * both sides name the same fields directly.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Each call builds a fresh InnerUnbinder, so every bind has its own unbind.
 */
public class GetSignetDetailActivity$$ViewBinder<T extends GetSignetDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder,source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends GetSignetDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder,Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing from source or the view is not of the
      // given class. The quoted field description is used in that failure message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // The layout ids for this row differ from the field names, so head_iv, name_tv_data and
      // perfor_checkName_tv_data map to the item_perinfo_one_* ids.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.item_perinfo_one_bottom_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv_data, "field 'item_perinfo_one_bottom_tv_data'", TextView.class);
      target.one_tv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
      target.two_tv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
      target.three_tv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
      target.four_tv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'four_tv'", TextView.class);
      target.five_tv = finder.findRequiredViewAsType(source, R.id.five_tv, "field 'five_tv'", TextView.class);
      target.six_tv = finder.findRequiredViewAsType(source, R.id.six_tv, "field 'six_tv'", TextView.class);
      target.seven_tv = finder.findRequiredViewAsType(source, R.id.seven_tv, "field 'seven_tv'", TextView.class);
      target.eight_tv = finder.findRequiredViewAsType(source, R.id.eight_tv, "field 'eight_tv'", TextView.class);
      target.nine_tv = finder.findRequiredViewAsType(source, R.id.nine_tv, "field 'nine_tv'", TextView.class);
      target.common_detail_muit_tv = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv, "field 'common_detail_muit_tv'", TextView.class);
      target.common_detail_muit_tv_data = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv_data, "field 'common_detail_muit_tv_data'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, throws here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.item_perinfo_one_bottom_tv_data = null;
      target.one_tv = null;
      target.two_tv = null;
      target.three_tv = null;
      target.four_tv = null;
      target.five_tv = null;
      target.six_tv = null;
      target.seven_tv = null;
      target.eight_tv = null;
      target.nine_tv = null;
      target.common_detail_muit_tv = null;
      target.common_detail_muit_tv_data = null;

      // Dropping the reference lets the activity be collected and makes any later unbind call fail
      // the check above.
      this.target = null;
    }
  }
}
