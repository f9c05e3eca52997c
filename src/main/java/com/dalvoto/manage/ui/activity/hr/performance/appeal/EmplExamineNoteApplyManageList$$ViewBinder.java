/*
 * Binds the list screen's filter-bar views to the activity's package-private fields, and clears
 * them again later. bind hands the work to InnerUnbinder, whose constructor looks up each view by
 * id in the given source and assigns it to the matching field on the target. The returned Unbinder
 * later sets those same fields back to null. The unbinder keeps the target until unbind runs, so
 * unbind can succeed only once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class EmplExamineNoteApplyManageList$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.appeal.EmplExamineNoteApplyManageList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a new unbinder, so every bind keeps its own reference to the target it must
    // clear.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.appeal.EmplExamineNoteApplyManageList> implements Unbinder {
    /**
     * Kept only so unbind can reach the fields. It is set to null once the bindings are cleared,
     * which also serves as the already-unbound flag.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife's Finder throws if the id is absent from source, and
      // the quoted field name is used in that error message. The Class argument casts the found
      // view to the field's type.
      target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
      target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
      target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
      target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
      target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
      target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
      // This field is a plain View, so it is found without a type cast.
      target.common_double_top_view = finder.findRequiredView(source, R.id.common_double_top_view, "field 'common_double_top_view'");
      target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.common_double_top_left_ll = null;
      target.common_double_top_center_ll = null;
      target.common_double_top_right_ll = null;
      target.common_double_top_left_tv = null;
      target.common_double_top_center_tv = null;
      target.common_double_top_right_tv = null;
      target.common_double_top_view = null;
      target.common_double_bottom_key_et = null;
      target.common_double_bottom_search_tv = null;

      // Dropping the target marks this unbinder as spent, so the check above rejects any later
      // call.
      this.target = null;
    }
  }
}
