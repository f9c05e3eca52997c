/*
 * Looks up the FileEditView with id file_edit_layout and stores it in WorkExpAddActivity's field
 * of the same name. unbind sets that field back to null. The lookup happens in the InnerUnbinder
 * constructor, so bind fills the field at once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.workexp;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Binds the view field by id for WorkExpAddActivity; the quoted field name appears in the exception message
 * when the lookup fails.
 */
public class WorkExpAddActivity$$ViewBinder<T extends WorkExpAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkExpAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the view is missing or has the wrong type.
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
