/*
 * Attaches the notice detail screen's six view fields to views found in a source and clears them
 * on unbind. bind builds an InnerUnbinder, and its constructor does all the lookups. Its unbind
 * nulls each field and then the target reference, so it can run only once.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

// Generated code from Butter Knife. Do not modify!
public class TrainNoticeDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.TrainNoticeDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.train.details.TrainNoticeDetail> implements Unbinder {
    /**
     * Non-null while bindings are live; null marks them as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each ID must exist with the given type; otherwise binding fails, naming the quoted field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.suser_layout = finder.findRequiredViewAsType(source, R.id.suser_layout, "field 'suser_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.send_layout = finder.findRequiredViewAsType(source, R.id.send_layout, "field 'send_layout'", TextViewDetailItemGroup.class);
      target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.suser_layout = null;
      target.time_layout = null;
      target.send_layout = null;
      target.content_layout = null;

      // Cleared after the fields so the guard above reflects a completed unbind.
      this.target = null;
    }
  }
}
