/*
 * Binds seven view fields of EvaluationStageFeedbackDetail from a layout source and clears them
 * again. bind hands the work to an InnerUnbinder, whose constructor looks up each view by id
 * through the Finder and casts it to the field's type. unbind nulls those same fields and then its
 * own target reference, so each binding can be cleared exactly once.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EvaluationStageFeedbackDetail$$ViewBinder<T extends EvaluationStageFeedbackDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EvaluationStageFeedbackDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout that lacks one of these ids fails at bind time
      // instead of leaving a field null; the quoted field name only labels that failure.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.stage_layout = finder.findRequiredViewAsType(source, R.id.stage_layout, "field 'stage_layout'", TextViewDetailItemGroup.class);
      target.rate_layout = finder.findRequiredViewAsType(source, R.id.rate_layout, "field 'rate_layout'", TextViewDetailItemGroup.class);
      target.status_layout = finder.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the stored target is null, so a second call throws here rather than
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.stage_layout = null;
      target.rate_layout = null;
      target.status_layout = null;

      // Dropping the reference arms the guard above and stops the unbinder from holding the
      // activity.
      this.target = null;
    }
  }
}
