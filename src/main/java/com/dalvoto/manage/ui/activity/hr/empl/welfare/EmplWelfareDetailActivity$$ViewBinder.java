/*
 * Binds the detail screen's view fields to views in its layout and clears them again. bind returns
 * an InnerUnbinder whose constructor looks up each view and stores it in the matching field of the
 * target. The unbinder keeps the target so that unbind can null the same fields later. unbind
 * works once per binding; a second call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class EmplWelfareDetailActivity$$ViewBinder<T extends EmplWelfareDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EmplWelfareDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup goes through findRequiredViewAsType, which is given the quoted field description
     * to report if the view is absent or of the wrong type. head_iv, name_tv_data and
     * perfor_checkName_tv_data use ids whose names differ from the field names.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
      target.one_tv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
      target.two_tv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
      target.three_tv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
      target.four_tv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'four_tv'", TextView.class);
      target.five_tv = finder.findRequiredViewAsType(source, R.id.five_tv, "field 'five_tv'", TextView.class);
      target.remake_tv = finder.findRequiredViewAsType(source, R.id.remake_tv, "field 'remake_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, because its last step clears this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.apply_date_tv = null;
      target.one_tv = null;
      target.two_tv = null;
      target.three_tv = null;
      target.four_tv = null;
      target.five_tv = null;
      target.remake_tv = null;

      // Dropping the reference lets the activity be released and makes the null check above catch
      // a repeated unbind.
      this.target = null;
    }
  }
}
