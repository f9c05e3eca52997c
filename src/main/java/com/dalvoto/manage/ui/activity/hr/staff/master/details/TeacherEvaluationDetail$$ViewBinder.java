/*
 * Binds the views of the mentor-evaluation detail screen into the activity's fields and releases
 * them again. bind builds an InnerUnbinder, and its constructor looks up each required view by id
 * in the source and stores it in the matching field of the target. unbind later clears the same
 * fields. The two calls pair up: unbind must come after bind and may run only once for each binder
 * returned.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by TeacherEvaluationDetail, so the binder can write that activity's package-private
 * fields directly from this same package.
 */
public class TeacherEvaluationDetail$$ViewBinder<T extends TeacherEvaluationDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run eagerly inside the constructor; the returned Unbinder is only the handle
        // used to release them later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target until unbind; a null target marks this binder as already released.
     */
    protected static class InnerUnbinder<T extends TeacherEvaluationDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is missing or the view has another type. The
            // quoted field name identifies the failing field in that error.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);

            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.txt_one = finder.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextViewDetailItemGroup.class);
            target.txt_two = finder.findRequiredViewAsType(source, R.id.txt_two, "field 'txt_two'", TextViewDetailItemGroup.class);
            target.txt_three = finder.findRequiredViewAsType(source, R.id.txt_three, "field 'txt_three'", TextViewDetailItemGroup.class);
            target.txt_fore = finder.findRequiredViewAsType(source, R.id.txt_fore, "field 'txt_fore'", TextViewDetailItemGroup.class);
            target.ssgin_layout = finder.findRequiredViewAsType(source, R.id.ssgin_layout, "field 'ssgin_layout'", TextViewDetailItemGroup.class);
            target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
            target.comment_layout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", TextViewContentDetailItemGroup.class);
            // The layout id mRecyclerViewKh and the field name mRecyclerView differ, so a rename
            // must change both sides to match.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);


        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of passing silently, so a double release shows up at
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling each field drops the activity's references to views of a hierarchy that is
            // going away; the order of these assignments does not matter.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.createTime_layout = null;
            target.txt_one = null;
            target.txt_two = null;
            target.txt_three = null;
            target.txt_fore = null;
            target.ssgin_layout = null;
            target.tscore_layout = null;
            target.comment_layout = null;
            target.mRecyclerView = null;

            // Clearing target is what makes any later unbind call hit the exception above.
            this.target = null;
        }
    }
}
