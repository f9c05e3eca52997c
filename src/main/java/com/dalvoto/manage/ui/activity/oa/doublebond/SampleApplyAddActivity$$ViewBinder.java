/*
 * Wires each view field of SampleApplyAddActivity to its view in the layout, then clears those
 * fields again. bind passes the finder, the activity and the source to InnerUnbinder. Its
 * constructor looks up fourteen views by resource id and casts each one to its field's type.
 * unbind then sets the same fields and its own target reference to null. The two calls must come
 * in that order, and each binding can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class SampleApplyAddActivity$$ViewBinder<T extends SampleApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) { return new InnerUnbinder<>(target, finder, source); }

  /**
   * Holds the activity from binding until unbinding; a null target means the binding has already
   * been cleared.
   */
  protected static class InnerUnbinder<T extends SampleApplyAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a view that is missing from the source layout, or has the
      // wrong type, makes the bind fail here instead of leaving a null field.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.deliver_date_layout = finder.findRequiredViewAsType(source, R.id.deliver_date_layout, "field 'deliver_date_layout'", TextViewItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", ItemGroup.class);
      target.product_no_layout = finder.findRequiredViewAsType(source, R.id.product_no_layout, "field 'product_no_layout'", ItemGroup.class);
      target.test_content_layout = finder.findRequiredViewAsType(source, R.id.test_content_layout, "field 'test_content_layout'", ItemGroup.class);
      target.supply_factory_layout = finder.findRequiredViewAsType(source, R.id.supply_factory_layout, "field 'supply_factory_layout'", ItemGroup.class);
      target.num_layout = finder.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", ItemGroup.class);
      target.complate_time_layout = finder.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complate_time_layout'", TextViewItemGroup.class);
      // The field name and the view id differ here: submit_btn gets the view with id
      // work_feedback_submit_btn, which is the id that the activity's click switch checks.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.deliver_date_layout = null;
      target.product_name_layout = null;
      target.product_no_layout = null;
      target.test_content_layout = null;
      target.supply_factory_layout = null;
      target.num_layout = null;
      target.complate_time_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference frees the activity, and any later unbind call then fails the check
      // above.
      this.target = null;
    }
  }
}
