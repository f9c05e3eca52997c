/*
 * Binds the eleven views of the feedback-detail screen to SendOrderFeedbackDetailActivity's
 * package-private fields, and clears them again. bind returns an InnerUnbinder whose constructor
 * performs every lookup, so the fields are usable as soon as bind returns. unbind nulls each field
 * and then drops its own reference to the target, after which a second call is refused.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class SendOrderFeedbackDetailActivity$$ViewBinder<T extends SendOrderFeedbackDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
   */
  protected static class InnerUnbinder<T extends SendOrderFeedbackDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each view is required: a missing id or a wrong type in source makes the finder fail, naming
     * the quoted field. The content row is looked up as TextViewContentDetailItemGroup, the header
     * as ImageViewDetailItemGroup and the other rows as TextViewDetailItemGroup, so the activity's
     * field types must match these classes.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.feedback_time_layout = finder.findRequiredViewAsType(source, R.id.feedback_time_layout, "field 'feedback_time_layout'", TextViewDetailItemGroup.class);
      target.plan_work_time_layout = finder.findRequiredViewAsType(source, R.id.plan_work_time_layout, "field 'plan_work_time_layout'", TextViewDetailItemGroup.class);
      target.actual_total_hours_layout = finder.findRequiredViewAsType(source, R.id.actual_total_hours_layout, "field 'actual_total_hours_layout'", TextViewDetailItemGroup.class);
      target.schedule_layout = finder.findRequiredViewAsType(source, R.id.schedule_layout, "field 'schedule_layout'", TextViewDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, rather than nulling fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.head_view_layout = null;
      target.title_layout = null;
      target.feedback_time_layout = null;
      target.plan_work_time_layout = null;
      target.actual_total_hours_layout = null;
      target.schedule_layout = null;
      target.content_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      this.target = null;
    }
  }
}
