/*
 * Binds the views of a ProjectPlanCheckEdit layout into that activity's fields, and clears them
 * again later. bind creates an InnerUnbinder. Its constructor looks up each required view by id
 * through the Finder and assigns it to the target. unbind nulls those same fields and then drops
 * the target, so calling unbind a second time throws.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.edit;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * 项目提报人评价
 */

public class ProjectPlanCheckEdit$$ViewBinder<T extends ProjectPlanCheckEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned unbinder holds the target, and it is the only handle that can clear these
        // fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProjectPlanCheckEdit> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails, naming the quoted field, when the id is missing from
            // the layout or the view has another type. So every id listed here must exist in the
            // inflated layout.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", ItemGroup.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            // The field name and the layout id differ here: mRecyclerView is filled from
            // R.id.mRecyclerViewKh, matching the @BindView on that field.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails with an exception
            // instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.time_layout = null;

            target.file_edit_layout = null;
            target.work_plan_feedback_btn = null;
            target.mRecyclerView = null;

            // Clearing target last marks this unbinder as used, which is what the null check above
            // relies on.
            this.target = null;
        }
    }
}
