/*
 * Binds and later clears the views of the interview score detail screen. bind builds an
 * InnerUnbinder, whose constructor looks up each required view by resource id in source and stores
 * it in the matching field of target. unbind nulls those same fields and then drops its own target
 * reference. Call bind first and unbind at most once, because a second unbind throws
 * IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class InterviewOtherScoreDetail$$ViewBinder<T extends InterviewOtherScoreDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All of the binding work happens in the unbinder's constructor, so the returned object
    // already holds a fully bound target.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the only reference this binder keeps to the target; clearing it is what marks the
   * bindings as released.
   */
  protected static class InnerUnbinder<T extends InterviewOtherScoreDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing or the view has another type, the finder
      // fails, and the quoted field name identifies the culprit.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
      target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
      target.result_layout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'result_layout'", TextViewDetailItemGroup.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.you_layout = finder.findRequiredViewAsType(source, R.id.you_layout, "field 'you_layout'", TextViewContentDetailItemGroup.class);
      // The layout id is mRecyclerViewKh while the field is mRecyclerView, so renaming either side
      // must keep this pairing.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of
      // silently nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.name_layout = null;
      target.dept_layout = null;
      target.position_layout = null;
      target.sex_layout = null;
      target.tscore_layout = null;
      target.result_layout = null;
      target.user_layout = null;
      target.time_layout = null;
      target.you_layout = null;
      target.mRecyclerView = null;

      // Cleared last, after every view field, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
