/*
 * Binds fifteen views from the entertain-goods detail layout into the matching fields of an
 * EntertainGoodsDetailActivity, and later clears them. bind passes the work to InnerUnbinder. Its
 * constructor looks up each view by resource id through the Finder and casts it to the field's
 * type. unbind then sets those same fields and the stored target to null, so it belongs after bind
 * and can succeed only once.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EntertainGoodsDetailActivity$$ViewBinder<T extends EntertainGoodsDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binding happens eagerly in the constructor, so the fields are already filled by the time
        // the Unbinder is returned.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target between bind and unbind; a null target means the bindings have already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends EntertainGoodsDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if source has no view with this id, and the quoted
            // field name is used in that failure message. The activity reads these fields without
            // null checks, so every id must exist in the layout.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.receiveTime_layout = finder.findRequiredViewAsType(source, R.id.receiveTime_layout, "field 'receiveTime_layout'", TextViewDetailItemGroup.class);
            target.visitorDepart_layout = finder.findRequiredViewAsType(source, R.id.visitorDepart_layout, "field 'visitorDepart_layout'", TextViewDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            // Copied to a local so that the guard and the nulling below all act on one reference.
            T target = this.target;
            // A second call to unbind reaches this guard, because the last step of the first call
            // set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.receiveTime_layout = null;
            target.visitorDepart_layout = null;
            target.mRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Dropping the reference releases the activity and arms the guard above for any later
            // call.
            this.target = null;
        }
    }
}
