/*
 * Binds the purchase-application screen's views to the activity. bind() passes the target and a
 * finder to an unbinder, and the unbinder's constructor looks up fourteen views by resource id and
 * stores each one in the activity's package-private fields. unbind() sets the same fields to null
 * and then drops its target reference, so the unbinder can be used only once.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Generic over T so that a subclass of the activity can reuse these bindings.
 */
public class SjPurchaseApplyAddActivity$$ViewBinder<T extends SjPurchaseApplyAddActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups run in the unbinder's constructor, so every view is assigned before this method
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SjPurchaseApplyAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming the quoted field, if the id is absent or the view has another
      // type; the first failure stops the remaining assignments.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewItemGroup.class);
      target.purchase_type_layout = finder.findRequiredViewAsType(source, R.id.purchase_type_layout, "field 'purchase_type_layout'", TextViewItemGroup.class);
      target.buy_reason_layout = finder.findRequiredViewAsType(source, R.id.buy_reason_layout, "field 'buy_reason_layout'", EditTextItemGroup.class);
      target.txt_price = finder.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", ItemGroup.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // Here the field name differs from the id: mRecyclerView is bound to taskChild, and
      // submit_btn below is bound to work_feedback_submit_btn.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.department_layout = null;
      target.cycle_layout = null;
      target.purchase_type_layout = null;
      target.buy_reason_layout = null;
      target.txt_price = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference lets the activity be collected and marks the bindings as cleared.
      this.target = null;
    }
  }
}
