/*
 * Binds the activity's layout views into its package-private fields and clears them again, in the
 * Butter Knife view-binder style. bind passes the finder, target and source to InnerUnbinder,
 * whose constructor looks up each view by resource id and casts it to the field's type. unbind
 * later nulls the same fields and drops its own target reference. The activity's initView relies
 * on every field being set before it reads them.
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
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class SalesContractReviewApplyAddActivity$$ViewBinder<T extends SalesContractReviewApplyAddActivity> implements ViewBinder<T> {
    /**
     * Does all lookups eagerly through the InnerUnbinder constructor, so the returned Unbinder can
     * already clear the same fields; the finder resolves the views from source.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity so unbind can reach its fields; a null target also marks the
     * binding as already cleared.
     */
    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.SalesContractReviewApplyAddActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required, so the finder fails on a missing id instead of leaving the
         * field null. The quoted field text is what it reports in that failure.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.host_empl_id_layout = finder.findRequiredViewAsType(source, R.id.host_empl_id_layout, "field 'host_empl_id_layout'", TextViewItemGroup.class);
            target.review_date_layout = finder.findRequiredViewAsType(source, R.id.review_date_layout, "field 'review_date_layout'", TextViewItemGroup.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RightEditTextItemGroup.class);
            target.join_meeting_empl_id_layout = finder.findRequiredViewAsType(source, R.id.join_meeting_empl_id_layout, "field 'join_meeting_empl_id_layout'", TextViewSelectItemGroup.class);
            target.customer_name_layout = finder.findRequiredViewAsType(source, R.id.customer_name_layout, "field 'customer_name_layout'", ItemGroup.class);
            target.link_man_layout = finder.findRequiredViewAsType(source, R.id.link_man_layout, "field 'link_man_layout'", ItemGroup.class);
            target.transaction_type_layout = finder.findRequiredViewAsType(source, R.id.transaction_type_layout, "field 'transaction_type_layout'", TextViewItemGroup.class);
            target.review_record_layout = finder.findRequiredViewAsType(source, R.id.review_record_layout, "field 'review_record_layout'", EditTextItemGroup.class);
            target.review_result_layout = finder.findRequiredViewAsType(source, R.id.review_result_layout, "field 'review_result_layout'", TextViewItemGroup.class);
            target.explain_layout = finder.findRequiredViewAsType(source, R.id.explain_layout, "field 'explain_layout'", EditTextItemGroup.class);
            // The submit_btn field maps to the work_feedback_submit_btn id, which is also the id
            // that the activity's onClick switch tests.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        /**
         * Works only once per binding: a second call finds target null and throws.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls each field bound in the constructor, so the activity holds no view references
            // after unbinding. A field added to the constructor needs a matching line here.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.host_empl_id_layout = null;
            target.review_date_layout = null;
            target.title_layout = null;
            target.join_meeting_empl_id_layout = null;
            target.customer_name_layout = null;
            target.link_man_layout = null;
            target.transaction_type_layout = null;
            target.review_record_layout = null;
            target.review_result_layout = null;
            target.explain_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing this reference is what makes a repeated unbind throw.
            this.target = null;
        }
    }
}
