/*
 * Binds the detail activity's view fields to the views in its layout and clears them again. bind
 * returns an InnerUnbinder whose constructor finds each view in source by resource id, casts it to
 * the field's type and stores it on the target. The unbinder holds the target between the two
 * calls. unbind nulls the same fields and then drops the target, so only one unbind is allowed; a
 * second call throws.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter lets one binder serve OfficeEmploymentApplyDetail or any subclass, since it
 * only touches fields declared there.
 */
public class OfficeEmploymentApplyDetail$$ViewBinder<T extends OfficeEmploymentApplyDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside the constructor, so the target's fields are filled before bind
        // returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The stored target is what unbind clears; setting it to null marks the bindings as released.
     */
    protected static class InnerUnbinder<T extends OfficeEmploymentApplyDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: an id absent from source, or a view of another class, makes
            // the finder fail, and the quoted field name labels that failure.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.date_layout = finder.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", TextViewDetailItemGroup.class);
            target.zzdata_layout = finder.findRequiredViewAsType(source, R.id.zzdata_layout, "field 'zzdata_layout'", TextViewDetailItemGroup.class);
            target.detail_info_layout = finder.findRequiredViewAsType(source, R.id.detail_info_layout, "field 'detail_info_layout'", TextViewItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serialNum_layout = null;
            target.createTime_layout = null;
            target.name_layout = null;
            target.position_layout = null;
            target.dept_layout = null;
            target.date_layout = null;
            target.zzdata_layout = null;
            target.detail_info_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            // Dropping the reference last releases the activity and arms the repeated-unbind check
            // above.
            this.target = null;
        }
    }
}
