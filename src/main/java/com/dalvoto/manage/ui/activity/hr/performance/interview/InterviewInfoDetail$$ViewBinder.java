/*
 * Binds the views of InterviewInfoDetail's layout to its package-private fields for ButterKnife,
 * and clears them again. bind hands all the work to InnerUnbinder, whose constructor looks up each
 * id in source through the Finder and casts the view to the field's declared type. The returned
 * Unbinder is the object that unbind is later called on. The field names here must match the
 * fields declared in InterviewInfoDetail and the ids in its layout, so renaming either side means
 * changing this class too. unbind may be called once: it nulls every bound field and then drops
 * the target reference.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

@SuppressWarnings("ALL")
public class InterviewInfoDetail$$ViewBinder<T extends InterviewInfoDetail> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Binding happens entirely inside the InnerUnbinder constructor, so when this returns
        // every field is set or a lookup has thrown.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends InterviewInfoDetail> implements Unbinder {

        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: the description string names the field in the error raised
            // when the id is missing from source or the view is not of the given class.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            // These TextViewDetailItemGroup rows are the label/value rows that InterviewInfoDetail
            // later fills through setRightText.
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
        }

        @Override
        public void unbind() {
            // A second call finds target already null and throws, so callers must unbind only
            // once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            this.target.title_tv = null;
            this.target.left_bar_ll = null;
            this.target.right_bar_ll = null;
            this.target.button_menu = null;
            this.target.title_layout = null;
            this.target.type_layout = null;
            this.target.bname_layout = null;
            this.target.bposition_layout = null;
            this.target.score_layout = null;
            this.target.kname_layout = null;
            this.target.kposition_layout = null;
            this.target.kcycle_layout = null;
            this.target.time_layout = null;
            this.target.state_layout = null;
            this.target.dept_layout = null;

            // Clearing the reference last lets the guard above catch a repeat call, and stops the
            // unbinder from keeping the activity reachable.
            this.target = null;
        }
    }
}
