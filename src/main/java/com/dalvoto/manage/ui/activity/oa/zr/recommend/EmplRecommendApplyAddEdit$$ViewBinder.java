/*
 * Binds the activity's view fields to views found in a layout source and clears them again. bind
 * hands the work to InnerUnbinder, whose constructor looks up seventeen views by resource id
 * through the Finder and stores each into the matching field of the target. unbind sets those same
 * seventeen fields to null and drops the target, so a second unbind call throws. The fields must
 * therefore be read only between bind and unbind.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class EmplRecommendApplyAddEdit$$ViewBinder<T extends EmplRecommendApplyAddEdit> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside the InnerUnbinder constructor, so every field is set before bind
        // returns and the returned object is the only handle that can undo it.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmplRecommendApplyAddEdit> implements Unbinder {
        /**
         * Kept so unbind knows which activity to clear; setting it to null afterwards is what
         * marks the bindings as released.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted field name is only used in the error Butter Knife raises when the view is
            // missing or has another type; a missing view fails the whole bind here.
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.year_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewItemGroup.class);
            target.month_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.month_layout, "field 'month_layout'", TextViewItemGroup.class);
            target.total_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.total_layout, "field 'total_layout'", TextViewItemGroup.class);
            target.reason_layout = (EditTextItemGroup) finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
            target.reamrk_layout = (EditTextItemGroup) finder.findRequiredViewAsType(source, R.id.reamrk_layout, "field 'reamrk_layout'", EditTextItemGroup.class);
            target.common_add_layout = (LinearLayout) finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = (LinearLayout) finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.add_buton_tv = (TextView) finder.findRequiredViewAsType(source, R.id.add_buton_tv, "field 'add_buton_tv'", TextView.class);
            target.vote_item_add_ll = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Two fields do not match their ids: mRecyclerView is the taskChild view and
            // submit_btn is work_feedback_submit_btn, so renaming either id means changing this
            // line and the activity's annotation together.
            target.mRecyclerView = (RecyclerView) finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = (Button) finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = (FileEditView) finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        public void unbind() {
            T target = this.target;
            // A second unbind on the same instance fails here instead of silently nulling fields
            // on an activity it no longer tracks.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.year_layout = null;
            target.month_layout = null;
            target.total_layout = null;
            target.reason_layout = null;
            target.reamrk_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.add_buton_tv = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;
            // Clearing the target last makes any later unbind hit the check above.
            this.target = null;
        }
    }
}
