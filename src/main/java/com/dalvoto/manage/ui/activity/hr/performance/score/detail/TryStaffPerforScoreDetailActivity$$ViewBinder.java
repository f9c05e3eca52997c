/*
 * Binds the thirteen view fields of TryStaffPerforScoreDetailActivity to views found by resource
 * id, and clears them again. bind hands back an InnerUnbinder whose constructor performs every
 * lookup at once and keeps the target. unbind nulls the same fields and then drops the stored
 * target. Calls must come in that order: bind while the views exist, then unbind exactly once.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Each type parameter is the activity or a subclass of it, so the generated code can write
 * straight into its package-private fields.
 */
public class TryStaffPerforScoreDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryStaffPerforScoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Lookups happen eagerly inside the constructor, so the source must already hold the inflated
    // layout when bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryStaffPerforScoreDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The constructor assigns the fields in declaration order; the first missing or mistyped view
     * stops binding, and the quoted field name in each call is what a failed lookup reports.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType checks both that the id exists in the source and that the view is
      // of the given class before casting.
      target.perfor_name_tv = finder.findRequiredViewAsType(source, R.id.perfor_name_tv, "field 'perfor_name_tv'", TextView.class);
      target.perfor_head_iv = finder.findRequiredViewAsType(source, R.id.perfor_head_iv, "field 'perfor_head_iv'", ImageView.class);
      target.perfor_start_tv = finder.findRequiredViewAsType(source, R.id.perfor_start_tv, "field 'perfor_start_tv'", TextView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewLeftRightDetailItemGroup.class);
      target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewLeftRightDetailItemGroup.class);
      target.startime_layout = finder.findRequiredViewAsType(source, R.id.startime_layout, "field 'startime_layout'", TextViewDetailItemGroup.class);
      target.end_layout = finder.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.des_layout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", TextViewContentDetailItemGroup.class);
      target.interview_layout = finder.findRequiredViewAsType(source, R.id.interview_layout, "field 'interview_layout'", TextViewItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of silently
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.perfor_name_tv = null;
      target.perfor_head_iv = null;
      target.perfor_start_tv = null;
      target.title_layout = null;
      target.year_layout = null;
      target.cycle_layout = null;
      target.startime_layout = null;
      target.end_layout = null;
      target.dept_layout = null;
      target.position_layout = null;
      target.des_layout = null;
      target.interview_layout = null;
      target.mRecyclerView = null;

      // Dropping the target is what arms the guard above for any later call.
      this.target = null;
    }
  }
}
