/*
 * Wires the activity's view fields to the views in its layout, and later releases them. bind
 * passes the target, finder and source to InnerUnbinder. Its constructor looks up each view by
 * resource id with findRequiredViewAsType and stores it in the matching field of the activity.
 * unbind reverses this: it nulls the same fields and drops its own reference to the activity, so
 * it may run only once for each bind.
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

/**
 * The type parameter is bounded by the activity, so every assignment below writes straight into
 * the activity's package-visible fields.
 */
public class UnqualifiedDeaWithApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.UnqualifiedDeaWithApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the constructor. The returned object is the only handle that can undo
    // it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between bind and unbind. A null target marks the binding as already
   * released.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.UnqualifiedDeaWithApplyAddActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType fails when the id is missing from source or
     * the view is not of the given class. The quoted text names the field in that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.defective_product_layout = finder.findRequiredViewAsType(source, R.id.defective_product_layout, "field 'defective_product_layout'", TextViewItemGroup.class);
      target.date_layout = finder.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", TextViewItemGroup.class);
      target.unit_process_layout = finder.findRequiredViewAsType(source, R.id.unit_process_layout, "field 'unit_process_layout'", ItemGroup.class);
      target.article_name_layout = finder.findRequiredViewAsType(source, R.id.article_name_layout, "field 'article_name_layout'", ItemGroup.class);
      target.batch_number_layout = finder.findRequiredViewAsType(source, R.id.batch_number_layout, "field 'batch_number_layout'", ItemGroup.class);
      target.unqualified_number_layout = finder.findRequiredViewAsType(source, R.id.unqualified_number_layout, "field 'unqualified_number_layout'", ItemGroup.class);
      target.isolation_number_layout = finder.findRequiredViewAsType(source, R.id.isolation_number_layout, "field 'isolation_number_layout'", ItemGroup.class);
      target.inspection_number_layout = finder.findRequiredViewAsType(source, R.id.inspection_number_layout, "field 'inspection_number_layout'", ItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
      target.responsible_depart_layout = finder.findRequiredViewAsType(source, R.id.responsible_depart_layout, "field 'responsible_depart_layout'", TextViewItemGroup.class);
      target.responsible_people_layout = finder.findRequiredViewAsType(source, R.id.responsible_people_layout, "field 'responsible_people_layout'", TextViewItemGroup.class);
      target.opinion_type_layout = finder.findRequiredViewAsType(source, R.id.opinion_type_layout, "field 'opinion_type_layout'", TextViewItemGroup.class);
      target.opinion_layout = finder.findRequiredViewAsType(source, R.id.opinion_layout, "field 'opinion_layout'", EditTextItemGroup.class);
      // The field name and the resource id differ here: submit_btn is bound from
      // work_feedback_submit_btn, which is the id the activity's onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      // Reading the field into a local and checking it makes a second unbind throw, instead of
      // nulling the fields of a released activity again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears exactly the set of fields the constructor assigned, so the activity holds no views
      // after unbinding.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.defective_product_layout = null;
      target.date_layout = null;
      target.unit_process_layout = null;
      target.article_name_layout = null;
      target.batch_number_layout = null;
      target.unqualified_number_layout = null;
      target.isolation_number_layout = null;
      target.inspection_number_layout = null;
      target.remark_layout = null;
      target.reason_layout = null;
      target.responsible_depart_layout = null;
      target.responsible_people_layout = null;
      target.opinion_type_layout = null;
      target.opinion_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference last marks this binding as released for the null check above.
      this.target = null;
    }
  }
}
