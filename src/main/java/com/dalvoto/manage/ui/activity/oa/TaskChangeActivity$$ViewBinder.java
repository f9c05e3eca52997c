/*
 * Assigns TaskChangeActivity's common_add_layout and file_edit_layout from the bound source view,
 * and sets both to null again on unbind.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * ButterKnife's binder of TaskChangeActivity (ButterKnife.bind(this) in initView): the attachment editor and
 * the layout its attachment choice hides.
 */
public class TaskChangeActivity$$ViewBinder<T extends TaskChangeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TaskChangeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is missing or the view has another type; the
      // quoted field name is used in its error message.
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.common_add_layout = null;
      target.file_edit_layout = null;
      this.target = null;
    }
  }
}
