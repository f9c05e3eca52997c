/*
 * Binds the views of the interview score screen into the activity's package-private fields, and
 * clears them again later. bind hands the work to InnerUnbinder, whose constructor looks up each
 * view by resource id in the given source and casts it to the field's type. unbind later sets the
 * same fields back to null. The two lists must name the same fields, so a field added to the
 * activity needs a line in both.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class InterviewScoreEdit$$ViewBinder<T extends InterviewScoreEdit> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends InterviewScoreEdit> implements Unbinder {
		/**
		 * Held only until unbind. A null value marks that the bindings were already cleared.
		 */
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// findRequiredViewAsType throws an exception naming the field when the id is missing
			// from the layout or the view has another type. Every id below must therefore exist in
			// the inflated layout.
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
			target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
			target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewItemGroup.class);
			target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
			target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewItemGroup.class);
			target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", TextViewItemGroup.class);
			target.education_layout = finder.findRequiredViewAsType(source, R.id.education_layout, "field 'education_layout'", TextViewItemGroup.class);
			target.qudao_layout = finder.findRequiredViewAsType(source, R.id.qudao_layout, "field 'qudao_layout'", TextViewItemGroup.class);
			target.result_layout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'result_layout'", TextViewItemGroup.class);
			target.retester_layout = finder.findRequiredViewAsType(source, R.id.retester_layout, "field 'retester_layout'", TextViewItemGroup.class);
			target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
			target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewItemGroup.class);
			target.you_layout = finder.findRequiredViewAsType(source, R.id.you_layout, "field 'you_layout'", EditTextItemGroup.class);
			// The field name and the resource id differ here: the score list is looked up under
			// mRecyclerViewKh.
			target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
			target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
		}

		@Override
		public void unbind() {
			// A second unbind finds target null and throws, rather than quietly doing nothing.
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}

			target.title_tv = null;
			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.button_menu = null;
			target.name_layout = null;
			target.deptname_layout = null;
			target.position_layout = null;
			target.sex_layout = null;
			target.age_layout = null;
			target.education_layout = null;
			target.qudao_layout = null;
			target.result_layout = null;
			target.retester_layout = null;
			target.time_layout = null;
			target.tscore_layout = null;
			target.you_layout = null;
			target.mRecyclerView = null;
			target.work_plan_feedback_btn = null;

			// Dropping the reference lets the activity be collected, and it arms the check at the
			// top of this method.
			this.target = null;
		}
	}
}
