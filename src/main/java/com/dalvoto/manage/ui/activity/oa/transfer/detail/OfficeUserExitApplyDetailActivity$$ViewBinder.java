/*
 * Connects the detail screen's view fields to the views of its layout and later clears them. bind
 * hands the target, a Finder and the source to a new InnerUnbinder, whose constructor looks up
 * each layout id and assigns the matching field of the target. The returned Unbinder keeps the
 * target until unbind nulls every field it set and then drops its own reference. The target's
 * fields must be reachable from this package, since they are written directly, and binding must
 * happen before the screen reads any of them.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter lets the same binder serve OfficeUserExitApplyDetailActivity or any subclass
 * of it, since every assignment goes through fields that T inherits.
 */
public class OfficeUserExitApplyDetailActivity$$ViewBinder<T extends OfficeUserExitApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call creates a fresh InnerUnbinder, so all view lookups run inside that constructor
        // right here; the caller must keep the returned Unbinder to release the views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between binding and unbinding; being static, it keeps no reference to
     * the outer binder object.
     */
    protected static class InnerUnbinder<T extends OfficeUserExitApplyDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind, which sets it to null and so marks the bindings
         * as released.
         */
        protected T target;

        /**
         * Stores the target first, then resolves each view from source through finder. Every
         * lookup is required, so a layout that lacks one of these ids, or holds a view of another
         * class under it, makes binding throw with a message carrying the quoted field
         * description.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each assignment reads only source and one id, so the order does not matter; adding a
            // view means one lookup here and one matching null in unbind.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.reason_ll = finder.findRequiredViewAsType(source, R.id.reason_ll, "field 'reason_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.to_depart_time = finder.findRequiredViewAsType(source, R.id.to_depart_time, "field 'to_depart_time'", TextViewDetailItemGroup.class);
            target.depart_time = finder.findRequiredViewAsType(source, R.id.depart_time, "field 'depart_time'", TextViewDetailItemGroup.class);
            target.idcard_layout = finder.findRequiredViewAsType(source, R.id.idcard_layout, "field 'idcard_layout'", TextViewDetailItemGroup.class);
            target.entry_time = finder.findRequiredViewAsType(source, R.id.entry_time, "field 'entry_time'", TextViewDetailItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
            target.endwork_time = finder.findRequiredViewAsType(source, R.id.endwork_time, "field 'endwork_time'", TextViewDetailItemGroup.class);
            target.arrears_layout = finder.findRequiredViewAsType(source, R.id.arrears_layout, "field 'arrears_layout'", TextViewDetailItemGroup.class);
            target.borrow_layout = finder.findRequiredViewAsType(source, R.id.borrow_layout, "field 'borrow_layout'", TextViewDetailItemGroup.class);
            target.txt_content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TitleLabelTextViewDetailItemGroup.class);
            target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
            target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextViewContentDetailItemGroup.class);
            target.jyxy_layout = finder.findRequiredViewAsType(source, R.id.jyxy_layout, "field 'jyxy_layout'", TextViewDetailItemGroup.class);
            target.txt_shangji = finder.findRequiredViewAsType(source, R.id.txt_shangji, "field 'txt_shangji'", TextViewContentDetailItemGroup.class);
            target.jklg_layout = finder.findRequiredViewAsType(source, R.id.jklg_layout, "field 'jklg_layout'", TextViewDetailItemGroup.class);
            target.dept_jyxy_layout = finder.findRequiredViewAsType(source, R.id.dept_jyxy_layout, "field 'dept_jyxy_layout'", TextViewDetailItemGroup.class);
            target.lzmt_layout = finder.findRequiredViewAsType(source, R.id.lzmt_layout, "field 'lzmt_layout'", TextViewDetailItemGroup.class);
            target.dept_fg_layout = finder.findRequiredViewAsType(source, R.id.dept_fg_layout, "field 'dept_fg_layout'", TextViewDetailItemGroup.class);
            target.zjb_layout = finder.findRequiredViewAsType(source, R.id.zjb_layout, "field 'zjb_layout'", TextViewDetailItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
            // The layout id here is mRecyclerViewreason while the field is mRecyclerViewReason;
            // the description string follows the field name, not the id.
            target.mRecyclerViewReason = finder.findRequiredViewAsType(source, R.id.mRecyclerViewreason, "field 'mRecyclerViewReason'", RecyclerView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            // Copies the field into a local before checking it, then clears each field assigned in
            // the constructor so the activity no longer points at views of the released layout.
            T target = this.target;
            // A second call finds target already null and fails here, so unbind can succeed only
            // once per binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.reason_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.job_title = null;
            target.name_layout = null;
            target.dept_layout = null;
            target.to_depart_time = null;
            target.depart_time = null;
            target.idcard_layout = null;
            target.entry_time = null;
            target.number_layout = null;
            target.endwork_time = null;
            target.arrears_layout = null;
            target.borrow_layout = null;
            target.txt_content = null;
            target.txt_name_remark = null;
            target.txt_remark = null;
            target.jyxy_layout = null;
            target.txt_shangji = null;
            target.jklg_layout = null;
            target.dept_jyxy_layout = null;
            target.lzmt_layout = null;
            target.dept_fg_layout = null;
            target.zjb_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            target.mRecyclerViewReason = null;
            target.mRecyclerView = null;

            // Cleared last, after every field of the target, so the null check above rejects any
            // later call.
            this.target = null;
        }
    }
}
