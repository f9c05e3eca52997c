/*
 * Fills the detail screen's view fields from its layout and clears them again, using ButterKnife's
 * Finder and ViewBinder contract. bind creates an InnerUnbinder whose constructor looks up each
 * view by resource id and stores it on the target activity. The returned Unbinder's unbind later
 * sets those same fields back to null. The activity calls ButterKnife.bind(this) in initView, so
 * the fields hold views only after that call.
 */
package com.dalvoto.manage.ui.activity.oa.zr.out;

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
import com.dalvoto.managezr.R;

/**
 * The bound on T lets one binder serve the activity or any subclass of it, since every lookup
 * writes through target.
 */
public class OutEmplExitApplyDetailActivity$$ViewBinder<T extends OutEmplExitApplyDetailActivity>
	implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// All lookups run eagerly in the InnerUnbinder constructor, so a missing view fails at
		// bind time rather than on first use.
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Holds the target between bind and unbind; unbind checks this reference to detect a second
	 * call.
	 */
	protected static class InnerUnbinder<T extends OutEmplExitApplyDetailActivity>
		implements Unbinder {

		protected T target;

		/**
		 * source is passed unchanged to every Finder lookup below, and target receives each found
		 * view.
		 */
		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// Each findRequiredViewAsType call finds the view by id and casts it to the given
			// class; if the view is absent it throws, and the quoted text names the field in that
			// error.
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
			target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
			target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
			target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
			target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
			target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);
			target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
			target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
			target.depart_time = finder.findRequiredViewAsType(source, R.id.depart_time, "field 'depart_time'", TextViewDetailItemGroup.class);
			target.entry_time = finder.findRequiredViewAsType(source, R.id.entry_time, "field 'entry_time'", TextViewDetailItemGroup.class);
			target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
			target.endwork_time = finder.findRequiredViewAsType(source, R.id.endwork_time, "field 'endwork_time'", TextViewDetailItemGroup.class);
			target.empl_sing_layout = finder.findRequiredViewAsType(source, R.id.empl_sing_layout, "field 'empl_sing_layout'", TextViewDetailItemGroup.class);
			target.data_layout = finder.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", TextViewDetailItemGroup.class);
			target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
			target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
			target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
			target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
			target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
			target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
			// The resource id is mRecyclerViewreason with a lower-case r while the field is
			// mRecyclerViewReason; both names must stay as written for the lookup to match the
			// layout.
			target.mRecyclerViewReason = finder.findRequiredViewAsType(source, R.id.mRecyclerViewreason, "field 'mRecyclerViewReason'", RecyclerView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// unbind may run once per bind; a second call finds target already null and throws
			// IllegalStateException.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Every field set in the constructor is cleared here, so the activity holds no view
			// references after unbind; a field added to the constructor needs a matching line
			// here.
			target.title_tv = null;
			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.button_menu = null;
			target.head_view_layout = null;
			target.serial_number_layout = null;
			target.apply_date_layout = null;
			target.apply_people_layout = null;
			target.job_title = null;
			target.name_layout = null;
			target.dept_layout = null;
			target.depart_time = null;
			target.entry_time = null;
			target.number_layout = null;
			target.endwork_time = null;
			target.empl_sing_layout = null;
			target.data_layout = null;
			target.txt_name_remark = null;
			target.plan_detail_attach_ll = null;
			target.plan_detail_attach_tv = null;
			target.button_ll = null;
			target.work_plan_feedback_btn = null;
			target.work_look_evaluate_btn = null;
			target.mRecyclerViewReason = null;
			// Dropping the reference marks this unbinder as used and releases the activity.
			this.target = null;
		}
	}
}
