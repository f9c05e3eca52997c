/*
 * Wires every @BindView field of TargetRpsBookListDetailActivity to its view, and later releases
 * those references. bind hands off to InnerUnbinder, whose constructor looks up each view by
 * resource id through the Finder and stores it directly in the activity's fields, so all of them
 * are set before bind returns. unbind reverses this: it nulls the same fields and drops the
 * activity, and it may run only once per binding. The activity's fields are package-private and
 * this class is in the same package, which is what lets it assign them directly.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.AutographDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.view.HandWriteView;
import com.dalvoto.managezr.R;

/**
 * Holds no state of its own, so each bind call returns a fresh InnerUnbinder; binding one activity
 * twice gives two independent unbinders.
 */
public class TargetRpsBookListDetailActivity$$ViewBinder<T extends TargetRpsBookListDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is the object whose view tree is searched; when the activity binds itself, it is
        // the activity.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity between binding and unbinding; a null target marks an unbinder that
     * has already been used.
     */
    protected static class InnerUnbinder<T extends TargetRpsBookListDetailActivity> implements Unbinder {
        protected T target;

        /**
         * All lookups happen here, up front. If an id is missing from the layout or maps to a view
         * of another type, findRequiredViewAsType throws, and binding stops part way with the
         * earlier fields already assigned.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted field name is used only in the exception message when a lookup fails, so
            // it must match the field for the error to point to the right place.
            target.title_tv = finder.findRequiredViewAsType(source,
                    R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source,
                    R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source,
                    R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source,
                    R.id.button_menu, "field 'button_menu'", ImageView.class);
            // The detail rows are custom item groups, and the class given here must match the view
            // the layout declares under this id, or the type check fails.
            target.departName_layout = finder.findRequiredViewAsType(source,
                    R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
            target.cycle_layout = finder.findRequiredViewAsType(source,
                    R.id.cycle_layout, "field 'cycle_layout'", TextViewDetailItemGroup.class);
            target.financeTarget_layout = finder.findRequiredViewAsType(source,
                    R.id.financeTarget_layout, "field 'financeTarget_layout'", TextViewContentDetailItemGroup.class);
            target.customerTarget_layout = finder.findRequiredViewAsType(source,
                    R.id.customerTarget_layout, "field 'customerTarget_layout'", TextViewContentDetailItemGroup.class);
            target.processTarget_layout = finder.findRequiredViewAsType(source,
                    R.id.processTarget_layout, "field 'processTarget_layout'", TextViewContentDetailItemGroup.class);
            target.studyTarget_layout = finder.findRequiredViewAsType(source,
                    R.id.studyTarget_layout, "field 'studyTarget_layout'", TextViewContentDetailItemGroup.class);
            target.checkBonus_layout = finder.findRequiredViewAsType(source,
                    R.id.checkBonus_layout, "field 'checkBonus_layout'", TextViewContentDetailItemGroup.class);
            target.checkMode_layout = finder.findRequiredViewAsType(source,
                    R.id.checkMode_layout, "field 'checkMode_layout'", TextViewContentDetailItemGroup.class);
            target.sign_promise_layout = finder.findRequiredViewAsType(source,
                    R.id.sign_promise_layout, "field 'sign_promise_layout'", TextViewContentDetailItemGroup.class);
            target.autograph_ll = finder.findRequiredViewAsType(source,
                    R.id.autograph_ll, "field 'autograph_ll'", LinearLayout.class);
            target.signEmplName_layout = finder.findRequiredViewAsType(source,
                    R.id.signEmplName_layout, "field 'signEmplName_layout'", TextViewDetailItemGroup.class);
            target.autograph_layout = finder.findRequiredViewAsType(source,
                    R.id.autograph_layout, "field 'autograph_layout'", AutographDetailItemGroup.class);
            target.signDate_layout = finder.findRequiredViewAsType(source,
                    R.id.signDate_layout, "field 'signDate_layout'", TextViewDetailItemGroup.class);
            target.scrollView = finder.findRequiredViewAsType(source,
                    R.id.scrollView, "field 'scrollView'", ScrollView.class);
            target.sign_ll = finder.findRequiredViewAsType(source,
                    R.id.sign_ll, "field 'sign_ll'", LinearLayout.class);
            target.promise_layout = finder.findRequiredViewAsType(source,
                    R.id.promise_layout, "field 'promise_layout'", TextViewContentDetailItemGroup.class);
            // The signature pad is bound like any other view; the activity reads and clears it
            // through this field.
            target.hand_write_view = finder.findRequiredViewAsType(source,
                    R.id.hand_write_view, "field 'hand_write_view'", HandWriteView.class);
            target.clear_iv = finder.findRequiredViewAsType(source,
                    R.id.clear_iv, "field 'clear_iv'", ImageView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source,
                    R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source,
                    R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.submit_ll = finder.findRequiredViewAsType(source,
                    R.id.submit_ll, "field 'submit_ll'", LinearLayout.class);
            target.submit_btn = finder.findRequiredViewAsType(source,
                    R.id.submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            // A second unbind call reaches this check because the first call set target to null,
            // so callers must unbind exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the same fields the constructor assigned. A field added to one list but not
            // the other would either never be bound or keep a stale view after unbinding.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.departName_layout = null;
            target.cycle_layout = null;
            target.financeTarget_layout = null;
            target.customerTarget_layout = null;
            target.processTarget_layout = null;
            target.studyTarget_layout = null;
            target.checkBonus_layout = null;
            target.checkMode_layout = null;
            target.sign_promise_layout = null;
            target.autograph_ll = null;
            target.signEmplName_layout = null;
            target.autograph_layout = null;
            target.signDate_layout = null;
            target.scrollView = null;
            target.sign_ll = null;
            target.promise_layout = null;
            target.hand_write_view = null;
            target.clear_iv = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.submit_ll = null;
            target.submit_btn = null;

            // Dropping the reference lets the activity be garbage-collected even if this unbinder
            // outlives it, and arms the guard above.
            this.target = null;
        }
    }
}
