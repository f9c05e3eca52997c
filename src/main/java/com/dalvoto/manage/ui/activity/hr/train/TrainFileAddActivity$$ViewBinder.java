/*
 * Binds TrainFileAddActivity's views for ButterKnife. bind returns an InnerUnbinder whose
 * constructor looks up fourteen views in source by resource id, casts each to its declared widget
 * type and stores it in the activity's field of the same name. The unbinder keeps the activity in
 * target until unbind is called. unbind nulls every bound field and then target itself, so each
 * InnerUnbinder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.InageEditView;
import com.dalvoto.managezr.R;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus the $$ViewBinder
 * suffix. The bound on T lets the field writes below compile against TrainFileAddActivity or any
 * subclass.
 */
public class TrainFileAddActivity$$ViewBinder<T extends TrainFileAddActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen at once in the constructor, so a view missing from the layout fails
        // during bind, not on first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Static, so it holds no reference to the binder instance. Its only state is target, which
     * also records whether the views are still bound.
     */
    protected static class InnerUnbinder<T extends TrainFileAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws IllegalStateException when the id is absent from
            // source, and the quoted field description goes into that message. A view of another
            // class fails the cast instead.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.public_layout = finder.findRequiredViewAsType(source, R.id.public_layout, "field 'public_layout'", TextViewItemGroup.class);
            target.fileCategoryName_layout = finder.findRequiredViewAsType(source, R.id.fileCategoryName_layout, "field 'fileCategoryName_layout'", TextViewItemGroup.class);
            target.fileTypeName_layout = finder.findRequiredViewAsType(source, R.id.fileTypeName_layout, "field 'fileTypeName_layout'", TextViewItemGroup.class);
            target.fileName_layout = finder.findRequiredViewAsType(source, R.id.fileName_layout, "field 'fileName_layout'", ItemGroup.class);
            target.fileSize_layout = finder.findRequiredViewAsType(source, R.id.fileSize_layout, "field 'fileSize_layout'", TextViewItemGroup.class);
            target.fileSuffix_layout = finder.findRequiredViewAsType(source, R.id.fileSuffix_layout, "field 'fileSuffix_layout'", TextViewItemGroup.class);
            target.filePlayTime_layout = finder.findRequiredViewAsType(source, R.id.filePlayTime_layout, "field 'filePlayTime_layout'", ItemGroup.class);
            target.fileIntroduction_layout = finder.findRequiredViewAsType(source, R.id.fileIntroduction_layout, "field 'fileIntroduction_layout'", EditTextItemGroup.class);
            // The field name and the id differ here: submit_btn is bound to
            // R.id.work_feedback_submit_btn, which is also the id the activity's onClick switches
            // on.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.image_edit_layout = finder.findRequiredViewAsType(source, R.id.image_edit_layout, "field 'image_edit_layout'", InageEditView.class);
            target.file_select_layout = finder.findRequiredViewAsType(source, R.id.file_select_layout, "field 'file_select_layout'", TextViewItemGroup.class);
            target.file_list_recycler = finder.findRequiredViewAsType(source, R.id.file_list_recycler, "field 'file_list_recycler'", RecyclerView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each field drops the activity's references to its views, so any code that
            // reads these fields after unbind gets null.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.public_layout = null;
            target.fileCategoryName_layout = null;
            target.fileTypeName_layout = null;
            target.fileName_layout = null;
            target.fileSize_layout = null;
            target.fileSuffix_layout = null;
            target.filePlayTime_layout = null;
            target.fileIntroduction_layout = null;
            target.submit_btn = null;
            target.image_edit_layout = null;
            target.file_select_layout = null;
            target.file_list_recycler = null;
            // Cleared after the fields, so the guard above trips on every later call.
            this.target = null;
        }
    }
}
