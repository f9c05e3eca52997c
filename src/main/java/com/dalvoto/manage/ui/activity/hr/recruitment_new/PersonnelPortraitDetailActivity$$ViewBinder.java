/*
 * Connects PersonnelPortraitDetailActivity's view fields to its layout and later releases them.
 * bind creates an InnerUnbinder whose constructor looks up every view at once and writes it
 * straight into the target's fields. unbind sets the same fields back to null. The layout must
 * already be in place when bind runs, because each lookup searches the source for a required id,
 * and unbind may run only once per binding.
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

public class PersonnelPortraitDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PersonnelPortraitDetailActivity>  implements ViewBinder<T> {
  /**
   * All the work happens eagerly: the returned Unbinder has already filled every field by the time
   * bind returns.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PersonnelPortraitDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the target so unbind can clear it later; the activity's fields must be visible from
     * this package for these direct assignments.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
      // of the given class; the quoted text names the field in that error.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // From here on the fields use the app's own item-group classes, so the layout must declare
      // these ids with exactly those types or binding fails.
      target.sexText_layout = finder.findRequiredViewAsType(source, R.id.sexText_layout, "field 'sexText_layout'", TextViewDetailItemGroup.class);
      target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", TextViewDetailItemGroup.class);
      target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewDetailItemGroup.class);
      target.experience_layout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'experience_layout'", TextViewDetailItemGroup.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewDetailItemGroup.class);
      target.graduateSchool_layout = finder.findRequiredViewAsType(source, R.id.graduateSchool_layout, "field 'graduateSchool_layout'", TextViewDetailItemGroup.class);
      target.professionalAbility_layout = finder.findRequiredViewAsType(source, R.id.professionalAbility_layout, "field 'professionalAbility_layout'", TextViewContentDetailItemGroup.class);
      target.competency_layout = finder.findRequiredViewAsType(source, R.id.competency_layout, "field 'competency_layout'", TextViewContentDetailItemGroup.class);
      target.comprehenAbility_layout = finder.findRequiredViewAsType(source, R.id.comprehenAbility_layout, "field 'comprehenAbility_layout'", TextViewContentDetailItemGroup.class);
      target.personality_layout = finder.findRequiredViewAsType(source, R.id.personality_layout, "field 'personality_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to the views; any code that touches
      // these fields after unbind gets null.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.sexText_layout = null;
      target.age_layout = null;
      target.educationName_layout = null;
      target.experience_layout = null;
      target.positionName_layout = null;
      target.graduateSchool_layout = null;
      target.professionalAbility_layout = null;
      target.competency_layout = null;
      target.comprehenAbility_layout = null;
      target.personality_layout = null;

      // Clearing target last is what makes the guard above trip on any later call.
      this.target = null;
    }
  }
}
