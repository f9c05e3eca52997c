/*
 * Connects the agreement edit activity's view fields to its layout and releases them later. bind
 * creates an InnerUnbinder, and its constructor looks up seventeen views by resource id in source,
 * casts each one to its field type and assigns it to the target. unbind sets the same seventeen
 * fields to null and drops the target. bind has to run before any of these fields is used, and
 * unbind can run only once per binder.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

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
 * bind passes all the work to InnerUnbinder, whose constructor does the lookups at once, so the
 * fields are set by the time bind returns. The returned Unbinder is what clears them later.
 */
public class CompetAgreementAddEdit$$ViewBinder<T extends CompetAgreementAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompetAgreementAddEdit> implements Unbinder {
    /**
     * Held only until unbind. Setting it to null is what marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup searches source for the id and casts the view to the given class. The required
      // variant throws if the view is absent, and the quoted field name appears in that error, so
      // every one of these ids must exist in the layout.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewItemGroup.class);
      target.de_layout = finder.findRequiredViewAsType(source, R.id.de_layout, "field 'de_layout'", TextViewItemGroup.class);
      target.jobname_layout = finder.findRequiredViewAsType(source, R.id.jobname_layout, "field 'jobname_layout'", TextViewItemGroup.class);
      target.nomber_layout = finder.findRequiredViewAsType(source, R.id.nomber_layout, "field 'nomber_layout'", ItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", ItemGroup.class);
      target.price_layout = finder.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", ItemGroup.class);
      target.start_time_layout = finder.findRequiredViewAsType(source, R.id.start_time_layout, "field 'start_time_layout'", TextViewItemGroup.class);
      target.end_time_layout = finder.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", TextViewItemGroup.class);
      target.paymentDateTime_layout = finder.findRequiredViewAsType(source, R.id.paymentDateTime_layout, "field 'paymentDateTime_layout'", TextViewItemGroup.class);
      target.paymentEndTime_layout = finder.findRequiredViewAsType(source, R.id.paymentEndTime_layout, "field 'paymentEndTime_layout'", TextViewItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      // The field name submit_btn does not match its resource id work_feedback_submit_btn. The id
      // is what the layout must contain.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and fails here, so each binder is cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.person_layout = null;
      target.deptname_layout = null;
      target.de_layout = null;
      target.jobname_layout = null;
      target.nomber_layout = null;
      target.title_layout = null;
      target.type_layout = null;
      target.price_layout = null;
      target.start_time_layout = null;
      target.end_time_layout = null;
      target.paymentDateTime_layout = null;
      target.paymentEndTime_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the reference last releases the activity and arms the check above for any later
      // call.
      this.target = null;
    }
  }
}
