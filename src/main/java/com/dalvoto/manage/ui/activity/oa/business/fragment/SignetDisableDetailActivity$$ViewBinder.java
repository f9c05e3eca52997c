/*
 * Wires the disable detail fragment's view fields to the views in its layout, and clears them
 * again afterwards. bind hands off to InnerUnbinder. Its constructor finds each view by resource
 * id in the source and assigns it to the matching field of the target. unbind sets those same
 * fields back to null and drops the target, so it can run only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SignetDisableDetailActivity$$ViewBinder<T extends SignetDisableDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SignetDisableDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: a missing id or a view of another type makes
     * findRequiredViewAsType fail, and the quoted field name is the label it reports. The three
     * item_perinfo_one ids feed fields with other names: head_iv, name_tv_data and
     * perfor_checkName_tv_data.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
      target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
      target.person_tv = finder.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
      target.deactivate_start_time_tv = finder.findRequiredViewAsType(source, R.id.deactivate_start_time_tv, "field 'deactivate_start_time_tv'", TextView.class);
      target.deactivate_end_time_tv = finder.findRequiredViewAsType(source, R.id.deactivate_end_time_tv, "field 'deactivate_end_time_tv'", TextView.class);
      target.deactivate_reason_tv = finder.findRequiredViewAsType(source, R.id.deactivate_reason_tv, "field 'deactivate_reason_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends up here, because the first call nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.apply_date_tv = null;
      target.seal_tv = null;
      target.person_tv = null;
      target.deactivate_start_time_tv = null;
      target.deactivate_end_time_tv = null;
      target.deactivate_reason_tv = null;
      target.use_remark_tv = null;

      // Dropping the reference lets the fragment be collected and arms the guard above.
      this.target = null;
    }
  }
}
