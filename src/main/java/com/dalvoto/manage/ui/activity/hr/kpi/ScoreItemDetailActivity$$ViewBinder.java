/*
 * Binds the views of ScoreItemDetailActivity with Butter Knife. The InnerUnbinder constructor
 * looks up each required view by its ID in the given source and assigns it to the matching field
 * of the activity. unbind() clears the same fields and releases the activity. It may run only once
 * per bind.
 */
package com.dalvoto.manage.ui.activity.hr.kpi;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ScoreItemDetailActivity$$ViewBinder<T extends ScoreItemDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All view lookups happen inside the InnerUnbinder constructor. The returned Unbinder is the
    // only handle that can later clear them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScoreItemDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
      // given class. The quoted field name is used in that error message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.score_name_layout = finder.findRequiredViewAsType(source, R.id.score_name_layout, "field 'score_name_layout'", TextViewDetailItemGroup.class);
      target.score_type_layout = finder.findRequiredViewAsType(source, R.id.score_type_layout, "field 'score_type_layout'", TextViewDetailItemGroup.class);
      target.score_state_layout = finder.findRequiredViewAsType(source, R.id.score_state_layout, "field 'score_state_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.yaoqiu_layout = finder.findRequiredViewAsType(source, R.id.yaoqiu_layout, "field 'yaoqiu_layout'", TextViewContentDetailItemGroup.class);
      target.biaozhun_layout = finder.findRequiredViewAsType(source, R.id.biaozhun_layout, "field 'biaozhun_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is nulled, so the activity keeps no view
      // references after unbinding.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.score_name_layout = null;
      target.score_type_layout = null;
      target.score_state_layout = null;
      target.remark_layout = null;
      target.yaoqiu_layout = null;
      target.biaozhun_layout = null;

      // Dropping the target makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
