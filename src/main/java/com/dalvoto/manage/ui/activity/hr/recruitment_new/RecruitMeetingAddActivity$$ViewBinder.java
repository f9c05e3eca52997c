/*
 * Binds and releases the view fields of RecruitMeetingAddActivity for ButterKnife. bind creates an
 * InnerUnbinder, whose constructor looks up each view by its resource id in the source and assigns
 * it to the matching field of the target. unbind later sets those same eleven fields to null. A
 * required lookup fails bind, naming the quoted field, when a view is missing or is of another
 * type, so the layout must contain every one of these ids.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class RecruitMeetingAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.RecruitMeetingAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.RecruitMeetingAddActivity> implements Unbinder {
    /**
     * Holds the activity only until unbind runs; null here means the bindings are already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup needs a view with this id that can be assigned to the given class. The quoted
      // string only names the field in the error raised otherwise.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", TextViewItemGroup.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewItemGroup.class);
      target.competityDate_layout = finder.findRequiredViewAsType(source, R.id.competityDate_layout, "field 'competityDate_layout'", TextViewItemGroup.class);
      target.competityResult_layout = finder.findRequiredViewAsType(source, R.id.competityResult_layout, "field 'competityResult_layout'", TextViewItemGroup.class);
      target.competenceAls_layout = finder.findRequiredViewAsType(source, R.id.competenceAls_layout, "field 'competenceAls_layout'", EditTextItemGroup.class);
      target.portraitAls_layout = finder.findRequiredViewAsType(source, R.id.portraitAls_layout, "field 'portraitAls_layout'", EditTextItemGroup.class);
      target.competityProposal_layout = finder.findRequiredViewAsType(source, R.id.competityProposal_layout, "field 'competityProposal_layout'", EditTextItemGroup.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after this instance was cleared, stops here instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.emplName_layout = null;
      target.departName_layout = null;
      target.positionName_layout = null;
      target.competityDate_layout = null;
      target.competityResult_layout = null;
      target.competenceAls_layout = null;
      target.portraitAls_layout = null;
      target.competityProposal_layout = null;
      target.submit_btn = null;

      // The reference is cleared last, so the null check above catches any later call.
      this.target = null;
    }
  }
}
