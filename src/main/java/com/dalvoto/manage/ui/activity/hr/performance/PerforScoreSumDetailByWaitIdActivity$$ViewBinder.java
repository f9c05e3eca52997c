/*
 * Connects the detail screen's view fields to views in its layout, and later detaches them. bind
 * hands the target, a Finder and a source to InnerUnbinder, whose constructor looks up each listed
 * resource id in the source and stores the cast view in the matching field of the target. The
 * returned Unbinder keeps the target until unbind sets all those fields and its own reference to
 * null. Because of that, unbind may run once, and a second call throws IllegalStateException. The
 * fields must stay non-private and in this package so these assignments compile.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Binder for PerforScoreSumDetailByWaitIdActivity and its subclasses; T is bounded so the
 * constructor can write the activity's package-visible fields directly.
 */
public class PerforScoreSumDetailByWaitIdActivity$$ViewBinder<T extends PerforScoreSumDetailByWaitIdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens in the InnerUnbinder constructor, so every field is set before this
        // returns; the caller keeps the result to undo the binding later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind; a non-null target is what marks the
     * bindings as live.
     */
    protected static class InnerUnbinder<T extends PerforScoreSumDetailByWaitIdActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup writes a different field, so their order does not matter. Each id must
         * resolve in source to a view of the named class, or findRequiredViewAsType fails with the
         * quoted field description in its message, and the fields after it stay unset.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target=target;
            target.item_perinfo_two_ll = finder.findRequiredViewAsType(source, R.id.item_perinfo_two_ll, "field 'item_perinfo_two_ll'", LinearLayout.class);
            target.item_perinfo_two_left_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_two_left_tv, "field 'item_perinfo_two_left_tv'", TextView.class);
            target.item_perinfo_two_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_two_left_tv_data, "field 'item_perinfo_two_left_tv_data'", TextView.class);
            target.item_perinfo_four_double_ll = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_ll, "field 'item_perinfo_four_double_ll'", LinearLayout.class);
            target.item_perinfo_four_double_left_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_left_tv, "field 'item_perinfo_four_double_left_tv'", TextView.class);
            target.item_perinfo_four_double_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_left_tv_data, "field 'item_perinfo_four_double_left_tv_data'", TextView.class);
            target.item_perinfo_four_double_right_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_right_tv, "field 'item_perinfo_four_double_right_tv'", TextView.class);
            target.item_perinfo_four_double_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_right_tv_data, "field 'item_perinfo_four_double_right_tv_data'", TextView.class);
            target.item_perinfo_five_double_ll = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_ll, "field 'item_perinfo_five_double_ll'", LinearLayout.class);
            target.item_perinfo_five_double_left_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_left_tv, "field 'item_perinfo_five_double_left_tv'", TextView.class);
            target.item_perinfo_five_double_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_left_tv_data, "field 'item_perinfo_five_double_left_tv_data'", TextView.class);
            target.item_perinfo_five_double_right_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_right_tv, "field 'item_perinfo_five_double_right_tv'", TextView.class);
            target.item_perinfo_five_double_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_right_tv_data, "field 'item_perinfo_five_double_right_tv_data'", TextView.class);
            target.item_perinfo_six_double_ll = finder.findRequiredViewAsType(source, R.id.item_perinfo_six_double_ll, "field 'item_perinfo_six_double_ll'", LinearLayout.class);
            target.item_perinfo_six_double_left_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_six_double_left_tv, "field 'item_perinfo_six_double_left_tv'", TextView.class);
            target.item_perinfo_six_double_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_six_double_left_tv_data, "field 'item_perinfo_six_double_left_tv_data'", TextView.class);
            target.item_perinfo_six_double_right_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_six_double_right_tv, "field 'item_perinfo_six_double_right_tv'", TextView.class);
            target.item_perinfo_six_double_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_six_double_right_tv_data, "field 'item_perinfo_six_double_right_tv_data'", TextView.class);
            target.item_detail_four_ll = finder.findRequiredViewAsType(source, R.id.item_detail_four_ll, "field 'item_detail_four_ll'", LinearLayout.class);
            target.head_detail_ll = finder.findRequiredViewAsType(source, R.id.head_detail_ll, "field 'head_detail_ll'", LinearLayout.class);
            target.info_detail_ll = finder.findRequiredViewAsType(source, R.id.info_detail_ll, "field 'info_detail_ll'", LinearLayout.class);
            // The score target list is bound here even though the activity hides it right after
            // binding.
            target.leader_scoretarget_list_recycler = finder.findRequiredViewAsType(source, R.id.leader_scoretarget_list_recycler, "field 'leader_scoretarget_list_recycler'", RecyclerView.class);
            target.info_ll = finder.findRequiredViewAsType(source, R.id.info_ll, "field 'info_ll'", LinearLayout.class);
            // These lookups use the custom group widget classes, so the layout must declare these
            // ids with exactly these widget types or the type check fails.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", TextViewDetailItemGroup.class);
            target.departName_layout =finder.findRequiredViewAsType(source,R.id.departName_layout, "field 'departName_layout'", TextViewLeftRightDetailItemGroup.class);
            target.score_layout =finder.findRequiredViewAsType(source,R.id.score_layout, "field 'score_layout'", TextViewLeftRightDetailItemGroup.class);
            // Both evaluation containers are bound as plain LinearLayouts; the activity then
            // searches inside each one for child ids the two containers share.
            target.perfor_isself_evalscore_lay =finder.findRequiredViewAsType(source,R.id.perfor_isself_evalscore_lay, "field 'perfor_isself_evalscore_lay'", LinearLayout.class);
            target.perfor_evalscore_lay =finder.findRequiredViewAsType(source,R.id.perfor_evalscore_lay, "field 'perfor_evalscore_lay'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // Reads the field once into a local so the null check and every assignment below act
            // on the same instance.
            T target = this.target;
            // A null target means unbind already ran, so a second call fails here before touching
            // any field.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Nulling each bound field drops the activity's references to the views; after this,
            // any use of these fields by the activity would hit null.
            target.item_perinfo_two_ll = null;
            target.item_perinfo_two_left_tv = null;
            target.item_perinfo_two_left_tv_data = null;
            target.item_perinfo_four_double_ll = null;
            target.item_perinfo_four_double_left_tv = null;
            target.item_perinfo_four_double_left_tv_data = null;
            target.item_perinfo_four_double_right_tv = null;
            target.item_perinfo_four_double_right_tv_data = null;
            target.item_perinfo_five_double_ll = null;
            target.item_perinfo_five_double_left_tv = null;
            target.item_perinfo_five_double_left_tv_data = null;
            target.item_perinfo_five_double_right_tv = null;
            target.item_perinfo_five_double_right_tv_data = null;
            target.item_perinfo_six_double_ll = null;
            target.item_perinfo_six_double_left_tv = null;
            target.item_perinfo_six_double_left_tv_data = null;
            target.item_perinfo_six_double_right_tv = null;
            target.item_perinfo_six_double_right_tv_data = null;
            target.item_detail_four_ll = null;
            target.head_detail_ll = null;
            target.info_detail_ll = null;
            target.leader_scoretarget_list_recycler = null;
            target.info_ll = null;
            target.head_view_layout = null;
            target.email_layout = null;
            target.departName_layout = null;
            target.score_layout = null;
            target.perfor_isself_evalscore_lay = null;
            target.perfor_evalscore_lay = null;
            // Clearing the stored target is what makes the guard at the top reject a repeated
            // unbind.
            this.target=null;
        }
    }

}
