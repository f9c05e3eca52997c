/*
 * Binds the project plan detail screen's view fields with ButterKnife and clears them again on
 * unbind. bind creates an InnerUnbinder, and its constructor looks up each required view by
 * resource id, casts it to the field's type and assigns it straight into the target's
 * package-visible fields. The returned Unbinder keeps the target so that unbind can null those
 * same fields later. The field list in the constructor and the one in unbind must match the view
 * fields declared on ProjectPlanDetail.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ProjectPlanDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens eagerly in the constructor, so a missing or wrongly typed required view
    // fails during bind rather than when the field is first used.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string names the field in the error that findRequiredViewAsType raises when the
      // id is absent from the source or the view has another type.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.project_type_layout = finder.findRequiredViewAsType(source, R.id.project_type_layout, "field 'project_type_layout'", TextViewDetailItemGroup.class);
      target.xsgs_layout = finder.findRequiredViewAsType(source, R.id.xsgs_layout, "field 'xsgs_layout'", TextViewDetailItemGroup.class);
      target.xstype_layout = finder.findRequiredViewAsType(source, R.id.xstype_layout, "field 'xstype_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.gread_layout = finder.findRequiredViewAsType(source, R.id.gread_layout, "field 'gread_layout'", TextViewDetailItemGroup.class);
      target.project_num_layout = finder.findRequiredViewAsType(source, R.id.project_num_layout, "field 'project_num_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.jcf_layout = finder.findRequiredViewAsType(source, R.id.jcf_layout, "field 'jcf_layout'", TextViewDetailItemGroup.class);
      target.ydf_layout = finder.findRequiredViewAsType(source, R.id.ydf_layout, "field 'ydf_layout'", TextViewDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing, because the first call cleared
      // target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.type_layout = null;
      target.project_type_layout = null;
      target.xsgs_layout = null;
      target.xstype_layout = null;
      target.title_layout = null;
      target.gread_layout = null;
      target.project_num_layout = null;
      target.name_layout = null;
      target.time_layout = null;
      target.jcf_layout = null;
      target.ydf_layout = null;
      target.mRecyclerView = null;

      // Dropping the reference releases the activity from this unbinder and marks the unbinder as
      // spent for the check above.
      this.target = null;
    }
  }
}
