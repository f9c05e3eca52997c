/*
 * Looks up each detail widget of a MemorandumApplyDetailActivity by resource id, stores it in the
 * matching field of the target, and clears those fields again on unbind. bind creates an
 * InnerUnbinder whose constructor does every lookup at once. The caller keeps the returned
 * Unbinder and may call unbind only once, because a second call finds the target already null and
 * throws.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

public class MemorandumApplyDetailActivity$$ViewBinder<T extends MemorandumApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The finder decides how views are searched, and source is the root handed to bind, so every
    // lookup below resolves inside that view tree.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MemorandumApplyDetailActivity> implements Unbinder {
    /**
     * Kept only so unbind can reach the same fields; it becomes null after unbind, which marks the
     * bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call passes the id, a description used in the failure message, and the expected
      // class, so a missing view or a mismatched type fails here; the layout and the field types
      // must agree.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.code_layout = finder.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", TextViewDetailItemGroup.class);
      target.to_layout = finder.findRequiredViewAsType(source, R.id.to_layout, "field 'to_layout'", TextViewDetailItemGroup.class);
      target.cc_layout = finder.findRequiredViewAsType(source, R.id.cc_layout, "field 'cc_layout'", TextViewDetailItemGroup.class);
      target.form_layout = finder.findRequiredViewAsType(source, R.id.form_layout, "field 'form_layout'", TextViewLeftRightDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.out_line_layout = finder.findRequiredViewAsType(source, R.id.out_line_layout, "field 'out_line_layout'", TextViewContentDetailItemGroup.class);
      target.background_layout = finder.findRequiredViewAsType(source, R.id.background_layout, "field 'background_layout'", TextViewContentDetailItemGroup.class);
      target.propose_layout = finder.findRequiredViewAsType(source, R.id.propose_layout, "field 'propose_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls this.target, so any repeat call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the target's references into the view tree, so those views
      // are no longer reachable through the target.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.code_layout = null;
      target.to_layout = null;
      target.cc_layout = null;
      target.form_layout = null;
      target.title_layout = null;
      target.out_line_layout = null;
      target.background_layout = null;
      target.propose_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
