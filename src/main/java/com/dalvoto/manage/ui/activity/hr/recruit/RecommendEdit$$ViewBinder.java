/*
 * Binds RecommendEdit's view fields to the views with matching IDs in its layout, and clears them
 * again when the screen is torn down. bind creates an InnerUnbinder, and its constructor does
 * every lookup at once. The unbinder keeps the target so that unbind can null the same fields
 * later. The 24 fields assigned in the constructor are the same fields cleared in unbind, so a
 * field added to one list must be added to the other.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * ButterKnife.bind(this) in RecommendEdit.initView reaches this binder; all work happens inside
 * the InnerUnbinder constructor, and the returned Unbinder is the handle for releasing the views.
 */
public class RecommendEdit$$ViewBinder<T extends RecommendEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind runs; a null target afterwards marks this unbinder as
   * spent.
   */
  protected static class InnerUnbinder<T extends RecommendEdit> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a missing ID or a view of the wrong class fails here during
     * binding, with a message naming the field. Two field names differ from their IDs:
     * select_header_ll uses infor_select_header_ll and header_iv uses infor_header_img_iv.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.select_header_ll = finder.findRequiredViewAsType(source, R.id.infor_select_header_ll, "field 'select_header_ll'", LinearLayout.class);
      target.header_iv = finder.findRequiredViewAsType(source, R.id.infor_header_img_iv, "field 'header_iv'", ImageView.class);
      target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", ItemGroup.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewItemGroup.class);
      target.mobilePhone_layout = finder.findRequiredViewAsType(source, R.id.mobilePhone_layout, "field 'mobilePhone_layout'", ItemGroup.class);
      target.qq_layout = finder.findRequiredViewAsType(source, R.id.qq_layout, "field 'qq_layout'", ItemGroup.class);
      target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", ItemGroup.class);
      target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", ItemGroup.class);
      target.birthday_layout = finder.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthday_layout'", TextViewItemGroup.class);
      target.nativePlace_layout = finder.findRequiredViewAsType(source, R.id.nativePlace_layout, "field 'nativePlace_layout'", ItemGroup.class);
      target.nation_layout = finder.findRequiredViewAsType(source, R.id.nation_layout, "field 'nation_layout'", ItemGroup.class);
      target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewItemGroup.class);
      target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout, "field 'major_layout'", ItemGroup.class);
      target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout, "field 'graduSchool_layout'", ItemGroup.class);
      target.rela_layout = finder.findRequiredViewAsType(source, R.id.rela_layout, "field 'rela_layout'", ItemGroup.class);
      target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", ItemGroup.class);
      target.marriage_layout = finder.findRequiredViewAsType(source, R.id.marriage_layout, "field 'marriage_layout'", TextViewItemGroup.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewItemGroup.class);
      target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", EditTextItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    /**
     * Nulls every field set in the constructor so the target no longer references views of the
     * destroyed layout.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.select_header_ll = null;
      target.header_iv = null;
      target.emplName_layout = null;
      target.sex_layout = null;
      target.mobilePhone_layout = null;
      target.qq_layout = null;
      target.email_layout = null;
      target.idCard_layout = null;
      target.birthday_layout = null;
      target.nativePlace_layout = null;
      target.nation_layout = null;
      target.educationName_layout = null;
      target.major_layout = null;
      target.graduSchool_layout = null;
      target.rela_layout = null;
      target.job_layout = null;
      target.marriage_layout = null;
      target.departName_layout = null;
      target.positionName_layout = null;
      target.address_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;

      // Cleared last, after the fields, so a repeated call is caught by the check above.
      this.target = null;
    }
  }
}
