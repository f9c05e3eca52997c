/*
 * Connects the views of the bonus application screen to their fields through ButterKnife. bind
 * creates an InnerUnbinder. Its constructor looks up each required view by resource id in the
 * source and stores it in the matching package-private field of the target. unbind later sets
 * every one of those fields to null and drops the target. The calls must run in that order, and
 * each unbinder can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus;

import android.widget.Button;
import android.widget.LinearLayout;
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

public class SingleBounsApplyAddEdit$$ViewBinder<T extends SingleBounsApplyAddEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All view lookups happen now, in the constructor; the returned object is the only handle
        // for clearing them later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SingleBounsApplyAddEdit> implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType fails with an error quoting the given field description when the
         * id is missing from the source or the view is not of the given class, so the layout must
         * contain every id below.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.item_layout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", TextViewItemGroup.class);
            target.ytys_layout = finder.findRequiredViewAsType(source, R.id.ytys_layout, "field 'ytys_layout'", TextViewItemGroup.class);
            target.ftprice_layout = finder.findRequiredViewAsType(source, R.id.ftprice_layout, "field 'ftprice_layout'", TextViewItemGroup.class);
            target.jytprice_layout = finder.findRequiredViewAsType(source, R.id.jytprice_layout, "field 'jytprice_layout'", TextViewItemGroup.class);
            target.tbouns_name = finder.findRequiredViewAsType(source, R.id.tbouns_name, "field 'tbouns_name'", ItemGroup.class);
            target.ftbouns_name = finder.findRequiredViewAsType(source, R.id.ftbouns_name, "field 'ftbouns_name'", TextViewItemGroup.class);
            target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Here the field name and the resource id differ: the RecyclerView comes from
            // taskChild and the button from work_feedback_submit_btn. The quoted description names
            // the field, not the id.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: once target is set to null at the end, another call
            // throws instead of quietly doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the same eighteen fields assigned in the constructor, so the activity no
            // longer holds its views. A field added above must also be cleared here.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.item_layout = null;
            target.ytys_layout = null;
            target.ftprice_layout = null;
            target.jytprice_layout = null;
            target.tbouns_name = null;
            target.ftbouns_name = null;
            target.reason_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Marks this unbinder as used, which the check at the top relies on.
            this.target = null;
        }
    }
}
