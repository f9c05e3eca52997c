/*
 * Binds the views of SaveFormSignetEngraveActivity from its layout and later releases them, in
 * ButterKnife's generated style. bind creates an InnerUnbinder. Its constructor looks up each view
 * ID through the Finder and stores the view in the activity's matching package-visible field.
 * unbind sets those same fields back to null. The binding must exist before the activity touches
 * any of the fields, and unbind works only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * ButterKnife finds this class by its name next to the activity. The generic T lets it also bind
 * subclasses of the activity.
 */
public class SaveFormSignetEngraveActivity$$ViewBinder<T extends SaveFormSignetEngraveActivity>
		implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Every lookup happens inside the InnerUnbinder constructor, so bind returns only after
		// all fields are set or a lookup has thrown.
		return new InnerUnbinder<T>(target, finder, source);
	}

	/**
	 * Keeps the target so that unbind clears exactly the fields this binding filled.
	 */
	protected static class InnerUnbinder<T extends SaveFormSignetEngraveActivity>
			implements Unbinder {
		protected T target;

		/**
		 * findRequiredViewAsType fails when an ID is not found in source or the view is not of the
		 * given class. The quoted field name describes which field was being bound.
		 */
		protected InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;
			target.left_bar_ll = finder.findRequiredViewAsType(source,
					R.id.left_bar_ll, "field 'left_bar_ll'",
					LinearLayout.class);
			target.title_tv = finder.findRequiredViewAsType(source,
					R.id.title_tv, "field 'title_tv'",
					TextView.class);
			target.empl_tv = finder.findRequiredViewAsType(source,
					R.id.empl_tv, "field 'empl_tv'",
					TextView.class);
			target.depart_ev = finder.findRequiredViewAsType(source,
					R.id.depart_ev, "field 'depart_ev'",
					TextView.class);
			target.time_tv = finder.findRequiredViewAsType(source,
					R.id.time_tv, "field 'time_tv'",
					TextView.class);
			target.seal_type_tv = finder.findRequiredViewAsType(source,
					R.id.seal_type_tv, "field 'seal_type_tv'",
					TextView.class);
			target.initial_ll = finder.findRequiredViewAsType(source,
					R.id.initial_ll, "field 'initial_ll'",
					LinearLayout.class);
			target.reproduce_ll = finder.findRequiredViewAsType(source,
					R.id.reproduce_ll, "field 'reproduce_ll'",
					LinearLayout.class);
			target.imageView1 = finder.findRequiredViewAsType(source,
					R.id.imageView1, "field 'imageView1'",
					ImageView.class);
			target.imageView2 = finder.findRequiredViewAsType(source,
					R.id.imageView2, "field 'imageView2'",
					ImageView.class);
			target.frequency_et = finder.findRequiredViewAsType(source,
					R.id.frequency_et, "field 'frequency_et'",
					EditText.class);
			target.seal_content_et = finder.findRequiredViewAsType(source,
					R.id.seal_content_et, "field 'seal_content_et'",
					EditText.class);
			target.seal_shape_et = finder.findRequiredViewAsType(source,
					R.id.seal_shape_et, "field 'seal_shape_et'",
					EditText.class);
			target.seal_font_et = finder.findRequiredViewAsType(source,
					R.id.seal_font_et, "field 'seal_font_et'",
					EditText.class);
			target.seal_material_et = finder.findRequiredViewAsType(source,
					R.id.seal_material_et, "field 'seal_material_et'",
					EditText.class);
			target.seal_width_et = finder.findRequiredViewAsType(source,
					R.id.seal_width_et, "field 'seal_width_et'",
					EditText.class);
			target.seal_length_et = finder.findRequiredViewAsType(source,
					R.id.seal_length_et, "field 'seal_length_et'",
					EditText.class);
			target.common_add_title_tv = finder.findRequiredViewAsType(source,
					R.id.common_add_title_tv, "field 'common_add_title_tv'",
					TextView.class);
			target.required_tv = finder.findRequiredViewAsType(source,
					R.id.required_tv, "field 'required_tv'",
					TextView.class);
			target.common_add_et = finder.findRequiredViewAsType(source,
					R.id.common_add_et, "field 'common_add_et'",
					EditText.class);
			// The field name and layout ID differ here: submit_btn is looked up under
			// work_feedback_submit_btn, which is also the ID the activity's onClick switches on.
			target.submit_btn = finder.findRequiredViewAsType(source,
					R.id.work_feedback_submit_btn, "field 'submit_btn'",
					Button.class);
			target.file_edit_layout = finder.findRequiredViewAsType(source,
					R.id.file_edit_layout, "field 'file_edit_layout'",
					FileEditView.class);
		}

		@Override
		public void unbind() {
			// Copying to a local and nulling this.target at the end means a second unbind call
			// reaches the exception below instead of clearing the fields again.
			T target = this.target;
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			// After these assignments the activity holds no references to its views, so any use of
			// them after unbind sees null.
			target.left_bar_ll = null;
			target.title_tv = null;
			target.empl_tv = null;
			target.depart_ev = null;
			target.time_tv = null;
			target.seal_type_tv = null;
			target.initial_ll = null;
			target.reproduce_ll = null;
			target.imageView1 = null;
			target.imageView2 = null;
			target.frequency_et = null;
			target.seal_content_et = null;
			target.seal_shape_et = null;
			target.seal_font_et = null;
			target.seal_material_et = null;
			target.seal_width_et = null;
			target.seal_length_et = null;
			target.common_add_title_tv = null;
			target.required_tv = null;
			target.common_add_et = null;
			target.submit_btn = null;
			target.file_edit_layout = null;
			this.target = null;
		}
	}
}
