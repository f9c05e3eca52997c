/*
 * Connects the activity's view fields to its inflated layout and later releases them. bind creates
 * an InnerUnbinder. Its constructor looks up each required view by id in the source, casts it and
 * stores it on the activity. unbind nulls the same fields and drops its reference to the activity,
 * so it can run only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.managezr.R;

/**
 * Binder for ReceiveOfficeInitiateActivity; the type bound lets the inner unbinder write the
 * activity's package-private view fields directly.
 */
public class ReceiveOfficeInitiateActivity$$ViewBinder<T extends ReceiveOfficeInitiateActivity> implements ViewBinder<T> {
  /**
   * All lookups happen eagerly in the InnerUnbinder constructor, so a missing view fails here
   * rather than on first use.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ReceiveOfficeInitiateActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call searches the source for the id and casts the result to the
     * given class; the quoted string names the field in the error raised when the view is absent.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These assignments fill the fields that initView reads right after ButterKnife.bind, so
      // none of them may be moved below that call.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.one_data_tv = finder.findRequiredViewAsType(source, R.id.one_data_tv, "field 'one_data_tv'", TextView.class);
      target.two_data_tv = finder.findRequiredViewAsType(source, R.id.two_data_tv, "field 'two_data_tv'", TextView.class);
      target.three_data_tv = finder.findRequiredViewAsType(source, R.id.three_data_tv, "field 'three_data_tv'", TextView.class);
      target.four_data_tv = finder.findRequiredViewAsType(source, R.id.four_data_tv, "field 'four_data_tv'", TextView.class);
      target.five_data_tv = finder.findRequiredViewAsType(source, R.id.five_data_tv, "field 'five_data_tv'", TextView.class);
      target.six_data_tv = finder.findRequiredViewAsType(source, R.id.six_data_tv, "field 'six_data_tv'", TextView.class);
      target.selecterLayout = finder.findRequiredViewAsType(source, R.id.selecterLayout, "field 'selecterLayout'", LabelLayout.class);
      target.receive_cc_tv = finder.findRequiredViewAsType(source, R.id.receive_cc_tv, "field 'receive_cc_tv'", LinearLayout.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // The field name differs from the layout id here: the list is found under R.id.taskChild.
      target.rvRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'rvRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The submit button is found under R.id.work_feedback_submit_btn, the same id that the
      // activity's onClick switch tests for.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    /**
     * Clears every field set in the constructor so the activity no longer holds on to views after
     * unbinding.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.one_data_tv = null;
      target.two_data_tv = null;
      target.three_data_tv = null;
      target.four_data_tv = null;
      target.five_data_tv = null;
      target.six_data_tv = null;
      target.selecterLayout = null;
      target.receive_cc_tv = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.rvRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;

      // Dropping the target is what makes a repeated call hit the IllegalStateException above.
      this.target = null;
    }
  }
}
