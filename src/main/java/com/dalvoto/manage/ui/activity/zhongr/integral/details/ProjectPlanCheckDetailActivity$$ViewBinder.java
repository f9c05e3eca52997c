/*
 * Binds the project plan check detail screen's views into the fields of a
 * ProjectPlanCheckDetailActivity, and clears them again. bind creates an InnerUnbinder. Its
 * constructor looks up each view by id in source through the Finder and stores it on the target.
 * unbind later sets those same fields to null and drops the target reference. The constructor must
 * run before the activity touches any bound field, and each unbinder can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ProjectPlanCheckDetailActivity$$ViewBinder<T extends ProjectPlanCheckDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // All view lookups happen inside the InnerUnbinder constructor, so a missing or mistyped view
    // fails at bind time rather than later in the activity.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between bind and unbind; the target field is the sole state, and a null
   * value means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ProjectPlanCheckDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class, and the quoted field name is what that failure reports. Each line fills the
      // same-named field of the target. Renaming a field therefore means changing both this lookup
      // and the matching null assignment in unbind.
      target.layout_info = finder.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
      target.perfor_name_tv = finder.findRequiredViewAsType(source, R.id.perfor_name_tv, "field 'perfor_name_tv'", TextView.class);
      target.perfor_head_iv = finder.findRequiredViewAsType(source, R.id.perfor_head_iv, "field 'perfor_head_iv'", ImageView.class);
      target.perfor_start_tv = finder.findRequiredViewAsType(source, R.id.perfor_start_tv, "field 'perfor_start_tv'", TextView.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.project_type_layout = finder.findRequiredViewAsType(source, R.id.project_type_layout, "field 'project_type_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.zydf_layout = finder.findRequiredViewAsType(source, R.id.zydf_layout, "field 'zydf_layout'", TextViewDetailItemGroup.class);
      target.jczf_layout = finder.findRequiredViewAsType(source, R.id.jczf_layout, "field 'jczf_layout'", TextViewDetailItemGroup.class);
      target.jdname_layout = finder.findRequiredViewAsType(source, R.id.jdname_layout, "field 'jdname_layout'", TextViewDetailItemGroup.class);
      target.jcf_layout = finder.findRequiredViewAsType(source, R.id.jcf_layout, "field 'jcf_layout'", TextViewDetailItemGroup.class);
      target.project_num_layout = finder.findRequiredViewAsType(source, R.id.project_num_layout, "field 'project_num_layout'", TextViewDetailItemGroup.class);
      target.ydf_layout = finder.findRequiredViewAsType(source, R.id.ydf_layout, "field 'ydf_layout'", TextViewDetailItemGroup.class);
      target.zbdf_layout = finder.findRequiredViewAsType(source, R.id.zbdf_layout, "field 'zbdf_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.state_layout = finder.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", TextViewDetailItemGroup.class);
      target.project_state_layout = finder.findRequiredViewAsType(source, R.id.project_state_layout, "field 'project_state_layout'", TextViewDetailItemGroup.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each binding can be cleared
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields nulled here must stay in step with the assignments in the constructor, so that
      // no bound view stays referenced after unbind.
      target.layout_info = null;
      target.perfor_name_tv = null;
      target.perfor_head_iv = null;
      target.perfor_start_tv = null;
      target.type_layout = null;
      target.project_type_layout = null;
      target.title_layout = null;
      target.zydf_layout = null;
      target.jczf_layout = null;
      target.jdname_layout = null;
      target.jcf_layout = null;
      target.project_num_layout = null;
      target.ydf_layout = null;
      target.zbdf_layout = null;
      target.time_layout = null;
      target.state_layout = null;
      target.project_state_layout = null;
      target.button_menu = null;

      // Clearing target is what the null check above relies on to detect a repeated unbind.
      this.target = null;
    }
  }
}
