/*
 * Binds the appeal detail screen's view fields to views found in its layout and later clears them.
 * bind hands the target, finder and source to InnerUnbinder, whose constructor looks up each id
 * with ButterKnife's findRequiredViewAsType and stores the cast view in the matching field. A view
 * that is missing or of another type makes the lookup fail. unbind sets the same ten fields back
 * to null, and it can succeed only once per unbinder.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EmplScoreAppealHandleDetail$$ViewBinder<T extends EmplScoreAppealHandleDetail> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call makes a new unbinder that binds at once, so the returned object is the only handle
    // that can later release this target's views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EmplScoreAppealHandleDetail> implements Unbinder {
    protected T target;

    /**
     * All binding happens in the constructor, so every field is set before bind returns; the
     * quoted field name in each call is only used in the failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      target.index_layout = finder.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.txt_backdrop = finder.findRequiredViewAsType(source, R.id.txt_backdrop, "field 'txt_backdrop'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, rather than clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_layout = null;
      target.type_layout = null;
      target.number_layout = null;
      target.index_layout = null;
      target.txt_name_remark = null;
      target.txt_backdrop = null;

      // Dropping the reference lets the activity be garbage collected and marks this unbinder as
      // spent for the check above.
      this.target = null;
    }
  }
}
