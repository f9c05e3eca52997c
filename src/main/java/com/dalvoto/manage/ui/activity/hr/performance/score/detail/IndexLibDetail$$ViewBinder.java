/*
 * Binds the indicator-library detail screen's view fields to views found by layout id, and clears
 * them again. bind hands the target, finder and source to an InnerUnbinder, whose constructor
 * looks up each id with findRequiredViewAsType and assigns the result to the target field of the
 * same name. The returned Unbinder keeps the target, so unbind can null exactly those fields. Each
 * bind allows one unbind: a second call finds its reference already null and throws.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class IndexLibDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.score.detail.IndexLibDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs inside the constructor, so a missing or wrongly typed view makes this
        // call fail before the screen uses any field.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.score.detail.IndexLibDetail> implements Unbinder {
        /**
         * Holds the bound target from construction until unbind; null means the bindings are
         * already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted field name is passed with each lookup so the finder can name the field if
            // that lookup fails.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
            target.index_layout = finder.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", TextViewDetailItemGroup.class);
            target.ly_layout = finder.findRequiredViewAsType(source, R.id.ly_layout, "field 'ly_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.index_unit_layout = finder.findRequiredViewAsType(source, R.id.index_unit_layout, "field 'index_unit_layout'", TextViewDetailItemGroup.class);
            target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
            target.txt_backdrop = finder.findRequiredViewAsType(source, R.id.txt_backdrop, "field 'txt_backdrop'", TextViewContentDetailItemGroup.class);
            target.txt_purpose = finder.findRequiredViewAsType(source, R.id.txt_purpose, "field 'txt_purpose'", TextViewContentDetailItemGroup.class);
            target.txt_content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextViewContentDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a repeated unbind, which would otherwise null fields that another
            // binding may since have set.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the same fields the constructor bound, so a field added there needs a
            // matching line here.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.title_layout = null;
            target.type_layout = null;
            target.number_layout = null;
            target.index_layout = null;
            target.ly_layout = null;
            target.dept_layout = null;
            target.index_unit_layout = null;
            target.txt_name_remark = null;
            target.txt_backdrop = null;
            target.txt_purpose = null;
            target.txt_content = null;

            // Dropping the reference releases the activity and arms the guard above for any later
            // call.
            this.target = null;
        }
    }
}
