/*
 * Connects the views of the office-supply receive detail screen to the activity's fields. bind()
 * creates an InnerUnbinder, and its constructor looks up seventeen required views by id and
 * assigns each one to the matching package-private field. unbind() sets those fields back to null
 * and clears the target, so each binding can be released only once.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The type bound limits this binder to OfficeSupReceiveApplyDetailActivity and its subclasses,
 * because it writes straight into that activity's fields.
 */
public class OfficeSupReceiveApplyDetailActivity$$ViewBinder<T extends OfficeSupReceiveApplyDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All the work happens in the InnerUnbinder constructor, so the returned Unbinder already
        // holds a fully bound target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OfficeSupReceiveApplyDetailActivity> implements Unbinder {

        /**
         * The target stays non-null between binding and unbinding, and unbind() uses a null target
         * to detect a second call.
         */
        protected T target;

        /**
         * findRequiredViewAsType fails when a view is missing or has the wrong class, and the
         * quoted field name appears in that error, so a layout that lacks one of these ids cannot
         * be bound.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // From here on, several ids differ from their field names, such as item_perinfo_one_*
            // and performance_list_recycler. A layout rename must change the id here, not the
            // field.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
            target.detail_one_left_tv = finder.findRequiredViewAsType(source, R.id.detail_one_left_tv, "field 'detail_one_left_tv'", TextView.class);
            target.detail_two_left_tv = finder.findRequiredViewAsType(source, R.id.detail_two_left_tv, "field 'detail_two_left_tv'", TextView.class);
            target.receive_time_tv = finder.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'receive_time_tv'", TextView.class);
            target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind() throws instead of silently nulling fields that were already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.title_tv = null;
            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;
            target.detail_one_left_tv = null;
            target.detail_two_left_tv = null;
            target.receive_time_tv = null;
            target.use_remark_tv = null;
            target.mRecyclerView = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing the reference releases the activity and arms the already-cleared check
            // above.
            this.target = null;
        }
    }
}
