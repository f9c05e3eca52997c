/*
 * Connects the detail activity's view fields to the inflated layout and later clears them. bind
 * creates an InnerUnbinder, and that constructor does all the work: it looks up each view by its
 * R.id in source, casts it to the field's type and stores it on the target. unbind nulls the same
 * fields and drops the target reference. Both lists name the same fields, so after unbind the
 * activity holds no view references.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail;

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

public class FrontLinePlanApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.FrontLinePlanApplyDetailActivity>
		implements ViewBinder<T> {
	/**
	 * Returns the unbinder at once. All lookups happen in its constructor, so a missing or wrongly
	 * typed view fails here, during binding, and not at first use.
	 */
	public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.FrontLinePlanApplyDetailActivity>
			implements Unbinder {
		/**
		 * Held only until unbind; a null value afterwards marks the bindings as cleared.
		 */
		protected T target;

		/**
		 * ButterKnife's findRequiredViewAsType throws when the id is absent from source, and its
		 * message includes the quoted field description. Every view listed must therefore exist in
		 * the activity's layout.
		 */
		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.button_menu = finder.findRequiredViewAsType(source,R.id.button_menu, "field 'button_menu'", ImageView.class);
			target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'",ImageViewDetailItemGroup.class);
			target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'",TextViewDetailItemGroup.class);
			target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'",TextViewDetailItemGroup.class);
			target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'",TextViewDetailItemGroup.class);
			target.config_title = finder.findRequiredViewAsType(source, R.id.config_title, "field 'config_title'",TextViewDetailItemGroup.class);
			target.config_user = finder.findRequiredViewAsType(source, R.id.config_user, "field 'config_user'",TextViewDetailItemGroup.class);
			target.config_dept = finder.findRequiredViewAsType(source, R.id.config_dept, "field 'config_dept'",TextViewDetailItemGroup.class);
			target.plan_time = finder.findRequiredViewAsType(source, R.id.plan_time, "field 'plan_time'", TextViewDetailItemGroup.class);
			target.user_suxnum = finder.findRequiredViewAsType(source,R.id.user_suxnum, "field 'user_suxnum'", TextViewDetailItemGroup.class);
			// This row uses a different item group type from the rows above it, and the class
			// passed here must match the view declared in the layout.
			target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
			target.plan_detail_attach_ll = finder.findRequiredViewAsType(source,R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
			target.plan_detail_attach_tv = finder.findRequiredViewAsType(source,R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
			target.button_ll = finder.findRequiredViewAsType(source,R.id.button_ll, "field 'button_ll'", LinearLayout.class);
			target.work_plan_feedback_btn = finder.findRequiredViewAsType(source,R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
			target.work_look_evaluate_btn = finder.findRequiredViewAsType(source,R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
			target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'",RecyclerView.class);
		}

		/**
		 * Works only once: a second call finds target null and throws IllegalStateException
		 * instead of silently doing nothing.
		 */
		public void unbind() {
			T target = this.target;
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			target.title_tv = null;
			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.button_menu = null;
			target.head_view_layout = null;
			target.serial_number_layout = null;
			target.apply_date_layout = null;
			target.apply_people_layout = null;
			target.config_title = null;
			target.config_user = null;
			target.config_dept = null;
			target.plan_time = null;
			target.user_suxnum = null;
			target.txt_name_remark = null;
			target.plan_detail_attach_ll = null;
			target.plan_detail_attach_tv = null;
			target.button_ll = null;
			target.work_plan_feedback_btn = null;
			target.work_look_evaluate_btn = null;
			target.mRecyclerView = null;
			// The reference is cleared last, so any later unbind call hits the guard above.
			this.target = null;
		}
	}
}
