/*
 * Butter Knife view binder for SignRankingListActivity: bind creates an InnerUnbinder whose
 * constructor looks up each required view by resource id in source and stores it straight into the
 * activity's package-private fields. unbind later sets those same fields back to null and drops
 * the target. The activity's own code uses the fields only between these two calls, so the ids
 * must exist in the activity's layout with the view classes given here.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * T is bounded by the activity so that subclasses can reuse the binder; all the lookup work
 * happens inside the InnerUnbinder constructor when bind returns.
 */
public class SignRankingListActivity$$ViewBinder<T extends SignRankingListActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SignRankingListActivity> implements Unbinder {
        protected T target;

        /**
         * The lookups run in this order and the first missing or mistyped view stops the rest, so
         * the target is left partly bound if binding fails.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent from source or the view is not
            // of the given class, and the quoted field text is what that error message names.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            // Several fields are bound to ids with other names: bottom_bar_ll to
            // title_radio_bg_ll, right_tv to bar_right_tv, list_recycler to
            // sign_ranking_list_recycler, and header_date_ll and header_date_tv to the
            // statistic_noheader_date ids.
            target.bottom_bar_ll = finder.findRequiredViewAsType(source, R.id.title_radio_bg_ll, "field 'bottom_bar_ll'", LinearLayout.class);
            target.right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.title_statistic_left = finder.findRequiredViewAsType(source, R.id.title_statistic_left, "field 'title_statistic_left'", TextView.class);
            target.iv_dateText = finder.findRequiredViewAsType(source, R.id.iv_dateText, "field 'iv_dateText'", ImageView.class);
            target.list_recycler = finder.findRequiredViewAsType(source, R.id.sign_ranking_list_recycler, "field 'list_recycler'", RecyclerView.class);
            target.statistic_haveheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_ll, "field 'statistic_haveheader_ll'", LinearLayout.class);
            target.statistic_noheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_ll, "field 'statistic_noheader_ll'", LinearLayout.class);
            target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
            target.header_date_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_date_ll, "field 'header_date_ll'", LinearLayout.class);
            target.shift_ll = finder.findRequiredViewAsType(source, R.id.shift_ll, "field 'shift_ll'", LinearLayout.class);
            target.shift_tv = finder.findRequiredViewAsType(source, R.id.shift_tv, "field 'shift_tv'", TextView.class);
            target.header_date_tv = finder.findRequiredViewAsType(source, R.id.statistic_noheader_date_tv, "field 'header_date_tv'", TextView.class);
            // The item_rank ids are looked up in the activity's own layout, where they make up the
            // user's own ranking row; the adapter's row layout reuses the same ids for the other
            // rows.
            target.rank_num_tv = finder.findRequiredViewAsType(source, R.id.item_rank_num_tv, "field 'rank_num_tv'", TextView.class);
            target.rank_name_tv = finder.findRequiredViewAsType(source, R.id.item_rank_name_tv, "field 'rank_name_tv'", TextView.class);
            target.rank_time_tv = finder.findRequiredViewAsType(source, R.id.item_rank_time_tv, "field 'rank_time_tv'", TextView.class);
            target.rank_header_iv = finder.findRequiredViewAsType(source, R.id.item_rank_header_iv, "field 'rank_header_iv'", ImageView.class);
            target.rank_praise_iv = finder.findRequiredViewAsType(source, R.id.item_rank_praise_iv, "field 'rank_praise_iv'", ImageView.class);
            target.rank_praise_num_tv = finder.findRequiredViewAsType(source, R.id.item_rank_praise_num_tv, "field 'rank_praise_num_tv'", TextView.class);
            target.rank_zan_ll = finder.findRequiredViewAsType(source, R.id.item_rank_zan_ll, "field 'rank_zan_ll'", LinearLayout.class);
            target.item_rank_self = finder.findRequiredViewAsType(source, R.id.item_rank_self, "field 'item_rank_self'", LinearLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target marks bindings that were already cleared, so a second unbind throws
            // instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // This list of nulled fields must mirror the constructor, so any view field added
            // there has to be cleared here too, or the activity keeps holding that view after
            // unbind.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.bottom_bar_ll = null;
            target.right_tv = null;
            target.title_tv = null;
            target.title_statistic_left = null;
            target.iv_dateText = null;
            target.list_recycler = null;
            target.statistic_haveheader_ll = null;
            target.statistic_noheader_ll = null;
            target.nodata_lay = null;
            target.header_date_ll = null;
            target.shift_ll = null;
            target.shift_tv = null;
            target.header_date_tv = null;
            target.rank_num_tv = null;
            target.rank_name_tv = null;
            target.rank_time_tv = null;
            target.rank_header_iv = null;
            target.rank_praise_iv = null;
            target.rank_praise_num_tv = null;
            target.rank_zan_ll = null;
            target.item_rank_self = null;

            this.target = null;
        }
    }
}
