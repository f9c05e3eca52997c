/*
 * Binds each view field of JobPromotionDetailActivity to its view in the layout, and later clears
 * those fields again. bind hands the work to a new InnerUnbinder. Its constructor looks up all ten
 * views by id in one pass, and its unbind sets the same ten fields back to null. The fields can
 * therefore be used only between the bind call and the unbind call.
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

public class JobPromotionDetailActivity$$ViewBinder<T extends JobPromotionDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // A fresh unbinder is made for each bind call, and the caller keeps it so the views can be
    // released later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JobPromotionDetailActivity> implements Unbinder {
    /**
     * Holds the fragment until unbind runs and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each ButterKnife lookup throws if the id is missing from source or the view is not of the
      // given class, and the quoted text names the field in that error. The layout must therefore
      // contain all ten ids.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.promotionPeopleName_layout = finder.findRequiredViewAsType(source, R.id.promotionPeopleName_layout, "field 'promotionPeopleName_layout'", TextViewDetailItemGroup.class);
      target.atPresentPosition_layout = finder.findRequiredViewAsType(source, R.id.atPresentPosition_layout, "field 'atPresentPosition_layout'", TextViewDetailItemGroup.class);
      target.jobPromotionName_layout = finder.findRequiredViewAsType(source, R.id.jobPromotionName_layout, "field 'jobPromotionName_layout'", TextViewDetailItemGroup.class);
      target.officeAssessmentTime_layout = finder.findRequiredViewAsType(source, R.id.officeAssessmentTime_layout, "field 'officeAssessmentTime_layout'", TextViewDetailItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails here instead of clearing fields that may
      // already belong to a new binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.promotionPeopleName_layout = null;
      target.atPresentPosition_layout = null;
      target.jobPromotionName_layout = null;
      target.officeAssessmentTime_layout = null;
      target.reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Releasing the fragment reference lets it be collected, and it also arms the
      // repeated-unbind check above.
      this.target = null;
    }
  }
}
