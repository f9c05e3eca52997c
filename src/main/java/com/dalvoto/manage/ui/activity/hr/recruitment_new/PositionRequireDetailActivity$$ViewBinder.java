/*
 * Binds the nine view fields of the position requirement detail screen and clears them again.
 * `bind` returns an InnerUnbinder whose constructor looks up every view in one pass. Each of the
 * seven content rows is typed as TextViewContentDetailItemGroup, so all ids must resolve in the
 * source for binding to succeed. `unbind` nulls the same fields and may run only once.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.managezr.R;

public class PositionRequireDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionRequireDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The finder and source are used only inside the constructor; the returned Unbinder keeps just
    // the target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionRequireDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing or has another type. Fields assigned before a
     * failing line stay set on the target.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewContentDetailItemGroup.class);
      target.knowledge_layout = finder.findRequiredViewAsType(source, R.id.knowledge_layout, "field 'knowledge_layout'", TextViewContentDetailItemGroup.class);
      target.skill_layout = finder.findRequiredViewAsType(source, R.id.skill_layout, "field 'skill_layout'", TextViewContentDetailItemGroup.class);
      target.senseWorth_layout = finder.findRequiredViewAsType(source, R.id.senseWorth_layout, "field 'senseWorth_layout'", TextViewContentDetailItemGroup.class);
      target.motive_layout = finder.findRequiredViewAsType(source, R.id.motive_layout, "field 'motive_layout'", TextViewContentDetailItemGroup.class);
      target.personalFeature_layout = finder.findRequiredViewAsType(source, R.id.personalFeature_layout, "field 'personalFeature_layout'", TextViewContentDetailItemGroup.class);
      target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list mirrors the constructor's assignments one for one; a new field needs an entry in
      // both.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.positionName_layout = null;
      target.knowledge_layout = null;
      target.skill_layout = null;
      target.senseWorth_layout = null;
      target.motive_layout = null;
      target.personalFeature_layout = null;
      target.other_layout = null;

      // Dropping the target is what makes a second call fail the check above.
      this.target = null;
    }
  }
}
