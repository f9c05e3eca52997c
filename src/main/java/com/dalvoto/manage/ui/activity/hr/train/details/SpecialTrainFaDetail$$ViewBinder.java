/*
 * Connects the training plan detail screen's view fields to views by resource id through
 * ButterKnife's Finder, and clears them again on unbind. bind hands the work to an InnerUnbinder.
 * Its constructor performs every lookup at once, so all thirteen fields are set before bind
 * returns. Its unbind method nulls the same fields and then the stored target.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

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

public class SpecialTrainFaDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.SpecialTrainFaDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these bindings later. The lookups
    // happen inside its constructor, so they run during this call.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.SpecialTrainFaDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails straight away if the id is absent from source or the view is
      // not of the given class. The quoted field name is the text used to identify the field in
      // that failure.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.train_title = finder.findRequiredViewAsType(source, R.id.train_title, "field 'train_title'", TextViewDetailItemGroup.class);
      target.train_year = finder.findRequiredViewAsType(source, R.id.train_year, "field 'train_year'", TextViewDetailItemGroup.class);
      target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextViewDetailItemGroup.class);
      target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.txt_backdrop = finder.findRequiredViewAsType(source, R.id.txt_backdrop, "field 'txt_backdrop'", TextViewContentDetailItemGroup.class);
      target.txt_purpose = finder.findRequiredViewAsType(source, R.id.txt_purpose, "field 'txt_purpose'", TextViewContentDetailItemGroup.class);
      target.txt_content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a second unbind call lands here and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.train_title = null;
      target.train_year = null;
      target.start_time = null;
      target.end_time = null;
      target.txt_name_remark = null;
      target.txt_backdrop = null;
      target.txt_purpose = null;
      target.txt_content = null;
      target.mRecyclerView = null;

      // Dropping the reference marks this unbinder as spent, which the null check above relies on.
      this.target = null;
    }
  }
}
