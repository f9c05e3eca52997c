/*
 * Connects the activity's layout views to its package-visible fields by resource id, and later
 * clears them. bind creates an InnerUnbinder whose constructor does all the lookups at once. The
 * same object is returned as the Unbinder, so unbind can null each field it filled. unbind works
 * only once, because it finally drops its own target reference.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * ButterKnife.bind(this) in the activity's initView reaches this class, so every field below is
 * set before initView touches any of them.
 */
public class ReceiveOfficeDetailActivity$$ViewBinder<T extends ReceiveOfficeDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Keeps the target activity so that unbind can clear exactly the fields this constructor
     * assigned.
     */
    protected static class InnerUnbinder<T extends ReceiveOfficeDetailActivity> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if an id is missing from the inflated layout or has
            // the wrong view type, and the quoted field name goes into that error, so each id here
            // must exist in the activity's layout.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            // The header image and two text fields are bound to the item_perinfo_one ids, so the
            // field names do not match the resource names.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);

            target.one_tv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
            target.two_tv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
            target.three_tv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
            target.four_tv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'four_tv'", TextView.class);
            target.five_tv = finder.findRequiredViewAsType(source, R.id.five_tv, "field 'five_tv'", TextView.class);
            target.six_tv = finder.findRequiredViewAsType(source, R.id.six_tv, "field 'six_tv'", TextView.class);
            target.proposed_dept_tv = finder.findRequiredViewAsType(source, R.id.proposed_dept_tv, "field 'proposed_dept_tv'", TextView.class);
            target.shou_wen_cc_tv = finder.findRequiredViewAsType(source, R.id.shou_wen_cc_tv, "field 'shou_wen_cc_tv'", TextView.class);
            target.remark_tv = finder.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);

            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);

            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);

            // This id comes from the com.yc.m3u8 library's R class instead of the app's own R.
            target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here, because the last step of the first call set target
            // to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.title_tv = null;

            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;

            target.one_tv = null;
            target.two_tv = null;
            target.three_tv = null;
            target.four_tv = null;
            target.five_tv = null;
            target.six_tv = null;
            target.proposed_dept_tv = null;
            target.shou_wen_cc_tv = null;
            target.remark_tv = null;

            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            target.scrollView = null;
            // Clearing the reference marks the bindings as released and lets the activity be
            // collected.
            this.target = null;
        }
    }
}
