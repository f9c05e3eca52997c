/*
 * Connects the detail screen's view fields to real views and later detaches them. The `bind`
 * method creates an `InnerUnbinder`, whose constructor looks up fourteen views by resource id in
 * `source` and assigns each one to the matching field of the activity. Calling `unbind` sets those
 * same fields back to null. Each binding can be unbound once; a second `unbind` call throws.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class TrainFileDetailActivity$$ViewBinder<T extends TrainFileDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside this constructor call, so when `bind` returns every field is
    // already set or an exception has been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TrainFileDetailActivity> implements Unbinder {
    /**
     * Set to null by `unbind`, which is how a repeated `unbind` is detected.
     */
    protected T target;

    /**
     * Uses the required lookup for each field, so a missing id or a view of another class fails
     * here. Fields after the failing one are never assigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is only used in the error message when the lookup fails.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.fileCategoryName_layout = finder.findRequiredViewAsType(source, R.id.fileCategoryName_layout, "field 'fileCategoryName_layout'", TextViewDetailItemGroup.class);
      target.fileTypeName_layout = finder.findRequiredViewAsType(source, R.id.fileTypeName_layout, "field 'fileTypeName_layout'", TextViewDetailItemGroup.class);
      target.fileName_layout = finder.findRequiredViewAsType(source, R.id.fileName_layout, "field 'fileName_layout'", TextViewDetailItemGroup.class);
      target.fileOldName_layout = finder.findRequiredViewAsType(source, R.id.fileOldName_layout, "field 'fileOldName_layout'", TextViewDetailItemGroup.class);
      target.fileSize_layout = finder.findRequiredViewAsType(source, R.id.fileSize_layout, "field 'fileSize_layout'", TextViewDetailItemGroup.class);
      target.fileSuffix_layout = finder.findRequiredViewAsType(source, R.id.fileSuffix_layout, "field 'fileSuffix_layout'", TextViewDetailItemGroup.class);
      target.filePlayTime_layout = finder.findRequiredViewAsType(source, R.id.filePlayTime_layout, "field 'filePlayTime_layout'", TextViewDetailItemGroup.class);
      target.public_layout = finder.findRequiredViewAsType(source, R.id.public_layout, "field 'public_layout'", TextViewDetailItemGroup.class);
      target.fileIntroduction_layout = finder.findRequiredViewAsType(source, R.id.fileIntroduction_layout, "field 'fileIntroduction_layout'", TextViewContentDetailItemGroup.class);
      target.img_iv = finder.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This check makes `unbind` single-use. The second call finds `target` already null and
      // stops here before touching any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.fileCategoryName_layout = null;
      target.fileTypeName_layout = null;
      target.fileName_layout = null;
      target.fileOldName_layout = null;
      target.fileSize_layout = null;
      target.fileSuffix_layout = null;
      target.filePlayTime_layout = null;
      target.public_layout = null;
      target.fileIntroduction_layout = null;
      target.img_iv = null;

      // Dropping the reference lets the activity be collected even if this unbinder is kept, and
      // arms the check above.
      this.target = null;
    }
  }
}
