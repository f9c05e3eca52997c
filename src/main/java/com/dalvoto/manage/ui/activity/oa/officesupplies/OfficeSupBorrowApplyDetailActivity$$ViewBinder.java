/*
 * Binds the activity's view fields for Butter Knife: bind passes the target, finder and source to
 * a new InnerUnbinder, and its constructor looks up each required view by resource id, casts it to
 * the declared widget type and stores it in the matching package-visible field. The returned
 * unbinder later sets those same fields and its own target reference to null, so a second unbind
 * call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class OfficeSupBorrowApplyDetailActivity$$ViewBinder<T extends OfficeSupBorrowApplyDetailActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Binding happens inside the constructor, so every field is set by the time bind returns. A
    // missing id or a wrong widget type makes findRequiredViewAsType fail here, not later when the
    // field is used.
    return new InnerUnbinder<>(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends OfficeSupBorrowApplyDetailActivity>
    implements Unbinder
  {
    /**
     * Holds the activity only between bind and unbind. Once it is null, the bindings count as
     * cleared.
     */
    protected T target;
    
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      this.target = target;
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // Some fields read ids whose names differ from the field names. For example, head_iv reads
      // item_perinfo_one_left_iv and mRecyclerView reads performance_list_recycler. If a layout id
      // is renamed, this call and the matching @BindView in the activity must both change.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.detail_one_left_tv = finder.findRequiredViewAsType(source, R.id.detail_one_left_tv, "field 'detail_one_left_tv'", TextView.class);
      target.detail_two_left_tv = finder.findRequiredViewAsType(source, R.id.detail_two_left_tv, "field 'detail_two_left_tv'", TextView.class);
      target.borrow_day_tv = finder.findRequiredViewAsType(source, R.id.borrow_day_tv, "field 'borrow_day_tv'", TextView.class);
      target.borrow_time_tv = finder.findRequiredViewAsType(source, R.id.borrow_time_tv, "field 'borrow_time_tv'", TextView.class);
      target.return_time_tv = finder.findRequiredViewAsType(source, R.id.return_time_tv, "field 'return_time_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }
    
    @Override
    public void unbind()
    {
      T target = this.target;
      // Guard makes a repeated unbind throw instead of quietly nulling fields on a target that is
      // already released.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.title_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.detail_one_left_tv = null;
      target.detail_two_left_tv = null;
      target.borrow_day_tv = null;
      target.borrow_time_tv = null;
      target.return_time_tv = null;
      target.use_remark_tv = null;
      target.mRecyclerView = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;
      // Cleared after the fields, so the null check above catches any later call.
      this.target = null;
    }
  }
}
