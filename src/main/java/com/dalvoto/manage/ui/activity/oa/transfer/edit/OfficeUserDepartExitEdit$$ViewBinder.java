/*
 * Connects the fields of an OfficeUserDepartExitEdit, or a subclass, to the views of its layout
 * and later disconnects them. bind hands the target, the Finder and the source to a new
 * InnerUnbinder, whose constructor looks up each view by resource ID, checks its class and stores
 * it in the matching target field, in one fixed order. The returned Unbinder is the only handle
 * for undoing this: its unbind sets each of those fields back to null and then drops its own
 * reference to the target, so it works once and throws if called again.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.edit;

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

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Typed on T extends OfficeUserDepartExitEdit so the same binder serves subclasses; the fields it
 * writes are assigned directly, so they must stay visible from this package and keep types
 * compatible with the classes named below.
 */
public class OfficeUserDepartExitEdit$$ViewBinder<T extends OfficeUserDepartExitEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run at once inside the InnerUnbinder constructor; if any required view is
    // missing, the exception escapes from here and no Unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OfficeUserDepartExitEdit> implements Unbinder {
    /**
     * Kept until unbind so it knows whose fields to clear; a null here means the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * target is stored before any lookup, then the fields are filled one by one; a failure partway
     * leaves the fields bound so far set and the remaining ones unchanged.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an IllegalStateException when source has no view with the ID
      // or the view is not of the given class; the quoted text names the field in that error
      // message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The TextViewItemGroup, EditTextItemGroup and FileEditView fields are custom widget
      // classes, so the layout must declare those classes, or subclasses of them, at these IDs or
      // the type check fails.
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewItemGroup.class);
      target.to_depart_layout = finder.findRequiredViewAsType(source, R.id.to_depart_layout, "field 'to_depart_layout'", TextViewItemGroup.class);
      target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewItemGroup.class);
      target.depart_layout = finder.findRequiredViewAsType(source, R.id.depart_layout, "field 'depart_layout'", TextViewItemGroup.class);
      target.endwork_layout = finder.findRequiredViewAsType(source, R.id.endwork_layout, "field 'endwork_layout'", TextViewItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
      target.reamrk_info = finder.findRequiredViewAsType(source, R.id.reamrk_info, "field 'reamrk_info'", EditTextItemGroup.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      // Three RecyclerView fields are bound here; each is only located, and nothing in this binder
      // attaches an adapter or layout manager to it.
      target.mRecyclerViewarrears = finder.findRequiredViewAsType(source, R.id.mRecyclerViewarrears, "field 'mRecyclerViewarrears'", RecyclerView.class);
      target.mRecyclerViewLona = finder.findRequiredViewAsType(source, R.id.mRecyclerViewLona, "field 'mRecyclerViewLona'", RecyclerView.class);
      // This field's name differs from its resource ID: mRecyclerView is filled from
      // R.id.mRecyclerViewKh, while the description text names the field, so an error for a
      // missing view mentions mRecyclerView rather than the ID.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
      // Radio controls come as a RadioGroup followed by its RadioButton fields; the buttons are
      // bound on their own, so the target can reach each one without going through the group.
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
      target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
      target.shangji_info = finder.findRequiredViewAsType(source, R.id.shangji_info, "field 'shangji_info'", EditTextItemGroup.class);
      target.radio_tj_item = finder.findRequiredViewAsType(source, R.id.radio_tj_item, "field 'radio_tj_item'", RadioGroup.class);
      target.radio_tj_button1 = finder.findRequiredViewAsType(source, R.id.radio_tj_button1, "field 'radio_tj_button1'", RadioButton.class);
      target.radio_tj_button2 = finder.findRequiredViewAsType(source, R.id.radio_tj_button2, "field 'radio_tj_button2'", RadioButton.class);
      // The dept, dept_fg and zjb sets each bind two RadioGroups, an item group and a year_item
      // group, and four buttons, button1 and button2 plus button_one and button_two; which group
      // holds which button is fixed by the layout, not by this binder.
      target.radio_dept_item = finder.findRequiredViewAsType(source, R.id.radio_dept_item, "field 'radio_dept_item'", RadioGroup.class);
      target.radio_dept_year_item = finder.findRequiredViewAsType(source, R.id.radio_dept_year_item, "field 'radio_dept_year_item'", RadioGroup.class);
      target.radio_dept_button1 = finder.findRequiredViewAsType(source, R.id.radio_dept_button1, "field 'radio_dept_button1'", RadioButton.class);
      target.radio_dept_button2 = finder.findRequiredViewAsType(source, R.id.radio_dept_button2, "field 'radio_dept_button2'", RadioButton.class);
      target.radio_dept_button_one = finder.findRequiredViewAsType(source, R.id.radio_dept_button_one, "field 'radio_dept_button_one'", RadioButton.class);
      target.radio_dept_button_two = finder.findRequiredViewAsType(source, R.id.radio_dept_button_two, "field 'radio_dept_button_two'", RadioButton.class);
      // dept_lzmt_info is an EditTextItemGroup placed between two radio sets, bound the same way
      // as shangji_info above it.
      target.dept_lzmt_info = finder.findRequiredViewAsType(source, R.id.dept_lzmt_info, "field 'dept_lzmt_info'", EditTextItemGroup.class);
      target.radio_dept_fg_item = finder.findRequiredViewAsType(source, R.id.radio_dept_fg_item, "field 'radio_dept_fg_item'", RadioGroup.class);
      target.radio_dept_fg_year_item = finder.findRequiredViewAsType(source, R.id.radio_dept_fg_year_item, "field 'radio_dept_fg_year_item'", RadioGroup.class);
      target.radio_dept_fg_button1 = finder.findRequiredViewAsType(source, R.id.radio_dept_fg_button1, "field 'radio_dept_fg_button1'", RadioButton.class);
      target.radio_dept_fg_button2 = finder.findRequiredViewAsType(source, R.id.radio_dept_fg_button2, "field 'radio_dept_fg_button2'", RadioButton.class);
      target.radio_dept_fg_button_one = finder.findRequiredViewAsType(source, R.id.radio_dept_fg_button_one, "field 'radio_dept_fg_button_one'", RadioButton.class);
      target.radio_dept_fg_button_two = finder.findRequiredViewAsType(source, R.id.radio_dept_fg_button_two, "field 'radio_dept_fg_button_two'", RadioButton.class);
      target.radio_zjb_item = finder.findRequiredViewAsType(source, R.id.radio_zjb_item, "field 'radio_zjb_item'", RadioGroup.class);
      target.radio_zjb_year_item = finder.findRequiredViewAsType(source, R.id.radio_zjb_year_item, "field 'radio_zjb_year_item'", RadioGroup.class);
      target.radio_zjb_button1 = finder.findRequiredViewAsType(source, R.id.radio_zjb_button1, "field 'radio_zjb_button1'", RadioButton.class);
      target.radio_zjb_button2 = finder.findRequiredViewAsType(source, R.id.radio_zjb_button2, "field 'radio_zjb_button2'", RadioButton.class);
      target.radio_zjb_button_one = finder.findRequiredViewAsType(source, R.id.radio_zjb_button_one, "field 'radio_zjb_button_one'", RadioButton.class);
      target.radio_zjb_button_two = finder.findRequiredViewAsType(source, R.id.radio_zjb_button_two, "field 'radio_zjb_button_two'", RadioButton.class);
    }

    /**
     * Undoes the constructor's work; after this call the target must not use any of these fields
     * until a new bind fills them again.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Reads target into a local first and then checks it, so a second call finds null and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field the constructor set, in the same order, so the target keeps no
      // references to these views; any target code running after unbind sees null in each of them.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.time_layout = null;
      target.person_layout = null;
      target.number_layout = null;
      target.dept_layout = null;
      target.job_layout = null;
      target.to_depart_layout = null;
      target.entry_layout = null;
      target.depart_layout = null;
      target.endwork_layout = null;
      target.reason_layout = null;
      target.reamrk_info = null;
      target.file_edit_layout = null;
      target.work_plan_feedback_btn = null;
      target.mRecyclerViewarrears = null;
      target.mRecyclerViewLona = null;
      target.mRecyclerView = null;
      target.radio_item = null;
      target.radio_button1 = null;
      target.radio_button2 = null;
      target.shangji_info = null;
      target.radio_tj_item = null;
      target.radio_tj_button1 = null;
      target.radio_tj_button2 = null;
      target.radio_dept_item = null;
      target.radio_dept_year_item = null;
      target.radio_dept_button1 = null;
      target.radio_dept_button2 = null;
      target.radio_dept_button_one = null;
      target.radio_dept_button_two = null;
      target.dept_lzmt_info = null;
      target.radio_dept_fg_item = null;
      target.radio_dept_fg_year_item = null;
      target.radio_dept_fg_button1 = null;
      target.radio_dept_fg_button2 = null;
      target.radio_dept_fg_button_one = null;
      target.radio_dept_fg_button_two = null;
      target.radio_zjb_item = null;
      target.radio_zjb_year_item = null;
      target.radio_zjb_button1 = null;
      target.radio_zjb_button2 = null;
      target.radio_zjb_button_one = null;
      target.radio_zjb_button_two = null;

      // Dropping the target reference last both releases the target and makes the check above
      // reject any further unbind call.
      this.target = null;
    }
  }
}
