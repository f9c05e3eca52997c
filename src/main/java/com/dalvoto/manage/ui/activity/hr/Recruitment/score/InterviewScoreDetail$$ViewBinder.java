/*
 * Binds the views of an InterviewScoreDetail screen to its fields and clears them again. bind
 * creates an InnerUnbinder, whose constructor finds each required view in the source by resource
 * id, casts it to the field's type and stores it on the target. unbind later sets every one of
 * those fields to null and drops the target reference. Binding must run before the activity
 * touches any of these fields; after unbind the fields are null again.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class InterviewScoreDetail$$ViewBinder<T extends InterviewScoreDetail> implements ViewBinder<T> {
  /**
   * Does no work of its own; all lookups happen in the InnerUnbinder constructor, so the returned
   * object both holds the bindings and undoes them.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InterviewScoreDetail> implements Unbinder {
    /**
     * The activity whose fields were filled; null once unbind has run, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Each lookup is "required": the finder fails rather than storing null when an id is absent
     * from the layout or has another type, and the quoted field name identifies the binding in
     * that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
      target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", TextViewDetailItemGroup.class);
      target.xueli_layout = finder.findRequiredViewAsType(source, R.id.xueli_layout, "field 'xueli_layout'", TextViewDetailItemGroup.class);
      target.qudao_layout = finder.findRequiredViewAsType(source, R.id.qudao_layout, "field 'qudao_layout'", TextViewDetailItemGroup.class);
      target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
      target.result_layout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'result_layout'", TextViewDetailItemGroup.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.you_layout = finder.findRequiredViewAsType(source, R.id.you_layout, "field 'you_layout'", TextViewContentDetailItemGroup.class);
      // The field name and the layout id differ here: the field mRecyclerView is filled from
      // R.id.mRecyclerViewKh.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Calling this twice throws IllegalStateException, because the first call leaves target null.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.name_layout = null;
      target.dept_layout = null;
      target.position_layout = null;
      target.sex_layout = null;
      target.age_layout = null;
      target.xueli_layout = null;
      target.qudao_layout = null;
      target.tscore_layout = null;
      target.result_layout = null;
      target.user_layout = null;
      target.time_layout = null;
      target.you_layout = null;
      target.mRecyclerView = null;

      // Dropping the reference lets the activity be collected even if this unbinder object is
      // still held.
      this.target = null;
    }
  }
}
