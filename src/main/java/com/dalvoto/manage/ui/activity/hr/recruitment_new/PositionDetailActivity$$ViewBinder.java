/*
 * Attaches the position-detail screen's title, back bar and nine detail rows to the activity's
 * fields, and clears them again. The InnerUnbinder constructor resolves each view from source by
 * resource id and expected class. unbind nulls the same fields and then the stored target, which
 * makes a repeated unbind throw.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class PositionDetailActivity$$ViewBinder<T extends PositionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so unbind knows whose fields to clear; null means it has already been
   * unbound.
   */
  protected static class InnerUnbinder<T extends PositionDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted field description when an id is absent from
      // source or its view has another class, so the layout must carry all eleven ids.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
      target.dutyName_layout = finder.findRequiredViewAsType(source, R.id.dutyName_layout, "field 'dutyName_layout'", TextViewDetailItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewDetailItemGroup.class);
      target.positionLevel_layout = finder.findRequiredViewAsType(source, R.id.positionLevel_layout, "field 'positionLevel_layout'", TextViewDetailItemGroup.class);
      target.positionNum_layout = finder.findRequiredViewAsType(source, R.id.positionNum_layout, "field 'positionNum_layout'", TextViewDetailItemGroup.class);
      target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewDetailItemGroup.class);
      target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
      // The last two rows are looked up as TextViewContentDetailItemGroup rather than
      // TextViewDetailItemGroup, matching the field types declared in the activity.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.describe_layout = finder.findRequiredViewAsType(source, R.id.describe_layout, "field 'describe_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind after target was set to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.departName_layout = null;
      target.dutyName_layout = null;
      target.positionName_layout = null;
      target.positionLevel_layout = null;
      target.positionNum_layout = null;
      target.xulie_layout = null;
      target.zhilei_layout = null;
      target.remark_layout = null;
      target.describe_layout = null;

      this.target = null;
    }
  }
}
