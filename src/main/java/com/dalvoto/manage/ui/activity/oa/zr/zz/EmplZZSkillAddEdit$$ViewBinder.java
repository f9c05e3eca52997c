/*
 * Binds the views of an EmplZZSkillAddEdit activity into its fields and later clears them,
 * following ButterKnife's ViewBinder contract. bind hands all the work to an InnerUnbinder: its
 * constructor looks up each view id through the Finder and assigns it, cast to the field's type,
 * to the matching field. unbind sets those same fields back to null. The unbinder keeps the target
 * until unbind runs, so unbind works once and a second call throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class EmplZZSkillAddEdit$$ViewBinder<T extends EmplZZSkillAddEdit> implements ViewBinder<T> {
  /**
   * Binding happens entirely in the InnerUnbinder constructor, so the returned object is both the
   * result of the lookups and the handle that later releases them.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EmplZZSkillAddEdit> implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It becomes null after unbind, and that null is
     * how a repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the id up in source and casts it to the given class. The
      // quoted text names the field in the error raised when the view is missing or has another
      // type, so every id here must exist in the layout with a matching view class.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
      target.perfor_layout = finder.findRequiredViewAsType(source, R.id.perfor_layout, "field 'perfor_layout'", TextViewItemGroup.class);
      target.sdt_layout = finder.findRequiredViewAsType(source, R.id.sdt_layout, "field 'sdt_layout'", TextViewItemGroup.class);
      target.iszjzd_layout = finder.findRequiredViewAsType(source, R.id.iszjzd_layout, "field 'iszjzd_layout'", TextViewItemGroup.class);
      target.isxc_layout = finder.findRequiredViewAsType(source, R.id.isxc_layout, "field 'isxc_layout'", TextViewItemGroup.class);
      target.current_sequence_layout = finder.findRequiredViewAsType(source, R.id.current_sequence_layout, "field 'current_sequence_layout'", TextViewItemGroup.class);
      target.current_zhilei_layout = finder.findRequiredViewAsType(source, R.id.current_zhilei_layout, "field 'current_zhilei_layout'", TextViewItemGroup.class);
      target.current_zhiji_layout = finder.findRequiredViewAsType(source, R.id.current_zhiji_layout, "field 'current_zhiji_layout'", TextViewItemGroup.class);
      target.current_zhideng_layout = finder.findRequiredViewAsType(source, R.id.current_zhideng_layout, "field 'current_zhideng_layout'", TextViewItemGroup.class);
      target.change_sequence_layout = finder.findRequiredViewAsType(source, R.id.change_sequence_layout, "field 'change_sequence_layout'", TextViewItemGroup.class);
      target.change_zhilei_layout = finder.findRequiredViewAsType(source, R.id.change_zhilei_layout, "field 'change_zhilei_layout'", TextViewItemGroup.class);
      target.change_zhiji_layout = finder.findRequiredViewAsType(source, R.id.change_zhiji_layout, "field 'change_zhiji_layout'", TextViewItemGroup.class);
      target.change_zhideng_layout = finder.findRequiredViewAsType(source, R.id.change_zhideng_layout, "field 'change_zhideng_layout'", TextViewItemGroup.class);
      target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
      target.reamrk_layout = finder.findRequiredViewAsType(source, R.id.reamrk_layout, "field 'reamrk_layout'", EditTextItemGroup.class);
      target.edit_type_layout = finder.findRequiredViewAsType(source, R.id.edit_type_layout, "field 'edit_type_layout'", LinearLayout.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // The recycler view comes from the taskChild id and the submit button from
      // work_feedback_submit_btn. These match the @BindView ids on those fields, not the field
      // names.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.tjf_layout = finder.findRequiredViewAsType(source, R.id.tjf_layout, "field 'tjf_layout'", TextViewItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, fails here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field set in the constructor, so the activity no longer holds views after
      // unbind. A field added to the constructor needs a matching line here.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.entry_layout = null;
      target.position_layout = null;
      target.perfor_layout = null;
      target.sdt_layout = null;
      target.iszjzd_layout = null;
      target.isxc_layout = null;
      target.current_sequence_layout = null;
      target.current_zhilei_layout = null;
      target.current_zhiji_layout = null;
      target.current_zhideng_layout = null;
      target.change_sequence_layout = null;
      target.change_zhilei_layout = null;
      target.change_zhiji_layout = null;
      target.change_zhideng_layout = null;
      target.other_layout = null;
      target.reamrk_layout = null;
      target.edit_type_layout = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.tjf_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference last marks this unbinder as used, which the check at the top relies
      // on.
      this.target = null;
    }
  }
}
