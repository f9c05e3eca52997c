/*
 * Binds the shift-swap detail fragment's 21 views into its package-private fields and clears them
 * again. bind creates an InnerUnbinder, and its constructor does every lookup through the Finder
 * against the given source, so all fields are set before bind returns. unbind then nulls the same
 * fields and drops the target reference. The order is bind first, then unbind exactly once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * ButterKnife finds this class by its name next to the fragment. The fragment's initView call to
 * ButterKnife.bind(this, getRootView()) ends up in bind here.
 */
public class EmplShiftApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.EmplShiftApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.EmplShiftApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each lookup is required: if the id is missing from source or the view has the wrong type,
     * ButterKnife throws an IllegalStateException that names the field given in the quoted
     * description.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      // Field names need not match the ids. head_iv, name_tv_data and perfor_checkName_tv_data
      // come from the shared item_perinfo_one_* header views.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.serialNum_tv = finder.findRequiredViewAsType(source, R.id.serialNum_tv, "field 'serialNum_tv'", TextView.class);
      target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
      target.shift_person_tv = finder.findRequiredViewAsType(source, R.id.shift_person_tv, "field 'shift_person_tv'", TextView.class);
      target.shift_date_tv = finder.findRequiredViewAsType(source, R.id.shift_date_tv, "field 'shift_date_tv'", TextView.class);
      target.shift_before_name_tv = finder.findRequiredViewAsType(source, R.id.shift_before_name_tv, "field 'shift_before_name_tv'", TextView.class);
      target.shift_before_time_tv = finder.findRequiredViewAsType(source, R.id.shift_before_time_tv, "field 'shift_before_time_tv'", TextView.class);
      target.shift_after_name_tv = finder.findRequiredViewAsType(source, R.id.shift_after_name_tv, "field 'shift_after_name_tv'", TextView.class);
      target.shift_after_time_tv = finder.findRequiredViewAsType(source, R.id.shift_after_time_tv, "field 'shift_after_time_tv'", TextView.class);
      target.shifted_person_tv = finder.findRequiredViewAsType(source, R.id.shifted_person_tv, "field 'shifted_person_tv'", TextView.class);
      target.shifted_date_tv = finder.findRequiredViewAsType(source, R.id.shifted_date_tv, "field 'shifted_date_tv'", TextView.class);
      target.shifted_before_name_tv = finder.findRequiredViewAsType(source, R.id.shifted_before_name_tv, "field 'shifted_before_name_tv'", TextView.class);
      target.shifted_before_time_tv = finder.findRequiredViewAsType(source, R.id.shifted_before_time_tv, "field 'shifted_before_time_tv'", TextView.class);
      target.shifted_after_name_tv = finder.findRequiredViewAsType(source, R.id.shifted_after_name_tv, "field 'shifted_after_name_tv'", TextView.class);
      target.shifted_after_time_tv = finder.findRequiredViewAsType(source, R.id.shifted_after_time_tv, "field 'shifted_after_time_tv'", TextView.class);
      target.common_detail_muit_tv = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv, "field 'common_detail_muit_tv'", TextView.class);
      target.common_detail_muit_tv_data = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv_data, "field 'common_detail_muit_tv_data'", TextView.class);
    }

    @Override
    public void unbind() {
      // A second unbind fails fast instead of quietly working on a target that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the fragment drop its references to the view hierarchy. Any
      // field bound in the constructor must also be cleared in this list.
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.serialNum_tv = null;
      target.apply_date_tv = null;
      target.shift_person_tv = null;
      target.shift_date_tv = null;
      target.shift_before_name_tv = null;
      target.shift_before_time_tv = null;
      target.shift_after_name_tv = null;
      target.shift_after_time_tv = null;
      target.shifted_person_tv = null;
      target.shifted_date_tv = null;
      target.shifted_before_name_tv = null;
      target.shifted_before_time_tv = null;
      target.shifted_after_name_tv = null;
      target.shifted_after_time_tv = null;
      target.common_detail_muit_tv = null;
      target.common_detail_muit_tv_data = null;

      // Clearing the target last is what makes the guard above reject any later call.
      this.target = null;
    }
  }
}
