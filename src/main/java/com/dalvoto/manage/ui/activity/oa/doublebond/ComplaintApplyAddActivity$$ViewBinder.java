/*
 * Binds the complaint form's view fields to views looked up by resource id, and clears them again.
 * bind hands the work to an InnerUnbinder, whose constructor finds each required view in source
 * through the Finder, checks its type and stores it in the matching field of the target. The same
 * unbinder later nulls every one of those fields and drops its target reference. So the activity's
 * fields are usable only between bind and unbind, and unbind can run only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

// Generated code from Butter Knife. Do not modify!
public class ComplaintApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.ComplaintApplyAddActivity> implements ViewBinder<T> {
  /**
   * Each call builds a new unbinder, and all view lookups happen in its constructor, so a missing
   * or mistyped view fails at bind time rather than on first use.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target so unbind can clear it; a null target marks a binding that has already
   * been cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.ComplaintApplyAddActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup in this constructor passes a description such as "field 'title_tv'", which
     * Butter Knife puts in its error when the id is absent from source or the view is not of the
     * requested class.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.client_name_layout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'client_name_layout'", ItemGroup.class);
      target.feedback_person_layout = finder.findRequiredViewAsType(source, R.id.feedback_person_layout, "field 'feedback_person_layout'", ItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", ItemGroup.class);
      target.specification_layout = finder.findRequiredViewAsType(source, R.id.specification_layout, "field 'specification_layout'", ItemGroup.class);
      target.produce_number_layout = finder.findRequiredViewAsType(source, R.id.produce_number_layout, "field 'produce_number_layout'", ItemGroup.class);
      target.product_date_layout = finder.findRequiredViewAsType(source, R.id.product_date_layout, "field 'product_date_layout'", TextViewItemGroup.class);
      target.cause_investigation_layout = finder.findRequiredViewAsType(source, R.id.cause_investigation_layout, "field 'cause_investigation_layout'", EditTextItemGroup.class);
      target.handling_opinions_layout = finder.findRequiredViewAsType(source, R.id.handling_opinions_layout, "field 'handling_opinions_layout'", EditTextItemGroup.class);
      // The field name differs from its id: submit_btn is found under work_feedback_submit_btn,
      // and that is the id the activity's onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    /**
     * Nulls the same sixteen fields the constructor filled, so the activity keeps no view
     * references after unbinding.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder reaches this check because the target was nulled at
      // the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.client_name_layout = null;
      target.feedback_person_layout = null;
      target.remark_layout = null;
      target.type_layout = null;
      target.product_name_layout = null;
      target.specification_layout = null;
      target.produce_number_layout = null;
      target.product_date_layout = null;
      target.cause_investigation_layout = null;
      target.handling_opinions_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
