/*
 * Connects the views of a GradeAddEdit screen to its fields and clears them again. bind hands
 * everything to InnerUnbinder, whose constructor finds five views in source by resource id and
 * expected type and stores them on the target. unbind nulls the same five fields and drops the
 * target, so the unbinder works only once.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class GradeAddEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.zhongr.edit.GradeAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.zhongr.edit.GradeAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing or the view has another type; the quoted text names
      // the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // Field and id names differ here and for submit_btn: mRecyclerView uses taskChild and
      // submit_btn uses work_feedback_submit_btn.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind reaches this throw, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.mRecyclerView = null;
      target.score_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
