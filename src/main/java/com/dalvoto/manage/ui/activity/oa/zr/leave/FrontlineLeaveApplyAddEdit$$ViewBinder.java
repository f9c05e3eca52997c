/*
 * Connects the leave form activity's fields to views in its layout, in the generated ButterKnife
 * style. bind creates an InnerUnbinder, whose constructor looks up each field's view by resource
 * id through the Finder and stores it on the target. unbind later nulls those same fields and then
 * drops the target. The two lists must stay in step: a field added to the constructor needs a
 * matching null in unbind. unbind may run only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.zr.leave;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * 一线请假申请表
 */

public class FrontlineLeaveApplyAddEdit$$ViewBinder<T extends FrontlineLeaveApplyAddEdit> implements ViewBinder<T> {
    /**
     * All lookups happen eagerly in the InnerUnbinder constructor, so every field is assigned
     * before bind returns. source is whatever object the Finder resolves views from, and the
     * returned Unbinder is what later clears them.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind. A null target is the marker that the bindings have
     * already been cleared.
     */
    protected static class InnerUnbinder<T extends FrontlineLeaveApplyAddEdit> implements Unbinder {
        protected T target;

        /**
         * Stores the target first, so the unbinder still refers to it even if a lookup below fails
         * part way through.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required: findRequiredViewAsType fails when the id is absent from
            // source or the view is not of the given class. The quoted field name is the text used
            // in that failure message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.create_layout = finder.findRequiredViewAsType(source, R.id.create_layout, "field 'create_layout'", TextViewItemGroup.class);
            target.apply_name_layout = finder.findRequiredViewAsType(source, R.id.apply_name_layout, "field 'apply_name_layout'", TextViewItemGroup.class);
            target.apply_dept_layout = finder.findRequiredViewAsType(source, R.id.apply_dept_layout, "field 'apply_dept_layout'", TextViewItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewItemGroup.class);
            target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewItemGroup.class);
            target.days_layout = finder.findRequiredViewAsType(source, R.id.days_layout, "field 'days_layout'", TextViewItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
            target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
            // The field name differs from its id here: submit_btn comes from
            // work_feedback_submit_btn, which is also the id the activity's onClick switches on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
            target.tiaoxiu_layout = finder.findRequiredViewAsType(source, R.id.tiaoxiu_layout, "field 'tiaoxiu_layout'", LinearLayout.class);
            target.hj_layout = finder.findRequiredViewAsType(source, R.id.hj_layout, "field 'hj_layout'", LinearLayout.class);
            target.exchange_time_layout = finder.findRequiredViewAsType(source, R.id.exchange_time_layout, "field 'exchange_time_layout'", ItemGroup.class);
            target.hj_price_layout = finder.findRequiredViewAsType(source, R.id.hj_price_layout, "field 'hj_price_layout'", ItemGroup.class);
            target.overTime = finder.findRequiredViewAsType(source, R.id.overTime, "field 'overTime'", TextView.class);
            target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
            target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
            target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // mRecyclerView is bound from the taskChild id, not from an id matching its name.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call, or one made after the target was cleared, throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulls the same set of fields the constructor filled, so after unbind the activity no
            // longer holds references to these views.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.create_layout = null;
            target.apply_name_layout = null;
            target.apply_dept_layout = null;
            target.number_layout = null;
            target.position_layout = null;
            target.stime_layout = null;
            target.etime_layout = null;
            target.days_layout = null;
            target.type_layout = null;
            target.other_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;
            target.tiaoxiu_layout = null;
            target.hj_layout = null;
            target.exchange_time_layout = null;
            target.hj_price_layout = null;
            target.overTime = null;
            target.radio_item = null;
            target.radio_button1 = null;
            target.radio_button2 = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            // Clearing the stored target last is what makes the guard above reject a repeated
            // call.
            this.target = null;
        }
    }
}
