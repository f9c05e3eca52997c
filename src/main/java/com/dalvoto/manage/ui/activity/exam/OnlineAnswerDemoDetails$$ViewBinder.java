/*
 * Binds nine views of an OnlineAnswerDemoDetails activity to its package-visible fields and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor does every lookup at once
 * through the Finder. unbind nulls the same nine fields and drops the target, so it may run only
 * once per binding.
 */
package com.dalvoto.manage.ui.activity.exam;

import com.dalvoto.managezr.R;

public class OnlineAnswerDemoDetails$$ViewBinder<T extends com.dalvoto.manage.ui.activity.exam.OnlineAnswerDemoDetails> implements butterknife.internal.ViewBinder<T> {
  /**
   * Binding is eager: all lookups happen inside the InnerUnbinder constructor before it is
   * returned.
   */
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can reach its fields. A null target marks a binding that is
   * already cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.exam.OnlineAnswerDemoDetails> implements butterknife.Unbinder {
    protected T target;

    protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from source or the view is not the given
      // type. The quoted string names the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", android.widget.LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", android.widget.TextView.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", androidx.viewpager.widget.ViewPager.class);
      target.answer_card_ll = finder.findRequiredViewAsType(source, R.id.answer_card_ll, "field 'answer_card_ll'", android.widget.LinearLayout.class);
      target.answer_card_tv = finder.findRequiredViewAsType(source, R.id.answer_card_tv, "field 'answer_card_tv'", android.widget.TextView.class);
      target.front_question_ll = finder.findRequiredViewAsType(source, R.id.front_question_ll, "field 'front_question_ll'", android.widget.LinearLayout.class);
      target.front_question_tv = finder.findRequiredViewAsType(source, R.id.front_question_tv, "field 'front_question_tv'", android.widget.TextView.class);
      target.after_question_ll = finder.findRequiredViewAsType(source, R.id.after_question_ll, "field 'after_question_ll'", android.widget.LinearLayout.class);
      target.after_question_tv = finder.findRequiredViewAsType(source, R.id.after_question_tv, "field 'after_question_tv'", android.widget.TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call lands here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.mViewPager = null;
      target.answer_card_ll = null;
      target.answer_card_tv = null;
      target.front_question_ll = null;
      target.front_question_tv = null;
      target.after_question_ll = null;
      target.after_question_tv = null;

      // Dropping the reference lets the target be collected and marks this binder as spent.
      this.target = null;
    }
  }
}
