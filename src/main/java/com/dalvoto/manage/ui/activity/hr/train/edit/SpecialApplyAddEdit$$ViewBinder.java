/*
 * Looks up each annotated view of a SpecialApplyAddEdit by resource id and stores it in the
 * matching field, then clears those fields again on unbind. bind only creates an InnerUnbinder,
 * and its constructor does every lookup at once, so all fields are set before bind returns. unbind
 * nulls the same fields and drops the target, and a second unbind call throws.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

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
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class SpecialApplyAddEdit$$ViewBinder<T extends SpecialApplyAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The source is handed to the Finder unchanged. The returned unbinder is the only handle for
    // releasing these views later.
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SpecialApplyAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing view, or a view of another type, makes the Finder
      // throw, so the layout must contain every id listed here. The string only names the field in
      // that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewItemGroup.class);
      target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewItemGroup.class);
      target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewItemGroup.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewSelectItemGroup.class);
      target.bj_layout = finder.findRequiredViewAsType(source, R.id.bj_layout, "field 'bj_layout'", EditTextItemGroup.class);
      target.md_layout = finder.findRequiredViewAsType(source, R.id.md_layout, "field 'md_layout'", EditTextItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.train_time_layout = finder.findRequiredViewAsType(source, R.id.train_time_layout, "field 'train_time_layout'", ItemGroup.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // The field name and the id differ here: mRecyclerView comes from taskChild, and submit_btn
      // on the next line comes from work_feedback_submit_btn.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.year_layout = null;
      target.stime_layout = null;
      target.etime_layout = null;
      target.user_layout = null;
      target.bj_layout = null;
      target.md_layout = null;
      target.remark_layout = null;
      target.train_time_layout = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing target last makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
