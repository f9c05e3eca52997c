/*
 * Binds the thirteen view fields of the position publish detail screen to views found in a source
 * object, and later clears them. `bind` does no lookups itself; it creates an InnerUnbinder, whose
 * constructor finds every view in one pass. Binding therefore succeeds only when each listed id
 * resolves to a view of the stated type. `unbind` then nulls the same fields, drops the target,
 * and may run only once per binding.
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

public class PositionPublishDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionPublishDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields. The finder and
    // source are used only during construction and are not kept.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionPublishDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until `unbind` runs; its null state is how a repeated `unbind` is
     * detected.
     */
    protected T target;

    /**
     * Each `findRequiredViewAsType` call throws if the id is missing or the view is not of the
     * given class, and the quoted text names the field in that message. Because the assignments
     * run in order, a failure leaves the fields above it already set on the target.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewDetailItemGroup.class);
      target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
      target.workNature_layout = finder.findRequiredViewAsType(source, R.id.workNature_layout, "field 'workNature_layout'", TextViewDetailItemGroup.class);
      target.positionDesc_layout = finder.findRequiredViewAsType(source, R.id.positionDesc_layout, "field 'positionDesc_layout'", TextViewContentDetailItemGroup.class);
      target.positonBrightenDot_layout = finder.findRequiredViewAsType(source, R.id.positonBrightenDot_layout, "field 'positonBrightenDot_layout'", TextViewContentDetailItemGroup.class);
      target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewDetailItemGroup.class);
      target.experience_layout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'experience_layout'", TextViewDetailItemGroup.class);
      target.workAddr_layout = finder.findRequiredViewAsType(source, R.id.workAddr_layout, "field 'workAddr_layout'", TextViewDetailItemGroup.class);
      target.recruitNumbers_layout = finder.findRequiredViewAsType(source, R.id.recruitNumbers_layout, "field 'recruitNumbers_layout'", TextViewDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means `unbind` already ran, so a second call is rejected here rather than
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is nulled here, so the activity no longer refers
      // to its views after unbinding. A field added to the constructor needs a matching line in
      // this list.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.positionName_layout = null;
      target.departName_layout = null;
      target.workNature_layout = null;
      target.positionDesc_layout = null;
      target.positonBrightenDot_layout = null;
      target.educationName_layout = null;
      target.experience_layout = null;
      target.workAddr_layout = null;
      target.recruitNumbers_layout = null;

      // Clearing the target makes any later call fail the check above.
      this.target = null;
    }
  }
}
