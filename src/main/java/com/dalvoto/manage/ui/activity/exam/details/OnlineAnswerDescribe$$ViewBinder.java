/*
 * Binds the views of an OnlineAnswerDescribe activity to its annotated fields and later releases
 * them, following ButterKnife's ViewBinder contract. bind creates an InnerUnbinder, whose
 * constructor looks up all eighteen views from the given source at once. unbind later sets the
 * same eighteen fields back to null. The unbinder holds the target between these two calls, and a
 * second unbind is rejected.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class OnlineAnswerDescribe$$ViewBinder<T extends OnlineAnswerDescribe> implements ViewBinder<T> {
  /**
   * All view lookups happen in the InnerUnbinder constructor, so the returned object is both the
   * finished binding and the handle the activity must keep to release it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from construction until unbind; a non-null target is what marks the bindings
   * as still active.
   */
  protected static class InnerUnbinder<T extends OnlineAnswerDescribe> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the given class. Because the
      // lookup is required, a view that is missing from the layout or has another type makes
      // binding fail. The quoted field name is used in that failure's message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.timeLayout = finder.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
      target.describe_layout = finder.findRequiredViewAsType(source, R.id.describe_layout, "field 'describe_layout'", LinearLayout.class);
      target.end_layout = finder.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", RelativeLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.txtNmae = finder.findRequiredViewAsType(source, R.id.txtNmae, "field 'txtNmae'", TextView.class);
      // Both time rows and the six numbered rule rows are the custom TextViewDetailItemGroup type.
      // The remark row is the TextViewContentDetailItemGroup type, so the layout must declare
      // matching classes for these ids.
      target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewDetailItemGroup.class);
      target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.contractName_layout = finder.findRequiredViewAsType(source, R.id.contractName_layout, "field 'contractName_layout'", TextViewDetailItemGroup.class);
      target.three_layout = finder.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", TextViewDetailItemGroup.class);
      target.fore_layout = finder.findRequiredViewAsType(source, R.id.fore_layout, "field 'fore_layout'", TextViewDetailItemGroup.class);
      target.five_layout = finder.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", TextViewDetailItemGroup.class);
      target.six_layout = finder.findRequiredViewAsType(source, R.id.six_layout, "field 'six_layout'", TextViewDetailItemGroup.class);
      target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
      target.work_feedback_submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'work_feedback_submit_btn'", Button.class);
      target.info_layout = finder.findRequiredViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
      target.finish_layout = finder.findRequiredViewAsType(source, R.id.finish_layout, "field 'finish_layout'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, so a second call throws rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every bound field so the activity keeps no view references after unbinding; any
      // field added to the constructor needs a matching line here.
      target.left_bar_ll = null;
      target.timeLayout = null;
      target.describe_layout = null;
      target.end_layout = null;
      target.title_tv = null;
      target.txtNmae = null;
      target.stime_layout = null;
      target.etime_layout = null;
      target.serial_number_layout = null;
      target.contractName_layout = null;
      target.three_layout = null;
      target.fore_layout = null;
      target.five_layout = null;
      target.six_layout = null;
      target.remake_layout = null;
      target.work_feedback_submit_btn = null;
      target.info_layout = null;
      target.finish_layout = null;

      // Clearing the target last is what makes a later unbind call hit the check above.
      this.target = null;
    }
  }
}
