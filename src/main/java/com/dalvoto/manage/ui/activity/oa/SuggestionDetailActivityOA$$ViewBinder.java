/*
 * Binds and clears the three ButterKnife views of SuggestionDetailActivityOA. bind hands back an
 * Unbinder whose constructor looks up each view by resource ID on the given source and assigns it
 * to the target's package-visible fields. Its unbind method nulls those fields again.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.managezr.R;

public class SuggestionDetailActivityOA$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.SuggestionDetailActivityOA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.SuggestionDetailActivityOA> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the view is absent or of another type, and the quoted
      // string names the field in that failure message.
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.submit_target_l1 = finder.findRequiredViewAsType(source, R.id.submit_target_l1, "field 'submit_target_l1'", LinearLayout.class);
      target.submit_target_layout = finder.findRequiredViewAsType(source, R.id.submit_target_layout, "field 'submit_target_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.button_menu = null;
      target.submit_target_l1 = null;
      target.submit_target_layout = null;

      this.target = null;
    }
  }
}
