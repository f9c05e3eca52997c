/*
 * Binds fifteen view fields of ApproveAdd to views found by resource id, and clears them again
 * when unbinding. bind() returns an InnerUnbinder whose constructor does every lookup at once and
 * keeps the target, so the fields are set as soon as bind() returns. unbind() nulls the same
 * fields and forgets the target, which makes a second unbind fail.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.view.HandWriteView;
import com.dalvoto.managezr.R;

public class ApproveAdd$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.ApproveAdd> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding is not deferred: the lookups happen inside the unbinder's constructor, and the
    // returned object is the only handle able to undo them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.ApproveAdd> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredView call fails if the id is absent from source. The AsType form also fails
     * if the view is not of the given class. The quoted field name is the text used in that
     * failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.is_signature_ll = finder.findRequiredViewAsType(source, R.id.is_signature_ll, "field 'is_signature_ll'", LinearLayout.class);
      target.is_signature_iv = finder.findRequiredViewAsType(source, R.id.is_signature_iv, "field 'is_signature_iv'", ImageView.class);
      target.signature_layout = finder.findRequiredViewAsType(source, R.id.signature_layout, "field 'signature_layout'", RelativeLayout.class);
      target.clear_iv = finder.findRequiredViewAsType(source, R.id.clear_iv, "field 'clear_iv'", ImageView.class);
      target.hand_write_view = finder.findRequiredViewAsType(source, R.id.hand_write_view, "field 'hand_write_view'", HandWriteView.class);
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
      target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
      target.radio_button3 = finder.findRequiredViewAsType(source, R.id.radio_button3, "field 'radio_button3'", RadioButton.class);
      target.radio_button4 = finder.findRequiredViewAsType(source, R.id.radio_button4, "field 'radio_button4'", RadioButton.class);
      target.radio_button5 = finder.findRequiredViewAsType(source, R.id.radio_button5, "field 'radio_button5'", RadioButton.class);
      // line3 and line4 are plain View fields, so no type check is needed and the untyped lookup
      // is used.
      target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
      target.line4 = finder.findRequiredView(source, R.id.line4, "field 'line4'");
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.file_edit_layout = null;
      target.is_signature_ll = null;
      target.is_signature_iv = null;
      target.signature_layout = null;
      target.clear_iv = null;
      target.hand_write_view = null;
      target.radio_item = null;
      target.radio_button1 = null;
      target.radio_button2 = null;
      target.radio_button3 = null;
      target.radio_button4 = null;
      target.radio_button5 = null;
      target.line3 = null;
      target.line4 = null;
      target.user_layout = null;

      // Dropping the reference lets the activity be collected and marks this unbinder as spent for
      // the check above.
      this.target = null;
    }
  }
}
