/*
 * Binds each view field of a PostGradeUpdateAddEdit to its view in the layout by resource id, and
 * later clears those fields. bind hands the target, finder and source to an InnerUnbinder, whose
 * constructor does every lookup at once, so all fields are set by the time bind returns. unbind
 * then nulls the same fields and drops its target reference, and it can run only once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type parameter is bounded by PostGradeUpdateAddEdit so the binder can write the activity's
 * package-private view fields directly from the same package.
 */
public class PostGradeUpdateAddEdit$$ViewBinder<T extends PostGradeUpdateAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups happen inside the InnerUnbinder constructor, so the returned object already
    // holds a fully bound target and is the handle for clearing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * As a static nested class it keeps no reference to the outer binder; its only link to the
   * activity is the target field.
   */
  protected static class InnerUnbinder<T extends PostGradeUpdateAddEdit> implements Unbinder {
    protected T target;

    /**
     * With ButterKnife's Finder, findRequiredViewAsType fails with an IllegalStateException when
     * the id is missing from the source and casts the view to the given class. The quoted field
     * text is used only in that error message, so a layout without one of these ids stops binding
     * at that line.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
      target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", TextViewItemGroup.class);
      target.warktime_layout = finder.findRequiredViewAsType(source, R.id.warktime_layout, "field 'warktime_layout'", TextViewItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
      target.dept_layout_layout = finder.findRequiredViewAsType(source, R.id.dept_layout_layout, "field 'dept_layout_layout'", TextViewItemGroup.class);
      target.entr_layout = finder.findRequiredViewAsType(source, R.id.entr_layout, "field 'entr_layout'", TextViewItemGroup.class);
      target.xueli_layout = finder.findRequiredViewAsType(source, R.id.xueli_layout, "field 'xueli_layout'", TextViewItemGroup.class);
      target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewItemGroup.class);
      target.reamrk_layout = finder.findRequiredViewAsType(source, R.id.reamrk_layout, "field 'reamrk_layout'", EditTextItemGroup.class);
      target.current_other_layout = finder.findRequiredViewAsType(source, R.id.current_other_layout, "field 'current_other_layout'", ItemGroup.class);
      target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);
      target.current_sequence_layout = finder.findRequiredViewAsType(source, R.id.current_sequence_layout, "field 'current_sequence_layout'", TextViewItemGroup.class);
      target.current_zhilei_layout = finder.findRequiredViewAsType(source, R.id.current_zhilei_layout, "field 'current_zhilei_layout'", TextViewItemGroup.class);
      target.current_zhiji_layout = finder.findRequiredViewAsType(source, R.id.current_zhiji_layout, "field 'current_zhiji_layout'", TextViewItemGroup.class);
      target.current_zhideng_layout = finder.findRequiredViewAsType(source, R.id.current_zhideng_layout, "field 'current_zhideng_layout'", TextViewItemGroup.class);
      target.change_other_layout = finder.findRequiredViewAsType(source, R.id.change_other_layout, "field 'change_other_layout'", ItemGroup.class);
      target.change_position_layout = finder.findRequiredViewAsType(source, R.id.change_position_layout, "field 'change_position_layout'", TextViewItemGroup.class);
      target.change_sequence_layout = finder.findRequiredViewAsType(source, R.id.change_sequence_layout, "field 'change_sequence_layout'", TextViewItemGroup.class);
      target.change_zhilei_layout = finder.findRequiredViewAsType(source, R.id.change_zhilei_layout, "field 'change_zhilei_layout'", TextViewItemGroup.class);
      target.change_zhiji_layout = finder.findRequiredViewAsType(source, R.id.change_zhiji_layout, "field 'change_zhiji_layout'", TextViewItemGroup.class);
      target.change_zhideng_layout = finder.findRequiredViewAsType(source, R.id.change_zhideng_layout, "field 'change_zhideng_layout'", TextViewItemGroup.class);
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.radio_button3 = finder.findRequiredViewAsType(source, R.id.radio_button3, "field 'radio_button3'", RadioButton.class);
      target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
      target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
      // The field name and the resource id differ here. The activity's onClick switches on
      // R.id.work_feedback_submit_btn, so that id is what identifies this button.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled in the same order, so the activity keeps no
      // reference to the old views after unbinding.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.user_layout = null;
      target.age_layout = null;
      target.warktime_layout = null;
      target.position_layout = null;
      target.dept_layout_layout = null;
      target.entr_layout = null;
      target.xueli_layout = null;
      target.school_layout = null;
      target.reamrk_layout = null;
      target.current_other_layout = null;
      target.current_position_layout = null;
      target.current_sequence_layout = null;
      target.current_zhilei_layout = null;
      target.current_zhiji_layout = null;
      target.current_zhideng_layout = null;
      target.change_other_layout = null;
      target.change_position_layout = null;
      target.change_sequence_layout = null;
      target.change_zhilei_layout = null;
      target.change_zhiji_layout = null;
      target.change_zhideng_layout = null;
      target.radio_item = null;
      target.radio_button3 = null;
      target.radio_button1 = null;
      target.radio_button2 = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the target lets the activity be collected even if this unbinder outlives it, and
      // it also arms the guard above against a repeated unbind.
      this.target = null;
    }
  }
}
