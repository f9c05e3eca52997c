/*
 * Binds ten view fields of an AppealHandleDetail to views looked up by resource id, and later
 * clears them. bind only creates an InnerUnbinder, whose constructor does every lookup at once.
 * The unbinder keeps the target so that unbind can null the same ten fields. After that it drops
 * the target, so a second unbind throws instead of silently doing nothing.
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

/**
 * Generic over T, so AppealHandleDetail and any subclass bind through this one class.
 */
public class AppealHandleDetail$$ViewBinder<T extends AppealHandleDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the target between binding and unbinding, and target is null once cleared.
   */
  protected static class InnerUnbinder<T extends AppealHandleDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is stored before the lookups so that unbind can reach the same object.
      this.target = target;

      // Each lookup goes through findRequiredViewAsType with the field name as its description. A
      // view missing from source, or of the wrong class, makes binding fail here, naming the
      // field, rather than leaving a null for later code.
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
      // The null target marks an unbinder that has already run, so calling unbind twice is an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views from the activity, and any use of them after
      // unbinding sees null.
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

      // Clearing this last arms the guard above for any further unbind call.
      this.target = null;
    }
  }
}
