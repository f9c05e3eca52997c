/*
 * Binds the views of the welfare add/edit screen to the activity's fields and clears them again,
 * using ButterKnife's Finder. Each constructor lookup is required, so a layout missing any listed
 * ID fails at bind time instead of leaving a null field. InnerUnbinder keeps the target until
 * unbind, which nulls each field it set and then drops the target. Unbind is allowed only once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.ReboundScrollView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type so the same binding serves EmplWelfareAddActivity and any
 * subclass of it.
 */
public class EmplWelfareAddActivity$$ViewBinder<T extends EmplWelfareAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so the returned Unbinder already
        // holds a fully bound target.
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind; a null target marks bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends EmplWelfareAddActivity> implements Unbinder {
        protected T target;

        /**
         * The string passed with each ID names the field, so a failed lookup can say which field's
         * view was missing.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.welfare_type_tv = finder.findRequiredViewAsType(source, R.id.welfare_type_tv, "field 'welfare_type_tv'", TextView.class);
            target.send_date_tv = finder.findRequiredViewAsType(source, R.id.send_date_tv, "field 'send_date_tv'", TextView.class);
            target.send_mode_tv = finder.findRequiredViewAsType(source, R.id.send_mode_tv, "field 'send_mode_tv'", TextView.class);
            target.one_ll = finder.findRequiredViewAsType(source, R.id.one_ll, "field 'one_ll'", LinearLayout.class);
            target.money_et = finder.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
            // Untyped lookup because line_view and line_two_view are declared as plain View, so no
            // cast is needed.
            target.line_view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
            target.line_two_view = finder.findRequiredView(source, R.id.line_two_view, "field 'line_two_view'");
            target.two_ll = finder.findRequiredViewAsType(source, R.id.two_ll, "field 'two_ll'", LinearLayout.class);
            target.entity_money_et = finder.findRequiredViewAsType(source, R.id.entity_money_et, "field 'entity_money_et'", EditText.class);
            target.three_ll = finder.findRequiredViewAsType(source, R.id.three_ll, "field 'three_ll'", LinearLayout.class);
            target.empl_one_tv = finder.findRequiredViewAsType(source, R.id.empl_one_tv, "field 'empl_one_tv'", TextView.class);
            target.empl_ll = finder.findRequiredViewAsType(source, R.id.empl_ll, "field 'empl_ll'", LinearLayout.class);
            target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ReboundScrollView.class);
            target.cc_layout = finder.findRequiredViewAsType(source, R.id.cc_layout, "field 'cc_layout'", TextViewSelectItemGroup.class);
            // The field submit_btn is bound to the view whose ID is work_feedback_submit_btn, not
            // an ID matching its own name.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            // Copied to a local so the null check and the clearing below work on one reference.
            T target = this.target;
            // A second unbind call fails loudly here instead of silently nulling fields a later
            // bind may have set.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.welfare_type_tv = null;
            target.send_date_tv = null;
            target.send_mode_tv = null;
            target.one_ll = null;
            target.money_et = null;
            target.line_view = null;
            target.line_two_view = null;
            target.two_ll = null;
            target.entity_money_et = null;
            target.three_ll = null;
            target.empl_one_tv = null;
            target.empl_ll = null;
            target.empl_tv = null;
            target.common_add_title_tv = null;
            target.required_tv = null;
            target.common_add_et = null;
            target.scrollview = null;
            target.cc_layout = null;
            target.submit_btn = null;

            // Clearing the target makes the guard above reject any further unbind.
            this.target = null;
        }
    }
}
