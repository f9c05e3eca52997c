/*
 * Binds the detail screen's ten view fields to views found by id in a source, and clears them
 * again. bind builds an InnerUnbinder whose constructor does every lookup at once. It keeps the
 * target so that unbind can null the same fields later, which lets the screen drop its references
 * to the views.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

@SuppressWarnings("ALL")
public class DeptPerforScoreDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.score.detail.DeptPerforScoreDetailActivity> implements ViewBinder<T> {

	/**
	 * The finder and source are passed straight through to the unbinder. The caller must keep the
	 * returned Unbinder if it wants the fields cleared later.
	 */
	public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.score.detail.DeptPerforScoreDetailActivity> implements Unbinder {
		/**
		 * Non-null from construction until the first unbind. Null means the bindings have been
		 * cleared.
		 */
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;
			// Every lookup is required: findRequiredViewAsType fails when no view with the id
			// exists or the view is not of the given class. The quoted string names the field in
			// that failure message.
			target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
			target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
			target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewLeftRightDetailItemGroup.class);
			target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewLeftRightDetailItemGroup.class);
			target.startime_layout = finder.findRequiredViewAsType(source, R.id.startime_layout, "field 'startime_layout'", TextViewDetailItemGroup.class);
			target.end_layout = finder.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", TextViewDetailItemGroup.class);
			target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
			target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
			target.des_layout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", TextViewContentDetailItemGroup.class);
			target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind call fails here instead of silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			target.button_menu = null;
			target.title_layout = null;
			target.year_layout = null;
			target.cycle_layout = null;
			target.startime_layout = null;
			target.end_layout = null;
			target.dept_layout = null;
			target.position_layout = null;
			target.des_layout = null;
			target.mRecyclerView = null;

			// Dropping the target means the unbinder no longer holds the screen, and any later
			// unbind call reaches the check above.
			this.target = null;
		}
	}
}
