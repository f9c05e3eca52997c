/*
 * Copies the memorandum entry screen's fourteen views into fields of MemorandumApplyAddActivity
 * and later clears them. bind() hands the work to InnerUnbinder. Its constructor looks up each
 * view by resource id in source and casts it to the field's type. unbind() sets the same fields to
 * null and then drops its own reference to the activity. The two lists must name the same fields,
 * and unbind can run only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type bound lets the same field writes serve the activity or any subclass of it, since the
 * fields are reached through T.
 */
public class MemorandumApplyAddActivity$$ViewBinder<T extends MemorandumApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the constructor, so the returned Unbinder is the only
    // handle for clearing them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MemorandumApplyAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type makes the library throw,
      // with the quoted description in its message, and fields already set stay set.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.code_layout = finder.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", ItemGroup.class);
      target.to_layout = finder.findRequiredViewAsType(source, R.id.to_layout, "field 'to_layout'", ItemGroup.class);
      target.cc_layout = finder.findRequiredViewAsType(source, R.id.cc_layout, "field 'cc_layout'", TextViewSelectItemGroup.class);
      target.form_layout = finder.findRequiredViewAsType(source, R.id.form_layout, "field 'form_layout'", TextViewItemGroup.class);
      target.file_type_layout = finder.findRequiredViewAsType(source, R.id.file_type_layout, "field 'file_type_layout'", TextViewItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ItemGroup.class);
      target.out_line_layout = finder.findRequiredViewAsType(source, R.id.out_line_layout, "field 'out_line_layout'", EditTextItemGroup.class);
      target.background_layout = finder.findRequiredViewAsType(source, R.id.background_layout, "field 'background_layout'", EditTextItemGroup.class);
      target.propose_layout = finder.findRequiredViewAsType(source, R.id.propose_layout, "field 'propose_layout'", EditTextItemGroup.class);
      // The button is found by the id work_feedback_submit_btn, the same id the activity's click
      // handler switches on to submit.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.code_layout = null;
      target.to_layout = null;
      target.cc_layout = null;
      target.form_layout = null;
      target.file_type_layout = null;
      target.title_layout = null;
      target.out_line_layout = null;
      target.background_layout = null;
      target.propose_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
