/*
 * Butter Knife view binder for the interview-record add/edit form. The InnerUnbinder constructor
 * looks up twelve views by ID in source and writes them into the activity's package-private
 * fields, and unbind nulls the same twelve fields. Field names and types must match the
 * declarations in InterviewRecordAddActivity. The activity must be bound before it touches any of
 * these fields, because its initView fills the form right after binding.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class InterviewRecordAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.activity.InterviewRecordAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens entirely in the constructor, and the returned unbinder is the only way to
    // clear the fields again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.activity.InterviewRecordAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the ID is missing from the layout or the view has a different class,
      // naming the field in the message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      // The employee and time rows bind as TextViewItemGroup, the type the activity attaches its
      // item-click listener to.
      target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", TextViewItemGroup.class);
      target.interviewTime_layout = finder.findRequiredViewAsType(source, R.id.interviewTime_layout, "field 'interviewTime_layout'", TextViewItemGroup.class);
      // The score and cycle rows bind as plain ItemGroup, and submitData reads their text
      // directly.
      target.performScore_layout = finder.findRequiredViewAsType(source, R.id.performScore_layout, "field 'performScore_layout'", ItemGroup.class);
      target.performCycle_layout = finder.findRequiredViewAsType(source, R.id.performCycle_layout, "field 'performCycle_layout'", ItemGroup.class);
      target.gainScore_layout = finder.findRequiredViewAsType(source, R.id.gainScore_layout, "field 'gainScore_layout'", ItemGroup.class);
      // The free-text content and action-plan fields bind as EditTextItemGroup, and their text is
      // read back on submit.
      target.interviewContent_layout = finder.findRequiredViewAsType(source, R.id.interviewContent_layout, "field 'interviewContent_layout'", EditTextItemGroup.class);
      target.actPlan_layout = finder.findRequiredViewAsType(source, R.id.actPlan_layout, "field 'actPlan_layout'", EditTextItemGroup.class);
      target.createName_layout = finder.findRequiredViewAsType(source, R.id.createName_layout, "field 'createName_layout'", TextViewItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call already dropped target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.emplName_layout = null;
      target.interviewTime_layout = null;
      target.performScore_layout = null;
      target.performCycle_layout = null;
      target.gainScore_layout = null;
      target.interviewContent_layout = null;
      target.actPlan_layout = null;
      target.createName_layout = null;
      target.createTime_layout = null;
      target.submit_btn = null;

      // Clearing the reference releases the activity and makes any later unbind call hit the check
      // above.
      this.target = null;
    }
  }
}
