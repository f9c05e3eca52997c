/*
 * Lets ButterKnife fill and later clear the turnPositiveDate_layout field of a TurnIntoEmplAdd.
 * bind creates an InnerUnbinder, whose constructor performs the lookup, and its unbind sets the
 * field back to null.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Binds the view field by id for TurnIntoEmplAdd; the quoted field name appears in the exception message
 * when the lookup fails.
 */
public class TurnIntoEmplAdd$$ViewBinder<T extends TurnIntoEmplAdd> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TurnIntoEmplAdd> implements Unbinder {
    /**
     * Non-null only between binding and unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup searches source for the id and casts the view to TextViewItemGroup.
      target.turnPositiveDate_layout = finder.findRequiredViewAsType(source, R.id.turnPositiveDate_layout, "field 'turnPositiveDate_layout'", TextViewItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, so each binding can be cleared once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.turnPositiveDate_layout = null;

      // Dropping the reference means the unbinder no longer holds on to the target after
      // unbinding.
      this.target = null;
    }
  }
}
