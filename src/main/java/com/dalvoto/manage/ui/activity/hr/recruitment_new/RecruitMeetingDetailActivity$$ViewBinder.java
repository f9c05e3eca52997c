/*
 * Binds the detail activity's view fields to views in its layout, then clears them on request.
 * bind does all lookups at once in the InnerUnbinder constructor, each by resource id in source
 * through finder, cast to the field's declared type. The returned unbinder keeps the activity as
 * its only state; unbind sets the same fourteen fields back to null and then drops the reference.
 * Each bind allows exactly one unbind, and a second call throws.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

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
 * The type bound on T limits this binder to the detail activity and its subclasses, since the
 * field names written below exist only there.
 */
public class RecruitMeetingDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.RecruitMeetingDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups happen in the constructor, so a missing or wrongly typed view fails here, before any
    // unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.RecruitMeetingDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings were already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string names the field in Butter Knife's error when the required view is
      // absent; the class argument must match the field's declared type.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", TextViewDetailItemGroup.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewDetailItemGroup.class);
      target.competityDate_layout = finder.findRequiredViewAsType(source, R.id.competityDate_layout, "field 'competityDate_layout'", TextViewDetailItemGroup.class);
      target.competityResult_layout = finder.findRequiredViewAsType(source, R.id.competityResult_layout, "field 'competityResult_layout'", TextViewDetailItemGroup.class);
      // These three rows use the content group type rather than the plain detail group, so the
      // class argument changes with them.
      target.competenceAls_layout = finder.findRequiredViewAsType(source, R.id.competenceAls_layout, "field 'competenceAls_layout'", TextViewContentDetailItemGroup.class);
      target.portraitAls_layout = finder.findRequiredViewAsType(source, R.id.portraitAls_layout, "field 'portraitAls_layout'", TextViewContentDetailItemGroup.class);
      target.competityProposal_layout = finder.findRequiredViewAsType(source, R.id.competityProposal_layout, "field 'competityProposal_layout'", TextViewContentDetailItemGroup.class);
      target.createName_layout = finder.findRequiredViewAsType(source, R.id.createName_layout, "field 'createName_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind fails loudly instead of silently nulling fields of an activity that may
      // already be reused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.emplName_layout = null;
      target.departName_layout = null;
      target.positionName_layout = null;
      target.competityDate_layout = null;
      target.competityResult_layout = null;
      target.competenceAls_layout = null;
      target.portraitAls_layout = null;
      target.competityProposal_layout = null;
      target.createName_layout = null;
      target.createTime_layout = null;

      // Cleared last, so the guard above only trips once every field has been released.
      this.target = null;
    }
  }
}
