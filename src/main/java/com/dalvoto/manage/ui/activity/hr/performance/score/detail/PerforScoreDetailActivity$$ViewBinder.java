/*
 * Looks up the activity's fourteen bound views by resource id and writes them straight into its
 * fields, then nulls those same fields on unbind. bind only creates an InnerUnbinder, and that
 * constructor does every lookup, so each field is set before bind returns. The unbinder holds the
 * target until unbind clears it.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the activity so the code here can assign its package-private view fields
 * directly.
 */
public class PerforScoreDetailActivity$$ViewBinder<T extends PerforScoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these references.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PerforScoreDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails, naming the quoted field, if the id is missing from source or
      // the view is not of the given class, so every id here must exist in the inflated layout.
      target.layout_info = finder.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
      target.perfor_name_tv = finder.findRequiredViewAsType(source, R.id.perfor_name_tv, "field 'perfor_name_tv'", TextView.class);
      target.perfor_head_iv = finder.findRequiredViewAsType(source, R.id.perfor_head_iv, "field 'perfor_head_iv'", ImageView.class);
      target.perfor_start_tv = finder.findRequiredViewAsType(source, R.id.perfor_start_tv, "field 'perfor_start_tv'", TextView.class);
      // The custom item groups are cast to their own classes, so the layout must declare these ids
      // with exactly these widget types or subclasses of them.
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewLeftRightDetailItemGroup.class);
      target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewLeftRightDetailItemGroup.class);
      target.startime_layout = finder.findRequiredViewAsType(source, R.id.startime_layout, "field 'startime_layout'", TextViewDetailItemGroup.class);
      target.end_layout = finder.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.des_layout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", TextViewContentDetailItemGroup.class);
      target.interview_layout = finder.findRequiredViewAsType(source, R.id.interview_layout, "field 'interview_layout'", TextViewItemGroup.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
    }

    @Override
    //已解绑时抛出异常，否则清空所有控件引用
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_info = null;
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
      target.button_menu = null;

      // Clearing the unbinder's own reference is what arms the null check above for any later
      // call.
      this.target = null;
    }

  }
}
