/*
 * Binds five view fields of a StageSortNoEdit by looking up each id in the given source through
 * the Finder, and clears those fields again on unbind. bind hands all the work to InnerUnbinder,
 * whose constructor does every lookup at once, so the views must already exist when bind runs.
 * unbind nulls the fields and drops the held target, and a second unbind throws
 * IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class StageSortNoEdit$$ViewBinder<T extends StageSortNoEdit> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StageSortNoEdit> implements Unbinder {
    protected T target;

    /**
     * Keeps the target so that unbind can later null the same fields. All five assignments happen
     * here, before bind returns.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // Field names do not match the layout ids here: mRecyclerView comes from taskChild and
      // submit_btn comes from work_feedback_submit_btn.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of the first unbind, so a repeated call reaches this
      // guard.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
