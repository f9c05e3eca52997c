/*
 * Connects the supplier-evaluation detail activity's view fields to the views in its layout, and
 * clears them again. bind hands the work to an InnerUnbinder, whose constructor looks up each view
 * id in the source, checks it against the field's type and stores it on the target activity. The
 * returned Unbinder keeps the target so that unbind can null the same fields later. Field names
 * and ids match the @BindView annotations in the activity one for one. Binding must happen before
 * any of those fields is read.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type bound T lets the binder write the activity's package-private view fields directly,
 * since both classes share this package.
 */
public class NewSupplierEvaluateApplyDetailActivity$$ViewBinder<T extends NewSupplierEvaluateApplyDetailActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// All lookups happen eagerly inside the InnerUnbinder constructor, so a failed lookup
		// throws from bind itself and no partial Unbinder is returned.
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Owns the link to the bound activity. It is the object callers keep in order to release the
	 * views later.
	 */
	protected static class InnerUnbinder<T extends NewSupplierEvaluateApplyDetailActivity> implements Unbinder {

		/**
		 * Set to null after the first unbind, which is how a second unbind call is detected.
		 */
		protected T target;

		/**
		 * Each lookup uses findRequiredViewAsType, which fails with an exception when the id is
		 * absent from the source or the view has another class. The quoted field text is used only
		 * in that failure message.
		 */
		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
			// The header and the conclusion row use the app's own composite widgets rather than
			// plain TextViews, so their layout views must be of exactly those classes.
			target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
			target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
			target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
			target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
			target.supplier_name_layout = finder.findRequiredViewAsType(source, R.id.supplier_name_layout, "field 'supplier_name_layout'", TextViewDetailItemGroup.class);
			target.legal_represent_layout = finder.findRequiredViewAsType(source, R.id.legal_represent_layout, "field 'legal_represent_layout'", TextViewDetailItemGroup.class);
			target.supplier_addr_layout = finder.findRequiredViewAsType(source, R.id.supplier_addr_layout, "field 'supplier_addr_layout'", TextViewDetailItemGroup.class);
			target.link_man_layout = finder.findRequiredViewAsType(source, R.id.link_man_layout, "field 'link_man_layout'", TextViewDetailItemGroup.class);
			target.supply_product_type_layout = finder.findRequiredViewAsType(source, R.id.supply_product_type_layout, "field 'supply_product_type_layout'", TextViewDetailItemGroup.class);
			target.tel_fax_layout = finder.findRequiredViewAsType(source, R.id.tel_fax_layout, "field 'tel_fax_layout'", TextViewDetailItemGroup.class);
			target.supplier_simple_introd_layout = finder.findRequiredViewAsType(source, R.id.supplier_simple_introd_layout, "field 'supplier_simple_introd_layout'", TextViewDetailItemGroup.class);
			target.supplier_empl_id_layout = finder.findRequiredViewAsType(source, R.id.supplier_empl_id_layout, "field 'supplier_empl_id_layout'", TextViewDetailItemGroup.class);
			target.manage_idea_layout = finder.findRequiredViewAsType(source, R.id.manage_idea_layout, "field 'manage_idea_layout'", TextViewDetailItemGroup.class);
			target.manage_idea_empl_id_layout = finder.findRequiredViewAsType(source, R.id.manage_idea_empl_id_layout, "field 'manage_idea_empl_id_layout'", TextViewDetailItemGroup.class);
			target.quality_layout = finder.findRequiredViewAsType(source, R.id.quality_layout, "field 'quality_layout'", TextViewDetailItemGroup.class);
			target.quality_empl_id_layout = finder.findRequiredViewAsType(source, R.id.quality_empl_id_layout, "field 'quality_empl_id_layout'", TextViewDetailItemGroup.class);
			target.quality_system_layout = finder.findRequiredViewAsType(source, R.id.quality_system_layout, "field 'quality_system_layout'", TextViewDetailItemGroup.class);
			target.quality_system_empl_id_layout = finder.findRequiredViewAsType(source, R.id.quality_system_empl_id_layout, "field 'quality_system_empl_id_layout'", TextViewDetailItemGroup.class);
			target.professional_layout = finder.findRequiredViewAsType(source, R.id.professional_layout, "field 'professional_layout'", TextViewDetailItemGroup.class);
			target.professional_empl_id_layout = finder.findRequiredViewAsType(source, R.id.professional_empl_id_layout, "field 'professional_empl_id_layout'", TextViewDetailItemGroup.class);
			target.conclusion_layout = finder.findRequiredViewAsType(source, R.id.conclusion_layout, "field 'conclusion_layout'", TextViewContentDetailItemGroup.class);
			target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
			target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
			target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
			target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
			target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second call lands here because target was cleared at the end of the first call.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Fields are nulled in the same order they were bound. Any activity code that runs
			// after this point sees null views.
			target.title_tv = null;
			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.button_menu = null;
			target.head_view_layout = null;
			target.serial_number_layout = null;
			target.apply_date_layout = null;
			target.apply_people_layout = null;
			target.supplier_name_layout = null;
			target.legal_represent_layout = null;
			target.supplier_addr_layout = null;
			target.link_man_layout = null;
			target.supply_product_type_layout = null;
			target.tel_fax_layout = null;
			target.supplier_simple_introd_layout = null;
			target.supplier_empl_id_layout = null;
			target.manage_idea_layout = null;
			target.manage_idea_empl_id_layout = null;
			target.quality_layout = null;
			target.quality_empl_id_layout = null;
			target.quality_system_layout = null;
			target.quality_system_empl_id_layout = null;
			target.professional_layout = null;
			target.professional_empl_id_layout = null;
			target.conclusion_layout = null;
			target.plan_detail_attach_ll = null;
			target.plan_detail_attach_tv = null;
			target.button_ll = null;
			target.work_plan_feedback_btn = null;
			target.work_look_evaluate_btn = null;

			// Dropping the target reference both frees the activity and arms the double-unbind
			// check above.
			this.target = null;
		}
	}
}
