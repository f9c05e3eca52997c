/*
 * Butter Knife binder for the answer-inquiry screen. It finds six views in a source, stores them
 * in the activity's package-private fields, and sets those fields back to null on unbind.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class QuestionnaireAnswerInquireActivity$$ViewBinder<T extends QuestionnaireAnswerInquireActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the binding happens in the InnerUnbinder constructor, so the returned Unbinder is the
    // only handle for clearing the fields later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionnaireAnswerInquireActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target reference is kept so unbind can reach the same fields; a null target marks the
      // bindings as cleared.
      this.target = target;

      // Each lookup throws if the ID is missing from the source or the view has another type; the
      // quoted text names the field in that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.feedback_title = finder.findRequiredViewAsType(source, R.id.feedback_title, "field 'feedback_title'", TextView.class);
      target.feedback_personnel = finder.findRequiredViewAsType(source, R.id.feedback_personnel, "field 'feedback_personnel'", TextView.class);
      // The layout ID recyclerView_list is bound to the field mRecyclerView, so the names differ.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerView'", RecyclerView.class);
      target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.feedback_title = null;
      target.feedback_personnel = null;
      target.mRecyclerView = null;
      target.nodata_lay = null;

      this.target = null;
    }
  }
}
