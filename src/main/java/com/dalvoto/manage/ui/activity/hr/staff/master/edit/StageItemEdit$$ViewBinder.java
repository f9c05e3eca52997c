/*
 * Binds seven view fields of StageItemEdit. A Finder looks each one up by id in the given source
 * and casts it to the field's declared type. The binding happens in the InnerUnbinder constructor,
 * which keeps the target so that unbind can later null those same seven fields. Unbind can run
 * once: clearing the target reference makes a second call throw IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * bind only creates the unbinder, because all the lookups run in its constructor, and the caller
 * keeps the result so it can unbind later.
 */
public class StageItemEdit$$ViewBinder<T extends StageItemEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StageItemEdit> implements Unbinder {

    protected T target;

    /**
     * Each lookup is required: ButterKnife fails with an exception that names the field if the id
     * is missing from source or the view has a different type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.stage_layout = finder.findRequiredViewAsType(source, R.id.stage_layout, "field 'stage_layout'", ItemGroup.class);
      target.target_layout = finder.findRequiredViewAsType(source, R.id.target_layout, "field 'target_layout'", EditTextItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      // The field and its id have different names: submit_btn is bound to
      // work_feedback_submit_btn, which is also the id that StageItemEdit.onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference is cleared at the end of the first unbind, so a repeated call lands
      // here instead of nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.stage_layout = null;
      target.target_layout = null;
      target.remark_layout = null;
      target.file_edit_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
