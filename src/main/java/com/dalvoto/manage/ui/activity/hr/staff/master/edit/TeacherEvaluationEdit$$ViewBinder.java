/*
 * Connects each of TeacherEvaluationEdit's view fields to the view with the matching id in the
 * bound layout, and later clears them again. bind creates an InnerUnbinder whose constructor does
 * every lookup at once. The returned Unbinder's unbind nulls the same fields so the target stops
 * holding the views. The lookups need the layout to exist already, and unbind may be called only
 * once for each bind.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class TeacherEvaluationEdit$$ViewBinder<T extends TeacherEvaluationEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the constructor, so a missing required view fails at bind time
    // rather than on first use.
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the target so unbind can reach the same fields; a null target marks the bindings as
   * already released.
   */
  protected static class InnerUnbinder<T extends TeacherEvaluationEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Butter Knife's findRequiredViewAsType fails with the quoted field description when the id
      // is absent or the view has another type, so every id listed here must exist in the layout
      // held by source.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.txt_one = finder.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextViewDetailItemGroup.class);
      target.txt_two = finder.findRequiredViewAsType(source, R.id.txt_two, "field 'txt_two'", TextViewDetailItemGroup.class);
      target.txt_three = finder.findRequiredViewAsType(source, R.id.txt_three, "field 'txt_three'", TextViewDetailItemGroup.class);
      target.txt_fore = finder.findRequiredViewAsType(source, R.id.txt_fore, "field 'txt_fore'", TextViewDetailItemGroup.class);
      target.ssgin_layout = finder.findRequiredViewAsType(source, R.id.ssgin_layout, "field 'ssgin_layout'", TextViewItemGroup.class);
      target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
      target.comment_layout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", EditTextItemGroup.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      // The layout id differs from the field name here: the view with id mRecyclerViewKh fills
      // mRecyclerView.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder is rejected with an exception instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.txt_one = null;
      target.txt_two = null;
      target.txt_three = null;
      target.txt_fore = null;
      target.ssgin_layout = null;
      target.tscore_layout = null;
      target.comment_layout = null;
      target.work_plan_feedback_btn = null;
      target.mRecyclerView = null;

      // Dropping the target last makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
