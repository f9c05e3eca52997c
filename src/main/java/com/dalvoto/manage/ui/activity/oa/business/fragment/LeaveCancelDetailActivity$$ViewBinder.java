/*
 * Binds each view field of LeaveCancelDetailActivity to its view in the layout, and later clears
 * those fields again. bind creates an InnerUnbinder, whose constructor looks up twelve views by id
 * in one pass, and whose unbind nulls the same twelve fields. The fragment can use these fields
 * only between the two calls. The fragment's leave_form_tv field is not among the fields this
 * binder sets.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class LeaveCancelDetailActivity$$ViewBinder<T extends LeaveCancelDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // A fresh unbinder is made for each bind call, and the caller keeps it so the views can be
    // released later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LeaveCancelDetailActivity> implements Unbinder {
    /**
     * Holds the fragment until unbind runs and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each ButterKnife lookup throws if the id is missing from source or the view has a
      // different class, and the quoted text names the field in that error. The leave cancel
      // layout must therefore contain all twelve ids.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.leave_form_layout = finder.findRequiredViewAsType(source, R.id.leave_form_layout, "field 'leave_form_layout'", TextViewDetailItemGroup.class);
      target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewDetailItemGroup.class);
      target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewDetailItemGroup.class);
      target.leave_len_layout = finder.findRequiredViewAsType(source, R.id.leave_len_layout, "field 'leave_len_layout'", TextViewDetailItemGroup.class);
      target.leave_cancel_date_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_date_layout, "field 'leave_cancel_date_layout'", TextViewDetailItemGroup.class);
      target.leave_cancel_days_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_days_layout, "field 'leave_cancel_days_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails here instead of clearing fields that may belong
      // to a newer binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.leave_form_layout = null;
      target.start_time_layout = null;
      target.end_time_layout = null;
      target.leave_len_layout = null;
      target.leave_cancel_date_layout = null;
      target.leave_cancel_days_layout = null;
      target.reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Releasing the fragment reference lets it be collected, and it also arms the
      // repeated-unbind check above.
      this.target = null;
    }
  }
}
