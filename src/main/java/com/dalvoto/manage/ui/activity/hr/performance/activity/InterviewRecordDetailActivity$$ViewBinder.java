/*
 * Binds the interview record detail screen's views to the activity's fields and later releases
 * them. bind creates an InnerUnbinder whose constructor finds each view by resource id in the
 * given source through the Finder and assigns it to the matching target field. unbind sets those
 * same fields back to null and drops the target, so the views are held only between the two calls.
 * Each lookup is a required one, so a missing view or one of another type makes binding fail with
 * a message naming the field. A second unbind on the same unbinder throws instead of clearing
 * again.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.AutographDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.view.HandWriteView;
import com.dalvoto.managezr.R;

/**
 * The type parameter is bounded by InterviewRecordDetailActivity so the binder can write that
 * activity's package-private view fields directly, which works because both classes share this
 * package.
 */
public class InterviewRecordDetailActivity$$ViewBinder<T extends InterviewRecordDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside the InnerUnbinder constructor, so when bind returns every
        // field is already set; the caller keeps the returned Unbinder to release the views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind; the state of its single field tells
     * whether the bindings are still live.
     */
    protected static class InnerUnbinder<T extends InterviewRecordDetailActivity> implements Unbinder {
        /**
         * Non-null while bindings are live and null after unbind; unbind relies on this to detect
         * a repeated call.
         */
        protected T target;

        /**
         * source is the object the Finder searches for the views, and target is the object whose
         * fields receive them; the target is stored first so unbind can reach it later.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each call passes the id, a field description used in the failure message, and the
            // expected class, so a layout change that drops or retypes a view fails here rather
            // than at first use.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", TextViewDetailItemGroup.class);
            target.interviewTime_layout = finder.findRequiredViewAsType(source, R.id.interviewTime_layout, "field 'interviewTime_layout'", TextViewDetailItemGroup.class);
            target.performScore_layout = finder.findRequiredViewAsType(source, R.id.performScore_layout, "field 'performScore_layout'", TextViewDetailItemGroup.class);
            target.performCycle_layout = finder.findRequiredViewAsType(source, R.id.performCycle_layout, "field 'performCycle_layout'", TextViewDetailItemGroup.class);
            target.gainScore_layout = finder.findRequiredViewAsType(source, R.id.gainScore_layout, "field 'gainScore_layout'", TextViewDetailItemGroup.class);
            target.interviewContent_layout = finder.findRequiredViewAsType(source, R.id.interviewContent_layout, "field 'interviewContent_layout'", TextViewContentDetailItemGroup.class);
            target.actPlan_layout = finder.findRequiredViewAsType(source, R.id.actPlan_layout, "field 'actPlan_layout'", TextViewContentDetailItemGroup.class);
            target.autograph_ll = finder.findRequiredViewAsType(source, R.id.autograph_ll, "field 'autograph_ll'", LinearLayout.class);
            target.emplOpinion_layout = finder.findRequiredViewAsType(source, R.id.emplOpinion_layout, "field 'emplOpinion_layout'", TextViewDetailItemGroup.class);
            target.emplSign_layout = finder.findRequiredViewAsType(source, R.id.emplSign_layout, "field 'emplSign_layout'", AutographDetailItemGroup.class);
            target.interviewResult_layout = finder.findRequiredViewAsType(source, R.id.interviewResult_layout, "field 'interviewResult_layout'", TextViewContentDetailItemGroup.class);
            target.createName_layout = finder.findRequiredViewAsType(source, R.id.createName_layout, "field 'createName_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
            target.sign_ll = finder.findRequiredViewAsType(source, R.id.sign_ll, "field 'sign_ll'", LinearLayout.class);
            target.opinion_layout = finder.findRequiredViewAsType(source, R.id.opinion_layout, "field 'opinion_layout'", EditTextItemGroup.class);
            target.signature_layout = finder.findRequiredViewAsType(source, R.id.signature_layout, "field 'signature_layout'", RelativeLayout.class);
            target.hand_write_view = finder.findRequiredViewAsType(source, R.id.hand_write_view, "field 'hand_write_view'", HandWriteView.class);
            target.clear_iv = finder.findRequiredViewAsType(source, R.id.clear_iv, "field 'clear_iv'", ImageView.class);
            target.submit_ll = finder.findRequiredViewAsType(source, R.id.submit_ll, "field 'submit_ll'", LinearLayout.class);
            // submit_btn is bound last; nothing depends on this order because each lookup is
            // independent of the others.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields stops the activity from keeping references to its views after
            // they are released.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.emplName_layout = null;
            target.interviewTime_layout = null;
            target.performScore_layout = null;
            target.performCycle_layout = null;
            target.gainScore_layout = null;
            target.interviewContent_layout = null;
            target.actPlan_layout = null;
            target.autograph_ll = null;
            target.emplOpinion_layout = null;
            target.emplSign_layout = null;
            target.interviewResult_layout = null;
            target.createName_layout = null;
            target.createTime_layout = null;
            target.scrollView = null;
            target.sign_ll = null;
            target.opinion_layout = null;
            target.signature_layout = null;
            target.hand_write_view = null;
            target.clear_iv = null;
            target.submit_ll = null;
            target.submit_btn = null;

            // Dropping the target last both frees the activity and arms the guard above against a
            // repeated call.
            this.target = null;
        }
    }
}
