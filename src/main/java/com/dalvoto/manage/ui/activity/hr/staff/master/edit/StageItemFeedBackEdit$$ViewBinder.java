/*
 * Binds the feedback edit screen's views into the target activity's package-private fields, and
 * clears them again. bind creates an InnerUnbinder. Its constructor finds each required view by id
 * in the source and casts it to the field's type. unbind sets the same seven fields to null and
 * drops the target, so calling unbind a second time throws.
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

public class StageItemFeedBackEdit$$ViewBinder<T extends StageItemFeedBackEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends StageItemFeedBackEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.stage_layout =
          finder.findRequiredViewAsType(source, R.id.stage_layout, "field 'stage_layout'", ItemGroup.class);
      target.target_layout =
          finder.findRequiredViewAsType(source, R.id.target_layout, "field 'target_layout'", EditTextItemGroup.class);
      target.stage_rate_layout =
          finder.findRequiredViewAsType(source, R.id.stage_rate_layout, "field 'stage_rate_layout'", ItemGroup.class);
      target.file_edit_layout =
          finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      // The submit_btn field is filled from the work_feedback_submit_btn id. The activity's
      // onClick switches on that same id to submit.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a repeat call, because the first unbind set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.stage_layout = null;
      target.target_layout = null;
      target.stage_rate_layout = null;
      target.file_edit_layout = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
