/*
 * Binds and unbinds the view fields of PostDescDetailActivity in the ButterKnife ViewBinder style.
 * bind creates an InnerUnbinder. Its constructor looks up each view by resource ID in the given
 * source and stores it in the matching field of the activity. unbind later sets those same fields
 * back to null and drops its own reference to the target, so it can run only once; a second call
 * throws IllegalStateException. The assignments here must match the @BindView fields of the
 * activity one for one. A field added there but not here stays null, and one removed there no
 * longer compiles here.
 */
package com.dalvoto.manage.ui.activity.oa.zr.post;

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
 * T is bounded by PostDescDetailActivity, so subclasses of the activity can be bound with the same
 * code.
 */
public class PostDescDetailActivity$$ViewBinder<T extends PostDescDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookup work happens in the InnerUnbinder constructor. The returned object is both
        // the record of the binding and the only way to undo it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PostDescDetailActivity> implements Unbinder {
        /**
         * Non-null while bound. unbind sets it to null, and that is how a second unbind is
         * detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup fails during bind if the ID is absent from the source or the
            // view is not of the given class. The quoted field name only feeds that failure
            // message.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.post_layout = finder.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", TextViewDetailItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
            target.up_layout = finder.findRequiredViewAsType(source, R.id.up_layout, "field 'up_layout'", TextViewDetailItemGroup.class);
            target.down_layout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'down_layout'", TextViewDetailItemGroup.class);
            // Content rows use TextViewContentDetailItemGroup. The class given here must match the
            // declared field type in the activity, or the assignment does not compile.
            target.one_layout = finder.findRequiredViewAsType(source, R.id.one_layout, "field 'one_layout'", TextViewContentDetailItemGroup.class);
            target.three_layout = finder.findRequiredViewAsType(source, R.id.three_layout, "field 'three_layout'", TextViewContentDetailItemGroup.class);
            target.two_post_info = finder.findRequiredViewAsType(source, R.id.two_post_info, "field 'two_post_info'", LinearLayout.class);
            target.fore_xttxt_layout = finder.findRequiredViewAsType(source, R.id.fore_xttxt_layout, "field 'fore_xttxt_layout'", TextViewDetailItemGroup.class);
            target.fore_zctxt_layout = finder.findRequiredViewAsType(source, R.id.fore_zctxt_layout, "field 'fore_zctxt_layout'", TextViewDetailItemGroup.class);
            target.fore_wbtxt_layout = finder.findRequiredViewAsType(source, R.id.fore_wbtxt_layout, "field 'fore_wbtxt_layout'", TextViewDetailItemGroup.class);
            target.education_layout = finder.findRequiredViewAsType(source, R.id.education_layout, "field 'education_layout'", TextViewContentDetailItemGroup.class);
            target.speciality_layout = finder.findRequiredViewAsType(source, R.id.speciality_layout, "field 'speciality_layout'", TextViewContentDetailItemGroup.class);
            target.work_layout = finder.findRequiredViewAsType(source, R.id.work_layout, "field 'work_layout'", TextViewContentDetailItemGroup.class);
            target.skill_layout = finder.findRequiredViewAsType(source, R.id.skill_layout, "field 'skill_layout'", TextViewContentDetailItemGroup.class);
            target.quality_layout = finder.findRequiredViewAsType(source, R.id.quality_layout, "field 'quality_layout'", TextViewContentDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a repeated unbind, which would otherwise act on a target that is
            // already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.post_layout = null;
            target.time_layout = null;
            target.dept_layout = null;
            target.number_layout = null;
            target.up_layout = null;
            target.down_layout = null;
            target.one_layout = null;
            target.three_layout = null;
            target.two_post_info = null;
            target.fore_xttxt_layout = null;
            target.fore_zctxt_layout = null;
            target.fore_wbtxt_layout = null;
            target.education_layout = null;
            target.speciality_layout = null;
            target.work_layout = null;
            target.skill_layout = null;
            target.quality_layout = null;

            // Cleared last, after every field is nulled, so the activity can be collected and the
            // guard above is armed.
            this.target = null;
        }
    }
}
