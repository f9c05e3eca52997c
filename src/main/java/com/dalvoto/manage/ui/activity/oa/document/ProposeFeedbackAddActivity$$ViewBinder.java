/*
 * Binds the feedback-add screen's views into the fields of ProposeFeedbackAddActivity and later
 * clears them. bind creates an InnerUnbinder. Its constructor looks up each view by resource id
 * through the Finder and casts it to the field's widget type. The returned Unbinder's unbind sets
 * those same fields to null. Each bind can be undone only once, because a second unbind finds no
 * target and throws.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class ProposeFeedbackAddActivity$$ViewBinder<T extends ProposeFeedbackAddActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProposeFeedbackAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

      target.deal_with_content_tv = finder.findRequiredViewAsType(source, R.id.deal_with_content_tv, "field 'deal_with_content_tv'", TextView.class);

      target.process_state_ll = finder.findRequiredViewAsType(source, R.id.process_state_ll, "field 'process_state_ll'", LinearLayout.class);
      target.process_state_tv = finder.findRequiredViewAsType(source, R.id.process_state_tv, "field 'process_state_tv'", TextView.class);

      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);

      // The field is named submit_btn but is found under the id work_feedback_submit_btn, so the
      // layout must carry that id. The quoted text only names the field in the lookup's
      // description.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;

      target.deal_with_content_tv = null;

      target.process_state_ll = null;
      target.process_state_tv = null;

      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;

      target.submit_btn = null;

      // Dropping the target reference is what marks the bindings as cleared, which makes a repeat
      // unbind throw the exception above.
      this.target = null;
    }
  }
}
