/*
 * Connects three view fields of JobTitleExpAddActivity to the views with the matching ids, using
 * ButterKnife's Finder. bind hands back an unbinder whose constructor fills name_layout,
 * type_layout and file_edit_layout, each cast to its required widget type. unbind sets those
 * fields and its own target reference back to null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.jobtitle;

import com.huawei.updatesdk.R;

public class JobTitleExpAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.jobtitle.JobTitleExpAddActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.jobtitle.JobTitleExpAddActivity> implements butterknife.Unbinder {
    protected T target;

    protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.type_layout, "field 'type_layout'", com.dalvoto.manage.ui.widget.customlayout.ItemGroup.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.file_edit_layout, "field 'file_edit_layout'", com.dalvoto.manage.ui.widget.fileinfo.FileEditView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is null once bindings are cleared, so a second unbind call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

      target.name_layout = null;
      target.type_layout = null;
      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
