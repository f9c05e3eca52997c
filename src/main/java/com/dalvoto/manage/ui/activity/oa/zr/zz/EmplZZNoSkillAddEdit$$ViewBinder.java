/*
 * Binds the views of EmplZZNoSkillAddEdit for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up each view by resource id in the source and stores it in the matching field
 * of the activity. unbind later sets every one of those fields back to null. The activity must be
 * bound before any of these fields is read, and the unbinder works once, since a second unbind
 * throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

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
 * Generic over T so the same binder also serves subclasses of the activity. It assigns the
 * activity's fields directly from another class, so by Java access rules those fields cannot be
 * private.
 */
public class EmplZZNoSkillAddEdit$$ViewBinder<T extends EmplZZNoSkillAddEdit> implements ViewBinder<T> {

    /**
     * All lookups happen eagerly inside the InnerUnbinder constructor, which is then returned. The
     * finder abstracts how views are located in source.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target only between binding and unbinding; a null target is the marker that the
     * bindings were already cleared.
     */
    protected static class InnerUnbinder<T extends EmplZZNoSkillAddEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: findRequiredViewAsType throws if the id is absent from the
            // inflated layout or the view has another type, and the quoted text names the field in
            // that error. So every id here must exist in the layout, including views the activity
            // later hides.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.entry_layout = finder.findRequiredViewAsType(source, R.id.entry_layout, "field 'entry_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.perfor_layout = finder.findRequiredViewAsType(source, R.id.perfor_layout, "field 'perfor_layout'", TextViewItemGroup.class);
            target.sdt_layout = finder.findRequiredViewAsType(source, R.id.sdt_layout, "field 'sdt_layout'", TextViewItemGroup.class);
            target.iszjzd_layout = finder.findRequiredViewAsType(source, R.id.iszjzd_layout, "field 'iszjzd_layout'", TextViewItemGroup.class);
            target.isxc_layout = finder.findRequiredViewAsType(source, R.id.isxc_layout, "field 'isxc_layout'", TextViewItemGroup.class);
            target.edit_type_layout = finder.findRequiredViewAsType(source, R.id.edit_type_layout, "field 'edit_type_layout'", LinearLayout.class);
            target.current_sequence_layout = finder.findRequiredViewAsType(source, R.id.current_sequence_layout, "field 'current_sequence_layout'", TextViewItemGroup.class);
            target.current_zhilei_layout = finder.findRequiredViewAsType(source, R.id.current_zhilei_layout, "field 'current_zhilei_layout'", TextViewItemGroup.class);
            target.current_zhiji_layout = finder.findRequiredViewAsType(source, R.id.current_zhiji_layout, "field 'current_zhiji_layout'", TextViewItemGroup.class);
            target.current_zhideng_layout = finder.findRequiredViewAsType(source, R.id.current_zhideng_layout, "field 'current_zhideng_layout'", TextViewItemGroup.class);
            target.change_sequence_layout = finder.findRequiredViewAsType(source, R.id.change_sequence_layout, "field 'change_sequence_layout'", TextViewItemGroup.class);
            target.change_zhilei_layout = finder.findRequiredViewAsType(source, R.id.change_zhilei_layout, "field 'change_zhilei_layout'", TextViewItemGroup.class);
            target.change_zhiji_layout = finder.findRequiredViewAsType(source, R.id.change_zhiji_layout, "field 'change_zhiji_layout'", TextViewItemGroup.class);
            target.change_zhideng_layout = finder.findRequiredViewAsType(source, R.id.change_zhideng_layout, "field 'change_zhideng_layout'", TextViewItemGroup.class);
            target.total_layout = finder.findRequiredViewAsType(source, R.id.total_layout, "field 'total_layout'", TextViewItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            target.reamrk_layout = finder.findRequiredViewAsType(source, R.id.reamrk_layout, "field 'reamrk_layout'", EditTextItemGroup.class);
            target.yj_name_layout = finder.findRequiredViewAsType(source, R.id.yj_name_layout, "field 'yj_name_layout'", TextViewItemGroup.class);
            target.sdt_name_layout = finder.findRequiredViewAsType(source, R.id.sdt_name_layout, "field 'sdt_name_layout'", TextViewItemGroup.class);
            target.zysy_name_layout = finder.findRequiredViewAsType(source, R.id.zysy_name_layout, "field 'zysy_name_layout'", TextViewItemGroup.class);
            target.tjf_layout = finder.findRequiredViewAsType(source, R.id.tjf_layout, "field 'tjf_layout'", TextViewItemGroup.class);
            target.yj_score_layout = finder.findRequiredViewAsType(source, R.id.yj_score_layout, "field 'yj_score_layout'", ItemGroup.class);
            target.sdt_score_layout = finder.findRequiredViewAsType(source, R.id.sdt_score_layout, "field 'sdt_score_layout'", ItemGroup.class);
            target.zysy_score_layout = finder.findRequiredViewAsType(source, R.id.zysy_score_layout, "field 'zysy_score_layout'", ItemGroup.class);
            // The field name submit_btn differs from its id work_feedback_submit_btn, so renaming
            // either means changing both this line and the matching @BindView.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        /**
         * A second call throws IllegalStateException instead of silently doing nothing.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each field drops the activity's references to its views; code that reads one
            // of these fields after unbind gets null.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.entry_layout = null;
            target.position_layout = null;
            target.perfor_layout = null;
            target.sdt_layout = null;
            target.iszjzd_layout = null;
            target.isxc_layout = null;
            target.edit_type_layout = null;
            target.current_sequence_layout = null;
            target.current_zhilei_layout = null;
            target.current_zhiji_layout = null;
            target.current_zhideng_layout = null;
            target.change_sequence_layout = null;
            target.change_zhilei_layout = null;
            target.change_zhiji_layout = null;
            target.change_zhideng_layout = null;
            target.total_layout = null;
            target.other_layout = null;
            target.reamrk_layout = null;
            target.yj_name_layout = null;
            target.sdt_name_layout = null;
            target.zysy_name_layout = null;
            target.tjf_layout = null;
            target.yj_score_layout = null;
            target.sdt_score_layout = null;
            target.zysy_score_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing target last is what makes a later unbind call fail the check above.
            this.target = null;
        }
    }
}
