/*
 * Connects the activity's annotated view fields to the views of its inflated layout, and later
 * releases them. bind creates an InnerUnbinder. Its constructor looks up each resource id in
 * source through the Finder and casts the result to the field's declared type. unbind reverses
 * this by setting the same fields to null. The unbinder holds the target only between these two
 * steps, so unbind works once. A second call finds target null and throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.stop;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class SxStopApplyEdit$$ViewBinder<T extends SxStopApplyEdit> implements ViewBinder<T> {
  /**
   * Returns the unbinder after its constructor has filled every field, so the target's views can
   * be used as soon as bind returns.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SxStopApplyEdit> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required. Butterknife's Finder throws if the id is missing from source or
     * the view has another type, and the message names the field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewItemGroup.class);
      target.to_time_layout = finder.findRequiredViewAsType(source, R.id.to_time_layout, "field 'to_time_layout'", TextViewItemGroup.class);
      target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewItemGroup.class);
      target.depart_layout = finder.findRequiredViewAsType(source, R.id.depart_layout, "field 'depart_layout'", TextViewItemGroup.class);
      target.return_layout = finder.findRequiredViewAsType(source, R.id.return_layout, "field 'return_layout'", TextViewItemGroup.class);
      target.endwork_layout = finder.findRequiredViewAsType(source, R.id.endwork_layout, "field 'endwork_layout'", TextViewItemGroup.class);
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
      target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.mRecyclerViewarrears = finder.findRequiredViewAsType(source, R.id.mRecyclerViewarrears, "field 'mRecyclerViewarrears'", RecyclerView.class);
      target.mRecyclerViewLona = finder.findRequiredViewAsType(source, R.id.mRecyclerViewLona, "field 'mRecyclerViewLona'", RecyclerView.class);
      // The field is named mRecyclerView but is bound to the layout id mRecyclerViewKh.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Sets every bound field to null so the views can be released, then drops the target. A second
     * call finds target null and throws IllegalStateException.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.time_layout = null;
      target.person_layout = null;
      target.position_layout = null;
      target.number_layout = null;
      target.dept_layout = null;
      target.job_layout = null;
      target.to_time_layout = null;
      target.entry_layout = null;
      target.depart_layout = null;
      target.return_layout = null;
      target.endwork_layout = null;
      target.radio_item = null;
      target.radio_button1 = null;
      target.radio_button2 = null;
      target.file_edit_layout = null;
      target.work_plan_feedback_btn = null;
      target.mRecyclerViewarrears = null;
      target.mRecyclerViewLona = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
