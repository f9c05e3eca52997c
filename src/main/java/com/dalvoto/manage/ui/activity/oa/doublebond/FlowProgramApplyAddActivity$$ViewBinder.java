/*
 * Binds the flow approval form's views for ButterKnife. bind creates an InnerUnbinder whose
 * constructor finds each required view by id in the source and stores it, cast to its widget type,
 * in a field of the activity. unbind later sets every one of those fields to null and drops the
 * target. A second unbind call fails instead of repeating.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The generic bound lets this binder fill the same fields on FlowProgramApplyAddActivity or any
 * subclass of it.
 */
public class FlowProgramApplyAddActivity$$ViewBinder<T extends FlowProgramApplyAddActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Lookups happen at once in the constructor, so the returned unbinder is the only handle
        // for clearing these bindings later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FlowProgramApplyAddActivity> implements Unbinder {
        /**
         * Non-null means the bindings are live; unbind sets it to null to mark them cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup resolves the id in source and casts the view to the given class; if a
            // view is missing or has another type, ButterKnife throws, and the quoted field text
            // appears in its message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.flow_level_layout = finder.findRequiredViewAsType(source, R.id.flow_level_layout, "field 'flow_level_layout'", ItemGroup.class);
            target.file_type_layout = finder.findRequiredViewAsType(source, R.id.file_type_layout, "field 'file_type_layout'", TextViewItemGroup.class);
            target.add_content_layout = finder.findRequiredViewAsType(source, R.id.add_content_layout, "field 'add_content_layout'", EditTextItemGroup.class);
            target.add_reason_layout = finder.findRequiredViewAsType(source, R.id.add_reason_layout, "field 'add_reason_layout'", EditTextItemGroup.class);
            target.control_center_layout = finder.findRequiredViewAsType(source, R.id.control_center_layout, "field 'control_center_layout'", ItemGroup.class);
            target.effective_date_layout = finder.findRequiredViewAsType(source, R.id.effective_date_layout, "field 'effective_date_layout'", TextViewItemGroup.class);
            target.formulate_empl_id_layout = finder.findRequiredViewAsType(source, R.id.formulate_empl_id_layout, "field 'formulate_empl_id_layout'", TextViewItemGroup.class);
            target.formulate_depart_id_layout = finder.findRequiredViewAsType(source, R.id.formulate_depart_id_layout, "field 'formulate_depart_id_layout'", TextViewItemGroup.class);
            // Field name and layout id differ here: submit_btn is bound to
            // work_feedback_submit_btn, which is the id the activity's onClick switches on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against unbinding twice, because target is nulled at the end of the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.flow_level_layout = null;
            target.file_type_layout = null;
            target.add_content_layout = null;
            target.add_reason_layout = null;
            target.control_center_layout = null;
            target.effective_date_layout = null;
            target.formulate_empl_id_layout = null;
            target.formulate_depart_id_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Releasing the activity lets it be garbage collected, and it arms the check above for
            // any later call.
            this.target = null;
        }
    }
}
