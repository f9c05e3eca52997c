/*
 * Binds the views of the feedback-add screen to the activity's package-private fields, and clears
 * them again. bind returns an InnerUnbinder whose constructor does every lookup at once, so the
 * fields are set as soon as bind returns. unbind then sets each of the nine fields to null and
 * drops its own reference to the target.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class SendOrderFeedbackAddActivity$$ViewBinder<T extends SendOrderFeedbackAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target means unbind has already
   * run.
   */
  protected static class InnerUnbinder<T extends SendOrderFeedbackAddActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: the finder fails when a view id is absent from source or has
     * another type, and the quoted field name is what such a failure reports.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewItemGroup.class);
      target.plan_work_time_layout = finder.findRequiredViewAsType(source, R.id.plan_work_time_layout, "field 'plan_work_time_layout'", TextViewItemGroup.class);
      target.actual_total_hours_layout = finder.findRequiredViewAsType(source, R.id.actual_total_hours_layout, "field 'actual_total_hours_layout'", ItemGroup.class);
      target.schedule_layout = finder.findRequiredViewAsType(source, R.id.schedule_layout, "field 'schedule_layout'", ItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.content_layout, "field 'content_layout'", EditTextItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing, because the first call
      // already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.title_layout = null;
      target.plan_work_time_layout = null;
      target.actual_total_hours_layout = null;
      target.schedule_layout = null;
      target.content_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
