/*
 * Fills the radio group and five radio buttons of an AddLeaveReason screen into its
 * package-visible fields, and clears them again. bind hands the work to an InnerUnbinder, whose
 * constructor looks up each view by id through the Finder. unbind later nulls the same fields and
 * its own target reference.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class AddLeaveReason$$ViewBinder<T extends AddLeaveReason> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The bindings happen inside the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddLeaveReason> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup: if the id is absent from source, the Finder fails with an error that
      // uses the quoted field description.
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
      target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
      target.radio_button3 = finder.findRequiredViewAsType(source, R.id.radio_button3, "field 'radio_button3'", RadioButton.class);
      target.radio_button4 = finder.findRequiredViewAsType(source, R.id.radio_button4, "field 'radio_button4'", RadioButton.class);
      target.radio_button5 = finder.findRequiredViewAsType(source, R.id.radio_button5, "field 'radio_button5'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second unbind call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radio_item = null;
      target.radio_button1 = null;
      target.radio_button2 = null;
      target.radio_button3 = null;
      target.radio_button4 = null;
      target.radio_button5 = null;

      this.target = null;
    }
  }
}
