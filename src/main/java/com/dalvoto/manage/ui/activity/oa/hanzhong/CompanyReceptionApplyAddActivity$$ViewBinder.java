/*
 * Binds the view fields of CompanyReceptionApplyAddActivity and later clears them. bind only
 * creates an InnerUnbinder, and that constructor does every lookup: each id is found in the source
 * and cast to the field's declared type. The unbinder keeps the target so that unbind can null all
 * fifteen fields once. A second unbind throws because the stored target is already cleared.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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

public class CompanyReceptionApplyAddActivity$$ViewBinder<T extends CompanyReceptionApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only handle to the bindings, so the caller must keep it in
        // order to call unbind later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CompanyReceptionApplyAddActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind. The null state is what lets unbind
         * detect a repeated call.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is missing or the view is not the given
            // class. The quoted field name is there so the failure message points at the field.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.applyPeople_layout = finder.findRequiredViewAsType(source, R.id.applyPeople_layout, "field 'applyPeople_layout'", TextViewItemGroup.class);
            target.receptionUnit_layout = finder.findRequiredViewAsType(source, R.id.receptionUnit_layout, "field 'receptionUnit_layout'", ItemGroup.class);
            target.visitorUnit_layout = finder.findRequiredViewAsType(source, R.id.visitorUnit_layout, "field 'visitorUnit_layout'", ItemGroup.class);
            target.receptionTypeName_layout = finder.findRequiredViewAsType(source, R.id.receptionTypeName_layout, "field 'receptionTypeName_layout'", TextViewItemGroup.class);
            target.visitorPersons_layout = finder.findRequiredViewAsType(source, R.id.visitorPersons_layout, "field 'visitorPersons_layout'", ItemGroup.class);
            target.accompanyPersons_layout = finder.findRequiredViewAsType(source, R.id.accompanyPersons_layout, "field 'accompanyPersons_layout'", ItemGroup.class);
            target.receptionLiquo_layout = finder.findRequiredViewAsType(source, R.id.receptionLiquo_layout, "field 'receptionLiquo_layout'", ItemGroup.class);
            target.haveMealTime_layout = finder.findRequiredViewAsType(source, R.id.haveMealTime_layout, "field 'haveMealTime_layout'", TextViewItemGroup.class);
            target.haveMealAddr_layout = finder.findRequiredViewAsType(source, R.id.haveMealAddr_layout, "field 'haveMealAddr_layout'", ItemGroup.class);
            target.haveMealStandard_layout = finder.findRequiredViewAsType(source, R.id.haveMealStandard_layout, "field 'haveMealStandard_layout'", EditTextItemGroup.class);
            // The submit field is bound to the work_feedback_submit_btn id, not to an id matching
            // its field name. The activity's onClick switches on this same id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind, since target is set to null at the end of the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.applyPeople_layout = null;
            target.receptionUnit_layout = null;
            target.visitorUnit_layout = null;
            target.receptionTypeName_layout = null;
            target.visitorPersons_layout = null;
            target.accompanyPersons_layout = null;
            target.receptionLiquo_layout = null;
            target.haveMealTime_layout = null;
            target.haveMealAddr_layout = null;
            target.haveMealStandard_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the reference both marks the bindings as cleared and stops this unbinder
            // from holding the activity.
            this.target = null;
        }
    }
}
