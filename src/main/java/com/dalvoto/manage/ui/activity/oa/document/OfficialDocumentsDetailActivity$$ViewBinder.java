/*
 * Binds the detail screen's view fields by finding each layout id through the Finder and casting
 * it to the expected widget type, and clears them again on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup, so all fields are set by the time bind
 * returns. The returned Unbinder keeps the target until unbind sets each bound field, and then its
 * own reference, to null. After that, a second unbind call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Typed to the detail activity or a subclass, so each assignment below can write the activity's
 * package-private view fields directly.
 */
public class OfficialDocumentsDetailActivity$$ViewBinder<T extends OfficialDocumentsDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding work happens in the InnerUnbinder constructor, and the same object is handed
        // back so the caller can later release the views.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OfficialDocumentsDetailActivity> implements Unbinder {
        protected T target;

        /**
         * The string passed to each lookup names the field it fills and appears in the error the
         * Finder raises when a required view is absent or has another type.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // The next three fields are bound to ids whose names differ from the field names:
            // head_iv, name_tv_data and perfor_checkName_tv_data take the item_perinfo_one left,
            // top and bottom views.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
            target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
            target.one_tv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
            target.two_tv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
            target.three_tv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
            target.four_tv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'four_tv'", TextView.class);
            target.five_tv = finder.findRequiredViewAsType(source, R.id.five_tv, "field 'five_tv'", TextView.class);
            target.six_tv = finder.findRequiredViewAsType(source, R.id.six_tv, "field 'six_tv'", TextView.class);
            target.seven_tv = finder.findRequiredViewAsType(source, R.id.seven_tv, "field 'seven_tv'", TextView.class);
            target.eight_tv = finder.findRequiredViewAsType(source, R.id.eight_tv, "field 'eight_tv'", TextView.class);
            target.look_ll = finder.findRequiredViewAsType(source, R.id.look_ll, "field 'look_ll'", LinearLayout.class);
            target.send_text_range_tv = finder.findRequiredViewAsType(source, R.id.send_text_range_tv, "field 'send_text_range_tv'", TextView.class);
            target.main_delivery_tv = finder.findRequiredViewAsType(source, R.id.main_delivery_tv, "field 'main_delivery_tv'", TextView.class);
            target.make_a_copy_for_tv = finder.findRequiredViewAsType(source, R.id.make_a_copy_for_tv, "field 'make_a_copy_for_tv'", TextView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
            // This id comes from the R class of the com.yc.m3u8 package, not from the app's own R,
            // so the layout must contain a view with that library's scrollView id.
            target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        }

        @Override
        public void unbind() {
            // The target is read into a local first, and a null reference means unbind already ran
            // once, so a repeat call fails loudly instead of silently doing nothing.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Every field set in the constructor is nulled here in the same order, so the activity
            // holds no view references after unbinding.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.title_tv = null;
            target.head_iv = null;
            target.name_tv_data = null;
            target.perfor_checkName_tv_data = null;
            target.apply_date_tv = null;
            target.one_tv = null;
            target.two_tv = null;
            target.three_tv = null;
            target.four_tv = null;
            target.five_tv = null;
            target.six_tv = null;
            target.seven_tv = null;
            target.eight_tv = null;
            target.look_ll = null;
            target.send_text_range_tv = null;
            target.main_delivery_tv = null;
            target.make_a_copy_for_tv = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            target.scrollView = null;
            // The reference is cleared last, which makes the null check above catch any later
            // call.
            this.target = null;
        }
    }
}
