/*
 * Connects the attendance-entry screen to its layout: the constructor looks up nine views by
 * resource id from the source and stores each in a field of the activity. unbind() sets those
 * fields back to null and then drops its own reference to the activity. A second unbind() call
 * therefore throws.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class AttendRegisterAddEdit$$ViewBinder<T extends AttendRegisterAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Looking up the views happens entirely in the InnerUnbinder constructor, so the returned
    // object is the only handle for releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AttendRegisterAddEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType requires the view to exist and to have the given class; the quoted
      // field name is used in ButterKnife's error message when it does not.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.txt_name = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextViewItemGroup.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextViewItemGroup.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // Field names and ids differ here: mRecyclerView comes from R.id.taskChild and, below,
      // submit_btn from R.id.work_feedback_submit_btn.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.txt_name = null;
      target.time_tv = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.submit_btn = null;

      // Clearing target is what makes the null check above reject a repeated unbind.
      this.target = null;
    }
  }
}
