/*
 * Binds the activity's annotated view fields to views looked up by resource id, and clears them
 * again on unbind. bind hands the work to an InnerUnbinder, whose constructor finds each required
 * view in the source, casts it to the field's type and stores it on the target. unbind nulls the
 * same fields and drops the target, so the binding can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type and any subclass of it; T lets
 * subclasses reuse the same field assignments.
 */
public class SocialInsuranceApplyAddActivity$$ViewBinder<T extends SocialInsuranceApplyAddActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SocialInsuranceApplyAddActivity>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an error naming the field when the id is absent from the
      // source or the view has another type, so every field listed here must exist in the layout.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewItemGroup.class);
      target.id_card_layout = finder.findRequiredViewAsType(source, R.id.id_card_layout, "field 'id_card_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.post_layout = finder.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", TextViewItemGroup.class);
      target.pay_year_layout = finder.findRequiredViewAsType(source, R.id.pay_year_layout, "field 'pay_year_layout'", RightEditTextItemGroup.class);
      target.pay_month_layout = finder.findRequiredViewAsType(source, R.id.pay_month_layout, "field 'pay_month_layout'", RightEditTextItemGroup.class);
      target.pay_base_layout = finder.findRequiredViewAsType(source, R.id.pay_base_layout, "field 'pay_base_layout'", RightEditTextItemGroup.class);
      // The field is named submit_btn but is bound to work_feedback_submit_btn, the same id that
      // the activity's onClick switch tests.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.sex_layout = null;
      target.id_card_layout = null;
      target.department_layout = null;
      target.post_layout = null;
      target.pay_year_layout = null;
      target.pay_month_layout = null;
      target.pay_base_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference lets the activity be collected even if this unbinder is still held
      // somewhere.
      this.target = null;
    }
  }
}
