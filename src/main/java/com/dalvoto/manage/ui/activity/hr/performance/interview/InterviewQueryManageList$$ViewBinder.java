/*
 * Binds the eight header and search views of the InterviewQueryManageList layout into that
 * activity's package-visible fields, and clears them again. bind hands the work to an
 * InnerUnbinder. Its constructor looks up each view by resource id through the Finder, requiring
 * it to exist with the given type. unbind nulls the same fields and drops the target, so the order
 * must be one bind, then at most one unbind.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class InterviewQueryManageList$$ViewBinder<T extends InterviewQueryManageList> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder keeps the target until unbind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InterviewQueryManageList> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string argument names the field, for the Finder's message when the view is missing or
      // has the wrong type.
      target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
      target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
      target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
      target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
      target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
      target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.common_double_top_left_ll = null;
      target.common_double_top_center_ll = null;
      target.common_double_top_right_ll = null;
      target.common_double_top_left_tv = null;
      target.common_double_top_center_tv = null;
      target.common_double_top_right_tv = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;

      // Dropping the reference stops the unbinder from holding the activity after its views are
      // released.
      this.target = null;
    }
  }
}
