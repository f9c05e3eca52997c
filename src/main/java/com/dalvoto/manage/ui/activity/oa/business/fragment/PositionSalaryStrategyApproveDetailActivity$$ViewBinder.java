/*
 * Generated Butterknife binder for PositionSalaryStrategyApproveDetailActivity. bind passes the
 * target, finder and source to InnerUnbinder, whose constructor looks up ten views in source by id
 * and stores each one in the matching target field. The returned Unbinder keeps the target so that
 * unbind can later null those same fields. unbind may run only once per bind, because a second
 * call finds the target cleared and throws.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the fragment type, so the field assignments compile for that class and its
 * subclasses.
 */
public class PositionSalaryStrategyApproveDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.PositionSalaryStrategyApproveDetailActivity> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.PositionSalaryStrategyApproveDetailActivity> implements butterknife.Unbinder {

    protected T target;

    /**
     * findRequiredViewAsType fails when an id is absent from source or the view is not of the
     * given class, and the quoted field name is what that failure reports.
     */
    protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.strategyName_layout = finder.findRequiredViewAsType(source, R.id.strategyName_layout, "field 'strategyName_layout'", TextViewDetailItemGroup.class);
      // This view is bound as a plain LinearLayout because the fragment later clears it and
      // appends one inflated row per position.
      target.positionInfo_layout = finder.findRequiredViewAsType(source, R.id.positionInfo_layout, "field 'positionInfo_layout'", LinearLayout.class);
      target.currentSalarySum_layout = finder.findRequiredViewAsType(source, R.id.currentSalarySum_layout, "field 'currentSalarySum_layout'", TextViewDetailItemGroup.class);
      target.newSalarySum_layout = finder.findRequiredViewAsType(source, R.id.newSalarySum_layout, "field 'newSalarySum_layout'", TextViewDetailItemGroup.class);
      target.increaseQuotaSum_layout = finder.findRequiredViewAsType(source, R.id.increaseQuotaSum_layout, "field 'increaseQuotaSum_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.strategyName_layout = null;
      target.positionInfo_layout = null;
      target.currentSalarySum_layout = null;
      target.newSalarySum_layout = null;
      target.increaseQuotaSum_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing the target arms the guard above and drops this object's reference to the
      // fragment.
      this.target = null;
    }
  }
}
