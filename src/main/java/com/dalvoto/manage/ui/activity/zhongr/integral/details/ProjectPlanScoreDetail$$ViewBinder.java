/*
 * Looks up each view of the detail screen in the layout and stores it in the matching field of a
 * ProjectPlanScoreDetail, then clears those fields on request. bind hands the work to an
 * InnerUnbinder, whose constructor fills every field at once and keeps the target so unbind can
 * later set each field to null. A second unbind finds the target gone and throws
 * IllegalStateException.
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
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.managezr.R;

public class ProjectPlanScoreDetail$$ViewBinder<T extends ProjectPlanScoreDetail>
    implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for clearing these bindings, so the caller must keep
   * it if it wants to release the views.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProjectPlanScoreDetail> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType fails if an id is absent from source or its view is not of the given
     * class, and the quoted field name is used in that error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.project_type_layout = finder.findRequiredViewAsType(source, R.id.project_type_layout, "field 'project_type_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.three_layout = finder.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", TextViewDetailItemGroup.class);
      target.fore_layout = finder.findRequiredViewAsType(source, R.id.fore_layout, "field 'fore_layout'", TextViewDetailItemGroup.class);
      target.five_layout = finder.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", TextViewDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.fileinfo_layout = finder.findRequiredViewAsType(source, R.id.fileinfo_layout, "field 'fileinfo_layout'", FileInfoView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target reference is the marker of a live binding; it is null only after a previous
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.project_type_layout = null;
      target.name_layout = null;
      target.three_layout = null;
      target.fore_layout = null;
      target.five_layout = null;
      target.mRecyclerView = null;
      target.fileinfo_layout = null;

      // Dropping the target last makes any later unbind take the guard above instead of nulling
      // fields again.
      this.target = null;
    }
  }
}
