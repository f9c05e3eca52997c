/*
 * Binds the fourteen views of the stay/move-out application screen into the activity's
 * package-visible fields and clears them again. bind() does all the lookups at once by
 * constructing an InnerUnbinder, which resolves each resource id through the Finder and assigns
 * the typed view. The returned unbinder keeps the activity until unbind() nulls the same fields
 * and its own reference. Because of that, unbind() can run only once.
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
 * ButterKnife.bind in the activity comes here; the work happens in the InnerUnbinder constructor,
 * not in bind itself.
 */
public class StayOutApplyAddActivity$$ViewBinder<T extends StayOutApplyAddActivity> implements ViewBinder<T> {
    /**
     * Holds the bound activity between binding and unbinding; a null target means the bindings are
     * already cleared.
     */
    protected static class InnerUnbinder<T extends StayOutApplyAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails with the quoted field description when the id is absent
            // from the inflated layout or the view has a different type, so layout and field types
            // must match.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_type_layout = finder.findRequiredViewAsType(source, R.id.apply_type_layout, "field 'apply_type_layout'", TextViewItemGroup.class);
            target.dormitory_num_layout = finder.findRequiredViewAsType(source, R.id.dormitory_num_layout, "field 'dormitory_num_layout'", ItemGroup.class);
            target.bed_num_layout = finder.findRequiredViewAsType(source, R.id.bed_num_layout, "field 'bed_num_layout'", ItemGroup.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
            target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewItemGroup.class);
            target.id_card_layout = finder.findRequiredViewAsType(source, R.id.id_card_layout, "field 'id_card_layout'", ItemGroup.class);
            target.link_mode_layout = finder.findRequiredViewAsType(source, R.id.link_mode_layout, "field 'link_mode_layout'", ItemGroup.class);
            target.depart_or_position_layout = finder.findRequiredViewAsType(source, R.id.depart_or_position_layout, "field 'depart_or_position_layout'", ItemGroup.class);
            target.apply_reason_layout = finder.findRequiredViewAsType(source, R.id.apply_reason_layout, "field 'apply_reason_layout'", EditTextItemGroup.class);
            // The submit field is bound to work_feedback_submit_btn, which is why the activity's
            // onClick switches on that id rather than a submit_btn id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: after the first call target is null and this throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_type_layout = null;
            target.dormitory_num_layout = null;
            target.bed_num_layout = null;
            target.name_layout = null;
            target.sex_layout = null;
            target.id_card_layout = null;
            target.link_mode_layout = null;
            target.depart_or_position_layout = null;
            target.apply_reason_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the reference lets the activity be collected and arms the guard above.
            this.target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every view lookup happens inside this constructor call, so the returned Unbinder already
        // holds all the bindings.
        return new InnerUnbinder<>(target, finder, source);
    }
}
