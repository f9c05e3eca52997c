/*
 * Binds the add/edit activity's annotated view fields to views in its layout. Each field is looked
 * up by resource id from the given source and cast to its declared type, and ButterKnife's
 * required lookup throws if a view is absent or of another type. The constructor fills all
 * thirteen fields. A later unbind sets the same fields back to null, and the unbinder may be used
 * only once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Instantiated by ButterKnife for the activity type. Bind only creates an InnerUnbinder, whose
 * constructor does every lookup, and returns it so the caller can clear the fields later.
 */
public class EmplInfoApplyAddEdit$$ViewBinder<T extends EmplInfoApplyAddEdit> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity until unbind. A null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends EmplInfoApplyAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string only names the field in the exception an absent or mistyped view raises.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.add_buton_tv = finder.findRequiredViewAsType(source, R.id.add_buton_tv, "field 'add_buton_tv'", TextView.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // Here the layout id (taskChild) differs from the field name, as it also does for the submit
      // button below, so a layout id change belongs in the R.id reference and not in the field
      // name.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws rather than passing silently, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.reason_layout = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.add_buton_tv = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference releases the activity and makes any later unbind throw.
      this.target = null;
    }
  }
}
