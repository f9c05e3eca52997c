/*
 * Binds the detail screen's layout views into the activity's package-visible fields, and later
 * clears them again. bind creates an InnerUnbinder whose constructor looks up every view by
 * resource id through the Finder and assigns it, cast to the field's type. unbind sets those same
 * fields back to null. The activity calls ButterKnife.bind(this) at the start of initView, so the
 * fields must be filled before any other code there uses them.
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

public class StaffPerforScoreDetailActivity$$ViewBinder<T extends StaffPerforScoreDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    // All lookups happen at once in the InnerUnbinder constructor; source is the root the Finder
    // searches, passed through unchanged.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StaffPerforScoreDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The quoted text names the field in the error raised when a required view is absent or has a
     * different type, so a layout lacking any of these ids fails at bind time.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.perfor_name_tv = finder.findRequiredViewAsType(source, R.id.perfor_name_tv, "field 'perfor_name_tv'", TextView.class);
      target.perfor_head_iv = finder.findRequiredViewAsType(source, R.id.perfor_head_iv, "field 'perfor_head_iv'", ImageView.class);
      target.perfor_start_tv = finder.findRequiredViewAsType(source, R.id.perfor_start_tv, "field 'perfor_start_tv'", TextView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewLeftRightDetailItemGroup.class);
      target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewLeftRightDetailItemGroup.class);
      target.startime_layout = finder.findRequiredViewAsType(source, R.id.startime_layout, "field 'startime_layout'", TextViewDetailItemGroup.class);
      target.end_layout = finder.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", TextViewDetailItemGroup.class);
      target.interview_layout = finder.findRequiredViewAsType(source, R.id.interview_layout, "field 'interview_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.des_layout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", TextViewContentDetailItemGroup.class);
      // mRecyclerView has to be bound here, because initView sets its layout manager and adapter
      // straight after binding.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is nulled at the end of unbind, a second call lands here and fails instead
      // of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.perfor_name_tv = null;
      target.perfor_head_iv = null;
      target.perfor_start_tv = null;
      target.title_layout = null;
      target.year_layout = null;
      target.cycle_layout = null;
      target.startime_layout = null;
      target.end_layout = null;
      target.interview_layout = null;
      target.dept_layout = null;
      target.position_layout = null;
      target.des_layout = null;
      target.mRecyclerView = null;

      // Dropping the reference means the unbinder no longer holds on to the activity after
      // unbinding.
      this.target = null;
    }
  }
}
