/*
 * Binds the view fields of a QuestionnaireDetailBaseActivity to views in its inflated layout, and
 * clears them again later. bind returns an InnerUnbinder, and its constructor does every lookup at
 * once. The unbinder keeps the target until unbind sets each field to null and then drops its own
 * reference, so a second unbind call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class QuestionnaireDetailBaseActivity$$ViewBinder<T extends QuestionnaireDetailBaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionnaireDetailBaseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call throws if the id is missing or the view is not of the
      // given class. The quoted field name appears in that error message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.tv_questionnaireName = finder.findRequiredViewAsType(source, R.id.tv_questionnaireName, "field 'tv_questionnaireName'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.btn_submit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
      // This id comes from the com.yc.m3u8 R class, not the app's own R, so the layout must hold a
      // view with that library id.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
      // view_empty is looked up with no type check and stored as a plain View.
      target.view_empty = finder.findRequiredView(source, R.id.empty, "field 'view_empty'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are cleared in the same set that the constructor assigned, so the activity no
      // longer holds its views after unbind.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.tv_questionnaireName = null;
      target.recyclerView = null;
      target.btn_submit = null;
      target.scrollView = null;
      target.view_empty = null;

      this.target = null;
    }
  }
}
