/*
 * Generated ButterKnife view binding for ZhiDengPromotionAddEdit. bind returns an InnerUnbinder
 * whose constructor looks up every view in source by resource id and assigns it to the activity's
 * package-private fields. unbind sets those fields back to null and then drops the target, so a
 * second unbind throws. The field name in each description string is used by the finder's error
 * message when a required view is missing or has the wrong type.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type bound lets the same binder serve ZhiDengPromotionAddEdit or any subclass of it.
 */
public class ZhiDengPromotionAddEdit$$ViewBinder<T extends ZhiDengPromotionAddEdit> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The returned unbinder keeps a reference to target until unbind is called.
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends ZhiDengPromotionAddEdit> implements Unbinder {
		/**
		 * A null target marks that the bindings have already been cleared.
		 */
		protected T target;

		/**
		 * All lookups run eagerly here, so every field is set before bind returns. A missing id
		 * fails the whole bind.
		 */
		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll,
					"field 'left_bar_ll'", LinearLayout.class);
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv,
					"field 'title_tv'", TextView.class);

			target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
			target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
			target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
			target.txt_position_name = finder.findRequiredViewAsType(source, R.id.txt_position_name, "field 'txt_position_name'", TextViewItemGroup.class);
			target.txt_zhiji_name = finder.findRequiredViewAsType(source, R.id.txt_zhiji_name, "field 'txt_zhiji_name'", TextViewItemGroup.class);
			target.befor_zhideng_name = finder.findRequiredViewAsType(source, R.id.befor_zhideng_name, "field 'befor_zhideng_name'", TextViewItemGroup.class);
			target.after_zhideng_name = finder.findRequiredViewAsType(source, R.id.after_zhideng_name, "field 'after_zhideng_name'", TextViewItemGroup.class);
			target.time_name = finder.findRequiredViewAsType(source, R.id.time_name, "field 'time_name'", TextViewItemGroup.class);
			target.txt_cause = finder.findRequiredViewAsType(source, R.id.txt_cause, "field 'txt_cause'", EditTextItemGroup.class);
			target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", EditTextItemGroup.class);
			// The field name differs from the view id. The activity's onClick switches on
			// R.id.work_feedback_submit_btn, not on a submit_btn id.
			target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
			target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
		}

		@java.lang.Override
		public void unbind() {
			T target = this.target;
			// This guard makes a second unbind fail loudly instead of nulling fields on an
			// activity that is already released.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");


			target.left_bar_ll = null;
			target.title_tv = null;

			target.apply_date_layout = null;
			target.apply_people_layout = null;
			target.department_layout = null;
			target.txt_position_name = null;
			target.txt_zhiji_name = null;
			target.befor_zhideng_name = null;
			target.after_zhideng_name = null;
			target.time_name = null;
			target.txt_cause = null;
			target.txt_remark = null;
			target.submit_btn = null;
			target.file_edit_layout = null;

			// Dropping target is what arms the guard above.
			this.target = null;
		}
	}
}
