/*
 * Binds the activity's title-bar and detail-row views from its layout into the activity's
 * package-visible fields, and clears them again on request. bind passes each call to a new
 * InnerUnbinder. Its constructor does all the lookups and keeps the target, so that unbind can
 * null the same fields later. Each unbinder serves a single bind/unbind cycle.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class GetSignetRecordDetailActivity$$ViewBinder<T extends GetSignetRecordDetailActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder itself, so the caller must keep it to release the views later; source is
   * what the Finder searches for each view ID.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GetSignetRecordDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an ID is missing from source or the view has a different
      // class; the quoted field name labels that failure.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
      target.receive_person_tv = finder.findRequiredViewAsType(source, R.id.receive_person_tv, "field 'receive_person_tv'", TextView.class);
      target.receive_date_tv = finder.findRequiredViewAsType(source, R.id.receive_date_tv, "field 'receive_date_tv'", TextView.class);
      target.operator_empl_name_tv = finder.findRequiredViewAsType(source, R.id.operator_empl_name_tv, "field 'operator_empl_name_tv'", TextView.class);
      target.save_file_type_tv = finder.findRequiredViewAsType(source, R.id.save_file_type_tv, "field 'save_file_type_tv'", TextView.class);
      target.spurpose_tv = finder.findRequiredViewAsType(source, R.id.spurpose_tv, "field 'spurpose_tv'", TextView.class);
      target.common_detail_muit_tv = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv, "field 'common_detail_muit_tv'", TextView.class);
      target.common_detail_muit_tv_data = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv_data, "field 'common_detail_muit_tv_data'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, because the first one already set
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this point every bound field reads as null, so activity code running after unbind
      // must not touch these views.
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.bar_right_tv = null;
      target.title_tv = null;
      target.seal_tv = null;
      target.receive_person_tv = null;
      target.receive_date_tv = null;
      target.operator_empl_name_tv = null;
      target.save_file_type_tv = null;
      target.spurpose_tv = null;
      target.common_detail_muit_tv = null;
      target.common_detail_muit_tv_data = null;

      // Dropping the reference releases the activity and arms the guard above for any repeated
      // call.
      this.target = null;
    }
  }
}
