/*
 * Binds the score-detail screen's sixteen view fields to views looked up by id, and clears them
 * again. bind hands the work to an InnerUnbinder, whose constructor finds each view in source
 * through the Finder. Each view is cast to the field's declared type, and the lookup fails with
 * the quoted field name if the view is missing. unbind nulls the same sixteen fields, then its own
 * target reference, so it can run only once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over T so that any subclass of PerforScoreDetail can be bound with the same field
 * assignments.
 */
public class PerforScoreDetail$$ViewBinder<T extends PerforScoreDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so the returned Unbinder is the only handle for
    // clearing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity between bind and unbind; a null target means the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends PerforScoreDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string names the field in the error that findRequiredViewAsType raises when the id is
      // absent from source or the view is of another type.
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
      target.my_score = finder.findRequiredViewAsType(source, R.id.my_score, "field 'my_score'", LinearLayout.class);
      target.myscore_layout = finder.findRequiredViewAsType(source, R.id.myscore_layout, "field 'myscore_layout'", TextViewDetailItemGroup.class);
      target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
      target.mydes_layout = finder.findRequiredViewAsType(source, R.id.mydes_layout, "field 'mydes_layout'", TextViewContentDetailItemGroup.class);
      target.des_layout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Checking the target makes a second unbind fail loudly instead of silently writing into an
      // activity that is no longer bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields nulled here match those assigned in the constructor one for one; a field added
      // there must also be cleared here.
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
      target.my_score = null;
      target.myscore_layout = null;
      target.tscore_layout = null;
      target.mydes_layout = null;
      target.des_layout = null;
      target.mRecyclerView = null;

      // Dropping the reference lets the activity be collected and arms the guard above for any
      // later call.
      this.target = null;
    }
  }
}
