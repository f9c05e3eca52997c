/*
 * Binds each view that ContractDraftyApplyDetailActivity keeps in a field to the view with the
 * matching layout id, and clears those fields again on request. bind does no lookup itself: it
 * creates an InnerUnbinder, whose constructor finds every view in source through the Finder and
 * assigns it to the target. The returned Unbinder keeps the target until unbind is called. unbind
 * sets each bound field to null and then drops the target, so it works once per bind and throws on
 * a second call.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the activity class, so every field assignment below type-checks against that
 * class's field declarations.
 */
public class ContractDraftyApplyDetailActivity$$ViewBinder<T extends ContractDraftyApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside the InnerUnbinder constructor, so the target's fields are filled
        // before bind returns. The returned object is the only handle that can later clear them.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Static nested class, so it holds no reference to the outer binder, only the target it was
     * built for.
     */
    protected static class InnerUnbinder<T extends ContractDraftyApplyDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind runs; null marks the bindings as already
         * cleared.
         */
        protected T target;

        /**
         * Precondition: source must contain a view for each id below, of the stated class. The
         * Finder decides how source is searched for those ids.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            // Assigned before any lookup. If a lookup throws, the constructor fails and no
            // Unbinder is returned, while fields assigned before the failing line stay set.
            this.target = target;

            // findRequiredViewAsType throws when the id is absent from source or the view is not
            // of the given class. The quoted text names the field in that exception's message, so
            // a layout missing any of these ids stops binding at that line.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);

            // The head row is a custom ImageViewDetailItemGroup; the class passed here must match
            // the view declared in the layout.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);

            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.contractTitle_layout = finder.findRequiredViewAsType(source, R.id.contractTitle_layout, "field 'contractTitle_layout'", TextViewDetailItemGroup.class);
            target.contractNumber_layout = finder.findRequiredViewAsType(source, R.id.contractNumber_layout, "field 'contractNumber_layout'", TextViewDetailItemGroup.class);
            target.contractName_layout = finder.findRequiredViewAsType(source, R.id.contractName_layout, "field 'contractName_layout'", TextViewDetailItemGroup.class);

            // For the contact rows the ids and field names differ (contactName_layout versus
            // contactNameLayout); the description string quotes the field name, not the id.
            target.contactNameLayout = finder.findRequiredViewAsType(source, R.id.contactName_layout, "field 'contactNameLayout'", TextViewDetailItemGroup.class);
            target.contactTelLayout = finder.findRequiredViewAsType(source, R.id.contactTel_layout, "field 'contactTelLayout'", TextViewDetailItemGroup.class);
            target.contactProfessionalLayout = finder.findRequiredViewAsType(source, R.id.contactProfessional_layout, "field 'contactProfessionalLayout'", TextViewDetailItemGroup.class);
            target.contactPositionLayout = finder.findRequiredViewAsType(source, R.id.contactPosition_layout, "field 'contactPositionLayout'", TextViewDetailItemGroup.class);

            target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewDetailItemGroup.class);

            target.categoryName_layout = finder.findRequiredViewAsType(source, R.id.categoryName_layout, "field 'categoryName_layout'", TextViewDetailItemGroup.class);

            target.contractPrice_layout = finder.findRequiredViewAsType(source, R.id.contractPrice_layout, "field 'contractPrice_layout'", TextViewDetailItemGroup.class);

            target.timeLimitModeText_layout = finder.findRequiredViewAsType(source, R.id.timeLimitModeText_layout, "field 'timeLimitModeText_layout'", TextViewDetailItemGroup.class);
            target.incomeExpensesModeText_layout = finder.findRequiredViewAsType(source, R.id.incomeExpensesModeText_layout, "field 'incomeExpensesModeText_layout'", TextViewDetailItemGroup.class);

            target.startDate_layout = finder.findRequiredViewAsType(source, R.id.startDate_layout, "field 'startDate_layout'", TextViewDetailItemGroup.class);
            target.endDate_layout = finder.findRequiredViewAsType(source, R.id.endDate_layout, "field 'endDate_layout'", TextViewDetailItemGroup.class);

            target.directorEmplName_layout = finder.findRequiredViewAsType(source, R.id.directorEmplName_layout, "field 'directorEmplName_layout'", TextViewDetailItemGroup.class);

            target.directorDepartName_layout = finder.findRequiredViewAsType(source, R.id.directorDepartName_layout, "field 'directorDepartName_layout'", TextViewDetailItemGroup.class);

            // These three rows use TextViewContentDetailItemGroup rather than
            // TextViewDetailItemGroup, and the activity fills them with setContentText instead of
            // setRightText.
            target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);

            target.signAddr_layout = finder.findRequiredViewAsType(source, R.id.signAddr_layout, "field 'signAddr_layout'", TextViewContentDetailItemGroup.class);
            target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);


            // Bound so the activity can replace its layout params when the bottom button bar is
            // hidden.
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);


            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);

            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);

            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            // Reads the field into a local so the null check and the clearing below act on the
            // same reference.
            T target = this.target;
            // A second unbind, or an unbind after the constructor failed, reaches this line and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Each field set in the constructor is nulled here in the same groups, so after unbind
            // the activity's fields no longer reference the views.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;

            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.contractTitle_layout = null;
            target.contractNumber_layout = null;
            target.contractName_layout = null;

            target.contactNameLayout = null;
            target.contactTelLayout = null;
            target.contactProfessionalLayout = null;
            target.contactPositionLayout = null;

            target.customerName_layout = null;
            target.categoryName_layout = null;
            target.contractPrice_layout = null;
            target.timeLimitModeText_layout = null;
            target.incomeExpensesModeText_layout = null;
            target.startDate_layout = null;
            target.endDate_layout = null;
            target.directorEmplName_layout = null;
            target.directorDepartName_layout = null;
            target.content_layout = null;
            target.signAddr_layout = null;
            target.remake_layout = null;
            target.scrollView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Cleared last, after the fields, so any later call to unbind is rejected by the null
            // check above.
            this.target = null;
        }
    }
}
