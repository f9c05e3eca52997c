/*
 * Attaches each view field of the ZhijiPromotionAddEdit screen to its layout view, and later
 * detaches them. bind hands the work to InnerUnbinder, whose constructor looks up every required
 * view by id through the Butter Knife Finder and stores it, cast to the field's type, on the
 * target. unbind nulls the same fields and then drops the target, so the calls must run bind first
 * and unbind once. The same id list drives both steps, so a field added to one step needs a
 * matching line in the other.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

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
 * The type bound lets one binder serve ZhijiPromotionAddEdit and any subclass, since every field
 * it writes is declared on that activity.
 */
public class ZhijiPromotionAddEdit$$ViewBinder<T extends ZhijiPromotionAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens inside the unbinder's constructor, so the returned object both performs
        // the binding and later undoes it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ZhijiPromotionAddEdit> implements Unbinder {
        /**
         * Kept only until unbind runs; after that it is null, which unbind reads as its
         * already-cleared marker.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails instead of returning null when the id is missing, so
            // the layout must hold every id listed here; the quoted text names the field in that
            // failure.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.type_name = finder.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextViewItemGroup.class);
            target.txt_zhilei_name = finder.findRequiredViewAsType(source, R.id.txt_zhilei_name, "field 'txt_zhilei_name'", TextViewItemGroup.class);
            target.txt_position_name = finder.findRequiredViewAsType(source, R.id.txt_position_name, "field 'txt_position_name'", TextViewItemGroup.class);
            target.befor_zhiji_name = finder.findRequiredViewAsType(source, R.id.befor_zhiji_name, "field 'befor_zhiji_name'", TextViewItemGroup.class);
            target.after_zhiji_name = finder.findRequiredViewAsType(source, R.id.after_zhiji_name, "field 'after_zhiji_name'", TextViewItemGroup.class);
            target.befor_zhideng_name = finder.findRequiredViewAsType(source, R.id.befor_zhideng_name, "field 'befor_zhideng_name'", TextViewItemGroup.class);
            target.after_zhideng_name = finder.findRequiredViewAsType(source, R.id.after_zhideng_name, "field 'after_zhideng_name'", TextViewItemGroup.class);
            target.txt_integral_name = finder.findRequiredViewAsType(source, R.id.txt_integral_name, "field 'txt_integral_name'", ItemGroup.class);
            target.txt_zhongr_xing_name = finder.findRequiredViewAsType(source, R.id.txt_zhongr_xing_name, "field 'txt_zhongr_xing_name'", ItemGroup.class);
            target.propose_name = finder.findRequiredViewAsType(source, R.id.propose_name, "field 'propose_name'", ItemGroup.class);
            target.txt_number_name = finder.findRequiredViewAsType(source, R.id.txt_number_name, "field 'txt_number_name'", ItemGroup.class);
            target.txt_time_name = finder.findRequiredViewAsType(source, R.id.txt_time_name, "field 'txt_time_name'", TextViewItemGroup.class);
            target.txt_cause = finder.findRequiredViewAsType(source, R.id.txt_cause, "field 'txt_cause'", EditTextItemGroup.class);
            target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", EditTextItemGroup.class);
            // This field maps to the layout id work_feedback_submit_btn rather than to an id of
            // its own name, and the activity's onClick switches on that id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same object ends here, because the last step below clears the
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Each field bound in the constructor is set back to null, so the activity keeps no
            // references to views after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.type_name = null;
            target.txt_zhilei_name = null;
            target.txt_position_name = null;
            target.befor_zhiji_name = null;
            target.after_zhiji_name = null;
            target.befor_zhideng_name = null;
            target.after_zhideng_name = null;
            target.txt_integral_name = null;
            target.txt_zhongr_xing_name = null;
            target.propose_name = null;
            target.txt_number_name = null;
            target.txt_time_name = null;
            target.txt_cause = null;
            target.txt_remark = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the target is what arms the guard above against a repeated unbind.
            this.target = null;
        }
    }
}
