/*
 * Connects OverTimeDetailActivity's view fields to the views of its layout, and can later clear
 * them again. bind passes the finder, target and source to a new InnerUnbinder. Its constructor
 * looks up each view by id and stores it in the matching field. The returned Unbinder's unbind
 * sets those same fields back to null. Binding must happen before the activity touches any of
 * these fields, and unbind works only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Each call builds a fresh InnerUnbinder, so binding again repeats every lookup and overwrites
 * every field.
 */
public class OverTimeDetailActivity$$ViewBinder<T extends OverTimeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target from binding until unbinding; a non-null target means the fields are
   * currently bound.
   */
  protected static class InnerUnbinder<T extends OverTimeDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent from source or the view is not of the
      // given class, so the layout must hold all nineteen views with these types; the quoted text
      // names the field in that error.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.post_layout = finder.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      // This id is taken from the com.yc.m3u8 R class instead of the app's own R, so whichever
      // view carries that id in the layout is what lands in content.
      target.content = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.content, "field 'content'", TextView.class);
      target.week_one_layout = finder.findRequiredViewAsType(source, R.id.week_one_layout, "field 'week_one_layout'", TextViewDetailItemGroup.class);
      target.week_two_layout = finder.findRequiredViewAsType(source, R.id.week_two_layout, "field 'week_two_layout'", TextViewDetailItemGroup.class);
      target.week_three_layout = finder.findRequiredViewAsType(source, R.id.week_three_layout, "field 'week_three_layout'", TextViewDetailItemGroup.class);
      target.week_fore_layout = finder.findRequiredViewAsType(source, R.id.week_fore_layout, "field 'week_fore_layout'", TextViewDetailItemGroup.class);
      target.week_five_layout = finder.findRequiredViewAsType(source, R.id.week_five_layout, "field 'week_five_layout'", TextViewDetailItemGroup.class);
      target.week_six_layout = finder.findRequiredViewAsType(source, R.id.week_six_layout, "field 'week_six_layout'", TextViewDetailItemGroup.class);
      target.week_seven_layout = finder.findRequiredViewAsType(source, R.id.week_seven_layout, "field 'week_seven_layout'", TextViewDetailItemGroup.class);
      target.week_eight_layout = finder.findRequiredViewAsType(source, R.id.week_eight_layout, "field 'week_eight_layout'", TextViewDetailItemGroup.class);
      target.week_nine_layout = finder.findRequiredViewAsType(source, R.id.week_nine_layout, "field 'week_nine_layout'", TextViewDetailItemGroup.class);
      target.week_ten_layout = finder.findRequiredViewAsType(source, R.id.week_ten_layout, "field 'week_ten_layout'", TextViewDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same binding reaches this throw, because the first one cleared the
      // target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field is nulled so the activity no longer holds references to its views once
      // unbound.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.post_layout = null;
      target.time_layout = null;
      target.dept_layout = null;
      target.number_layout = null;
      target.content = null;
      target.week_one_layout = null;
      target.week_two_layout = null;
      target.week_three_layout = null;
      target.week_fore_layout = null;
      target.week_five_layout = null;
      target.week_six_layout = null;
      target.week_seven_layout = null;
      target.week_eight_layout = null;
      target.week_nine_layout = null;
      target.week_ten_layout = null;

      // Clearing the target is what the null check above relies on to detect a repeated unbind.
      this.target = null;
    }
  }
}
