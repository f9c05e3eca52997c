/*
 * Binds ten view fields of an OfficeSupReceiveApplyDetailActivity target by looking up each layout
 * id in the source and casting the view to the field's type. Every lookup happens in the
 * InnerUnbinder constructor, so all fields are set once bind returns. The returned unbinder keeps
 * the target and nulls the same fields when unbind is called. It can be used once only.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupReceiveApplyDetailActivity$$ViewBinder<T extends OfficeSupReceiveApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder does all the binding work in its constructor, so this method only hands over
    // its arguments.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OfficeSupReceiveApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.detail_one_left_tv = finder.findRequiredViewAsType(source, R.id.detail_one_left_tv, "field 'detail_one_left_tv'", TextView.class);
      target.detail_two_left_tv = finder.findRequiredViewAsType(source, R.id.detail_two_left_tv, "field 'detail_two_left_tv'", TextView.class);
      target.receive_time_tv = finder.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'receive_time_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here because the reference was cleared at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.detail_one_left_tv = null;
      target.detail_two_left_tv = null;
      target.receive_time_tv = null;
      target.use_remark_tv = null;
      target.mRecyclerView = null;

      // Dropping the target reference makes this unbinder single-use and releases the fragment.
      this.target = null;
    }
  }
}
