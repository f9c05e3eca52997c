/*
 * Binds the four views UpdateAppOpinionActivity uses through Butter Knife. bind creates an
 * InnerUnbinder, whose constructor looks up each view by id in source and stores it in the
 * matching target field. A lookup fails if the view is missing or has the wrong type. unbind sets
 * those fields back to null and works only once: a second call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.managezr.R;

public class UpdateAppOpinionActivity$$ViewBinder<T extends UpdateAppOpinionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateAppOpinionActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string names the field in the error raised when the view cannot be found.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.appOpinion_layout = finder.findRequiredViewAsType(source, R.id.appOpinion_layout, "field 'appOpinion_layout'", EditTextItemGroup.class);
      // The submit_btn field is filled from the work_feedback_submit_btn id, whose name differs
      // from the field name.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.appOpinion_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
