/*
 * Connects the detail fragment's view fields to the views in its layout using ButterKnife, and
 * later clears them. bind creates an InnerUnbinder, and its constructor does every lookup at once,
 * assigning each field by resource ID. The returned Unbinder's unbind nulls the same fields and
 * drops its reference to the fragment. So bind must run before the fields are used, and unbind may
 * run only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter lets this binder fill the fragment or any subclass of it, since it only
 * touches the package-visible view fields declared on that fragment.
 */
public class FlowProgramApplyDetailActivity$$ViewBinder<T extends FlowProgramApplyDetailActivity> implements ViewBinder<T> {
    public FlowProgramApplyDetailActivity$$ViewBinder() {
    }

    /**
     * source is the object that views are looked up in; the fragment passes its root view. Lookups
     * happen right away in the InnerUnbinder constructor, so a missing view fails here rather than
     * on first use.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FlowProgramApplyDetailActivity$$ViewBinder.InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FlowProgramApplyDetailActivity> implements Unbinder {
        /**
         * Held until unbind and set to null afterwards, which is how a second unbind call is
         * detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if the ID is not found in source or the view is not of
            // the given class, and the quoted text names the field in that error. The header uses
            // the image item group; the rows below use the text item group.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.flow_level_layout = finder.findRequiredViewAsType(source, R.id.flow_level_layout, "field 'flow_level_layout'", TextViewDetailItemGroup.class);

            target.file_type_layout = finder.findRequiredViewAsType(source, R.id.file_type_layout, "field 'file_type_layout'", TextViewDetailItemGroup.class);

            target.add_content_layout = finder.findRequiredViewAsType(source, R.id.add_content_layout, "field 'add_content_layout'", TextViewDetailItemGroup.class);

            target.add_reason_layout = finder.findRequiredViewAsType(source, R.id.add_reason_layout, "field 'add_reason_layout'", TextViewDetailItemGroup.class);
            target.control_center_layout = finder.findRequiredViewAsType(source, R.id.control_center_layout, "field 'control_center_layout'", TextViewDetailItemGroup.class);
            target.effective_date_layout = finder.findRequiredViewAsType(source, R.id.effective_date_layout, "field 'effective_date_layout'", TextViewDetailItemGroup.class);


            target.formulate_empl_id_layout = finder.findRequiredViewAsType(source, R.id.formulate_empl_id_layout, "field 'formulate_empl_id_layout'", TextViewDetailItemGroup.class);
            target.formulate_depart_id_layout = finder.findRequiredViewAsType(source, R.id.formulate_depart_id_layout, "field 'formulate_depart_id_layout'", TextViewDetailItemGroup.class);
            // The attachment row and its tappable label are plain Android views rather than item
            // groups; the fragment toggles the row's visibility and listens for taps on the label.
            target.plan_detail_attach_ll=finder.findRequiredViewAsType(source,R.id.plan_detail_attach_ll,"field 'plan_detail_attach_ll'",LinearLayout.class);
            target.plan_detail_attach_tv=finder.findRequiredViewAsType(source,R.id.plan_detail_attach_tv,"field 'plan_detail_attach_tv'",TextView.class);
        }

        public void unbind() {
            // Copied to a local so the null check and the clearing below work on the same
            // reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Every field assigned in the constructor is nulled here so the fragment keeps no
                // view references after unbinding; the order of these assignments does not matter.
                target.head_view_layout = null;
                target.serial_number_layout = null;
                target.apply_date_layout = null;
                target.apply_people_layout = null;
                target.flow_level_layout = null;
                target.file_type_layout = null;
                target.add_content_layout = null;
                target.control_center_layout = null;
                target.add_reason_layout = null;
                target.effective_date_layout = null;
                target.formulate_empl_id_layout = null;
                target.formulate_depart_id_layout = null;
                target.plan_detail_attach_ll=null;
                target.plan_detail_attach_tv=null;
                // Clearing target last makes any later unbind call throw instead of silently doing
                // nothing.
                this.target = null;
            }
        }
    }
}
