/*
 * Connects each view field of a PurchasePriceDetailNew to the view with the same id in the given
 * source, and later clears those fields. bind only builds an InnerUnbinder, and its constructor
 * does every lookup at once through Butter Knife's Finder. The Finder throws if a required id is
 * missing or if the view is not of the declared type. unbind nulls the same fields and then drops
 * the target, so a second unbind throws instead of running again.
 */
package com.dalvoto.manage.ui.activity.oa.material;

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
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over subclasses, so the same binder serves any activity that extends
 * PurchasePriceDetailNew.
 */
public class PurchasePriceDetailNew$$ViewBinder<T extends PurchasePriceDetailNew> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The returned Unbinder is the only handle that can later clear these fields.
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends PurchasePriceDetailNew> implements Unbinder {
		/**
		 * Becomes null after unbind, and that null is how unbind detects a repeated call.
		 */
		protected T target;

		/**
		 * Lookups run eagerly here, so the content view must already hold every id listed below.
		 * The quoted field names are used only in the exception message when a lookup fails.
		 */
		protected InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			// Each line assigns one field, and the class argument sets the cast. If the layout
			// changes a widget's type, the field's declared type must change to match.
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
			target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
			target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
			target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
			target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
			target.departName = finder.findRequiredViewAsType(source, R.id.departName, "field 'departName'", TextViewDetailItemGroup.class);
			target.xingzhi_layout = finder.findRequiredViewAsType(source, R.id.xingzhi_layout, "field 'xingzhi_layout'", TextViewDetailItemGroup.class);
			target.txtPhone = finder.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextViewDetailItemGroup.class);
			target.txtAddress = finder.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextViewDetailItemGroup.class);
			target.txtPerson = finder.findRequiredViewAsType(source, R.id.txtPerson, "field 'txtPerson'", TextViewDetailItemGroup.class);
			target.txtIsClose = finder.findRequiredViewAsType(source, R.id.txtIsClose, "field 'txtIsClose'", TextViewDetailItemGroup.class);
			// The goods list; the activity attaches its adapter only after binding has finished.
			target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
			target.attach_file_ll = finder.findRequiredViewAsType(source, R.id.attach_file_ll, "field 'attach_file_ll'", LinearLayout.class);
			target.attach_img_ll = finder.findRequiredViewAsType(source, R.id.attach_img_ll, "field 'attach_img_ll'", LinearLayout.class);
			target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
			target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
			target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
			target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
			target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
			target.title_bot_tv = finder.findRequiredViewAsType(source, R.id.title_bot_tv, "field 'title_bot_tv'", TextViewItemGroup.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// Guards against unbinding twice, because the first call sets this.target to null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			

			// Nulling each field drops the activity's references to its views, so code that reads
			// a bound field after this point gets null.
			target.title_tv = null;
			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.button_menu = null;
			target.head_view_layout = null;
			target.serialNum_layout = null;
			target.createTime_layout = null;
			target.title_layout = null;
			target.departName = null;
			target.xingzhi_layout = null;
			target.txtPhone = null;
			target.txtAddress = null;
			target.txtPerson = null;
			target.txtIsClose = null;
			target.mRecyclerView = null;
			target.attach_file_ll = null;
			target.attach_img_ll = null;
			target.plan_detail_attach_ll = null;
			target.plan_detail_attach_tv = null;
			target.button_ll = null;
			target.work_plan_feedback_btn = null;
			target.work_look_evaluate_btn = null;
			target.title_bot_tv = null;

			// Cleared last, after all the fields, so the guard above trips on any later call.
			this.target = null;
		}
	}
}
