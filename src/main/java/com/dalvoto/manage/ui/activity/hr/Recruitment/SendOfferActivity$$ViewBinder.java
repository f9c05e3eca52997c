/*
 * Connects SendOfferActivity's view fields to the views in its layout, and later clears them. bind
 * creates an InnerUnbinder whose constructor looks up each required view by resource id and
 * assigns it directly to the matching activity field. The returned Unbinder's unbind sets those
 * same fields back to null. Binding must happen before the activity touches any of these fields,
 * and unbind may run only once.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SendOfferActivity$$ViewBinder<T extends SendOfferActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so the returned object already holds a fully bound
    // target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SendOfferActivity> implements Unbinder {
    /**
     * Stays non-null while bound; unbind sets it to null to mark the bindings as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if source has no view with that id or the view is not of the given
      // class. The quoted field name is used only in that error message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.full_name_tv = finder.findRequiredViewAsType(source, R.id.full_name_tv, "field 'full_name_tv'", TextView.class);
      target.full_dept_tv = finder.findRequiredViewAsType(source, R.id.full_dept_tv, "field 'full_dept_tv'", TextView.class);
      target.position_tv = finder.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
      target.entry_time_tv = finder.findRequiredViewAsType(source, R.id.entry_time_tv, "field 'entry_time_tv'", TextView.class);
      target.company_address_et = finder.findRequiredViewAsType(source, R.id.company_address_et, "field 'company_address_et'", EditText.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      target.phone_et = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
      target.send_people_tv = finder.findRequiredViewAsType(source, R.id.send_people_tv, "field 'send_people_tv'", TextView.class);
      // The field name and the layout id differ here: submit_btn is bound to the view whose id is
      // work_feedback_submit_btn, which is the same id the activity's click switch checks for
      // submit.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated call fails here because the first call ended by clearing target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.full_name_tv = null;
      target.full_dept_tv = null;
      target.position_tv = null;
      target.entry_time_tv = null;
      target.company_address_et = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.phone_et = null;
      target.send_people_tv = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
