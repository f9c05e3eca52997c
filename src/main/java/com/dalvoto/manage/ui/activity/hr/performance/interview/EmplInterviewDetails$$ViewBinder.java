/*
 * Binds the views of the interview detail screen onto the fields of an EmplInterviewDetails, and
 * clears them again. bind creates an InnerUnbinder whose constructor looks up each view by
 * resource id through the Finder and assigns it to the matching field. unbind then nulls those
 * same fields and drops the target. The two lists must stay paired: a field added to one belongs
 * in the other, and unbind may be called only once per bind.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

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
 * Typed to EmplInterviewDetails or a subclass, so it can write the activity's package-private view
 * fields directly from this same package.
 */
public class EmplInterviewDetails$$ViewBinder<T extends EmplInterviewDetails> implements ViewBinder<T> {
  /**
   * Returns an unbinder that already holds every bound view; the caller keeps it to release the
   * views later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends EmplInterviewDetails> implements Unbinder {
    protected T target;

    /**
     * All binding happens in this constructor, so every field is set by the time bind returns.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: if the layout lacks one of these ids, or holds a view
      // of another class there, binding fails instead of leaving a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.bname_layout = finder.findRequiredViewAsType(source, R.id.bname_layout, "field 'bname_layout'", TextViewDetailItemGroup.class);
      target.bposition_layout = finder.findRequiredViewAsType(source, R.id.bposition_layout, "field 'bposition_layout'", TextViewDetailItemGroup.class);
      target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewDetailItemGroup.class);
      target.kname_layout = finder.findRequiredViewAsType(source, R.id.kname_layout, "field 'kname_layout'", TextViewDetailItemGroup.class);
      target.kposition_layout = finder.findRequiredViewAsType(source, R.id.kposition_layout, "field 'kposition_layout'", TextViewDetailItemGroup.class);
      target.kcycle_layout = finder.findRequiredViewAsType(source, R.id.kcycle_layout, "field 'kcycle_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.state_layout = finder.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      // The four description rows use the content variant of the item group, unlike the
      // single-line rows above.
      target.desc1_layout = finder.findRequiredViewAsType(source, R.id.desc1_layout, "field 'desc1_layout'", TextViewContentDetailItemGroup.class);
      target.desc2_layout = finder.findRequiredViewAsType(source, R.id.desc2_layout, "field 'desc2_layout'", TextViewContentDetailItemGroup.class);
      target.desc3_layout = finder.findRequiredViewAsType(source, R.id.desc3_layout, "field 'desc3_layout'", TextViewContentDetailItemGroup.class);
      target.desc4_layout = finder.findRequiredViewAsType(source, R.id.desc4_layout, "field 'desc4_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first call nulls the target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_layout = null;
      target.type_layout = null;
      target.bname_layout = null;
      target.bposition_layout = null;
      target.score_layout = null;
      target.kname_layout = null;
      target.kposition_layout = null;
      target.kcycle_layout = null;
      target.time_layout = null;
      target.state_layout = null;
      target.dept_layout = null;
      target.desc1_layout = null;
      target.desc2_layout = null;
      target.desc3_layout = null;
      target.desc4_layout = null;

      // Dropping the reference releases the activity and arms the guard above for any later call.
      this.target = null;
    }
  }
}
