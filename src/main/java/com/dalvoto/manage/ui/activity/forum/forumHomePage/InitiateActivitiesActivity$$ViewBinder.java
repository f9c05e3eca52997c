/*
 * Connects the views of the activity-creation screen to its fields, and later clears them. bind
 * builds an InnerUnbinder, whose constructor looks up each view by resource id, checks its type
 * and stores it in the matching package-visible field of InitiateActivitiesActivity. The returned
 * Unbinder keeps the activity until unbind sets every one of those fields back to null and then
 * drops its own reference. All lookups finish inside bind, so the fields are ready as soon as it
 * returns.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Binds views for an InitiateActivitiesActivity or a subclass of it. It keeps no state of its own,
 * so each bind call builds a new InnerUnbinder.
 */
public class InitiateActivitiesActivity$$ViewBinder<T extends InitiateActivitiesActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Finder hides what kind of object source is, and this code never inspects it. It only
        // passes source to every lookup.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns one bound target from construction until unbind. The type bound matches the binder's,
     * so the subclass fields stay reachable without casts.
     */
    protected static class InnerUnbinder<T extends InitiateActivitiesActivity> implements Unbinder {
        /**
         * Non-null only while the bindings are live. unbind uses null here to tell whether it has
         * already run.
         */
        protected T target;

        /**
         * Each required lookup throws when the id is not in the layout or the view has a different
         * type. The quoted text names the field in that error. If one lookup fails, construction
         * stops and the fields after it stay unset.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The lookups do not depend on each other, so their order only decides which missing
            // view is reported first.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.llSingleChoice = finder.findRequiredViewAsType(source, R.id.ll_single_choice, "field 'llSingleChoice'", LinearLayout.class);
            target.ivSingleChoice = finder.findRequiredViewAsType(source, R.id.iv_single_choice, "field 'ivSingleChoice'", ImageView.class);
            target.llMultipleChoice = finder.findRequiredViewAsType(source, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
            target.ivMultipleChoice = finder.findRequiredViewAsType(source, R.id.iv_multiple_choice, "field 'ivMultipleChoice'", ImageView.class);
            target.llReprintAllowed = finder.findRequiredViewAsType(source, R.id.ll_reprint_allowed, "field 'llReprintAllowed'", LinearLayout.class);
            target.ivReprintAllowed = finder.findRequiredViewAsType(source, R.id.iv_reprint_allowed, "field 'ivReprintAllowed'", ImageView.class);
            target.llResultNo = finder.findRequiredViewAsType(source, R.id.ll_result_no, "field 'llResultNo'", LinearLayout.class);
            target.ivResultNo = finder.findRequiredViewAsType(source, R.id.iv_result_no, "field 'ivResultNo'", ImageView.class);
            target.llResultYes = finder.findRequiredViewAsType(source, R.id.ll_result_yes, "field 'llResultYes'", LinearLayout.class);
            target.ivResultYes = finder.findRequiredViewAsType(source, R.id.iv_result_yes, "field 'ivResultYes'", ImageView.class);
            // llNealName is filled from the real-name row, ll_real_name. The quoted field name
            // matches the Java field, not the id.
            target.llNealName = finder.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llNealName'", LinearLayout.class);
            target.ivRealName = finder.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
            target.llAnonymity = finder.findRequiredViewAsType(source, R.id.ll_anonymity, "field 'llAnonymity'", LinearLayout.class);
            target.ivAnonymity = finder.findRequiredViewAsType(source, R.id.iv_anonymity, "field 'ivAnonymity'", ImageView.class);
            target.etSettingsName = finder.findRequiredViewAsType(source, R.id.et_settings_name, "field 'etSettingsName'", EditText.class);
            target.rvVotingOptions = finder.findRequiredViewAsType(source, R.id.rv_voting_options, "field 'rvVotingOptions'", RecyclerView.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_Line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_Line'", LinearLayout.class);
            target.tvPlate = finder.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
            target.clPlate = finder.findRequiredViewAsType(source, R.id.cl_plate, "field 'clPlate'", ConstraintLayout.class);
            target.tvSubplate = finder.findRequiredViewAsType(source, R.id.tv_subplate, "field 'tvSubplate'", TextView.class);
            target.clSubplate = finder.findRequiredViewAsType(source, R.id.cl_subplate, "field 'clSubplate'", ConstraintLayout.class);
            target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
            target.clStartTime = finder.findRequiredViewAsType(source, R.id.cl_start_time, "field 'clStartTime'", ConstraintLayout.class);
            target.tvFinishTime = finder.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
            target.clFinishTime = finder.findRequiredViewAsType(source, R.id.cl_finish_time, "field 'clFinishTime'", ConstraintLayout.class);
            target.rlArticleCover = finder.findRequiredViewAsType(source, R.id.rl_article_cover, "field 'rlArticleCover'", RelativeLayout.class);
            // ilArticleCover gets the cover image view from iv_article_cover. That view is an
            // ImageView even though the field name differs from the id.
            target.ilArticleCover = finder.findRequiredViewAsType(source, R.id.iv_article_cover, "field 'ilArticleCover'", ImageView.class);
            target.etKeyword = finder.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
            target.btnPublish = finder.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
            target.butDraft = finder.findRequiredViewAsType(source, R.id.but_draft, "field 'butDraft'", Button.class);
            target.etAbstractArticle = finder.findRequiredViewAsType(source, R.id.et_abstract_article, "field 'etAbstractArticle'", EditText.class);
            target.tvNumberPeople = finder.findRequiredViewAsType(source, R.id.tv_number_people, "field 'tvNumberPeople'", TextView.class);
            target.clNumberPeople = finder.findRequiredViewAsType(source, R.id.cl_number_people, "field 'clNumberPeople'", ConstraintLayout.class);
            target.llDelete = finder.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind, or an unbind after an earlier one, fails here with an
            // IllegalStateException instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field set in the constructor is nulled, so the activity no longer holds these
            // views after unbinding. Any field added to the constructor needs a matching line
            // here.
            target.left_bar_ll = null;
            target.llSingleChoice = null;
            target.ivSingleChoice = null;
            target.llMultipleChoice = null;
            target.ivMultipleChoice = null;
            target.llReprintAllowed = null;
            target.ivReprintAllowed = null;
            target.llResultNo = null;
            target.ivResultNo = null;
            target.llResultYes = null;
            target.ivResultYes = null;
            target.llNealName = null;
            target.ivRealName = null;
            target.llAnonymity = null;
            target.ivAnonymity = null;
            target.etSettingsName = null;
            target.rvVotingOptions = null;
            target.common_add_layout = null;
            target.add_Line = null;
            target.tvPlate = null;
            target.clPlate = null;
            target.tvSubplate = null;
            target.clSubplate = null;
            target.tvStartTime = null;
            target.clStartTime = null;
            target.tvFinishTime = null;
            target.clFinishTime = null;
            target.rlArticleCover = null;
            target.ilArticleCover = null;
            target.etKeyword = null;
            target.btnPublish = null;
            target.butDraft = null;
            target.etAbstractArticle = null;
            target.tvNumberPeople = null;
            target.clNumberPeople = null;
            target.llDelete = null;
            target.right_bar_ll = null;

            // Cleared last, so a later call trips the check above.
            this.target = null;
        }
    }
}
