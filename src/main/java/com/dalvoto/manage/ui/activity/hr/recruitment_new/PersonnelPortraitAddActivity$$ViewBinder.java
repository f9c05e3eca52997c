/*
 * Binds the activity's views for ButterKnife. bind hands the target, finder and source to an
 * InnerUnbinder. Its constructor looks up each view by resource id and stores it in the matching
 * target field, and its unbind sets the same fields back to null. The constructor and unbind cover
 * the same thirteen fields, so a view field added to the activity needs a line in both places.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.Button;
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
 * T is bounded to the activity so the binder can write the activity's package-private view fields
 * directly.
 */
public class PersonnelPortraitAddActivity$$ViewBinder<T extends PersonnelPortraitAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonnelPortraitAddActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs and is null afterwards, which is how a second
     * unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist and have the given type; otherwise ButterKnife
      // throws with the quoted field name, so a layout lacking any of these ids cannot be bound.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewItemGroup.class);
      target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", ItemGroup.class);
      target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewItemGroup.class);
      target.experience_layout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'experience_layout'", ItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewItemGroup.class);
      target.graduateSchool_layout = finder.findRequiredViewAsType(source, R.id.graduateSchool_layout, "field 'graduateSchool_layout'", ItemGroup.class);
      target.professionalAbility_layout = finder.findRequiredViewAsType(source, R.id.professionalAbility_layout, "field 'professionalAbility_layout'", EditTextItemGroup.class);
      target.competency_layout = finder.findRequiredViewAsType(source, R.id.competency_layout, "field 'competency_layout'", EditTextItemGroup.class);
      target.comprehenAbility_layout = finder.findRequiredViewAsType(source, R.id.comprehenAbility_layout, "field 'comprehenAbility_layout'", EditTextItemGroup.class);
      target.personality_layout = finder.findRequiredViewAsType(source, R.id.personality_layout, "field 'personality_layout'", EditTextItemGroup.class);
      // The field and view id differ here: submit_btn is bound to the work_feedback_submit_btn id,
      // so renaming either must keep this pairing.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.sex_layout = null;
      target.age_layout = null;
      target.educationName_layout = null;
      target.experience_layout = null;
      target.positionName_layout = null;
      target.graduateSchool_layout = null;
      target.professionalAbility_layout = null;
      target.competency_layout = null;
      target.comprehenAbility_layout = null;
      target.personality_layout = null;
      target.submit_btn = null;

      // Dropping the reference lets the activity be released and arms the double-unbind check
      // above.
      this.target = null;
    }
  }
}
