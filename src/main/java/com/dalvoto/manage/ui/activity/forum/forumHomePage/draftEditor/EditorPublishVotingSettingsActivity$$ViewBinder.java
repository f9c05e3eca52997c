/*
 * Butter Knife view binder for EditorPublishVotingSettingsActivity. bind() creates an
 * InnerUnbinder, and its constructor looks up every annotated view in the source and assigns it to
 * the matching activity field. unbind() later clears the same fields. Binding must come before the
 * activity touches any of these fields. Unbinding is allowed only once per binder.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor;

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
 * The generic bound lets Butter Knife use this binder for the activity and for any subclass that
 * inherits the same view fields.
 */
public class EditorPublishVotingSettingsActivity$$ViewBinder<T extends EditorPublishVotingSettingsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookup work happens in the unbinder's constructor, so the returned object is already
        // bound. It keeps the target until unbind() is called.
        return new EditorPublishVotingSettingsActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the only reference back to the activity. Subclass binders can extend it because it is
     * protected and static.
     */
    protected static class InnerUnbinder<T extends EditorPublishVotingSettingsActivity> implements Unbinder {
        /**
         * Null after unbind(), which is how a second unbind() call is detected.
         */
        protected T target;

        /**
         * Each lookup calls findRequiredViewAsType. It fails with an exception naming the field in
         * the description string if the id is missing from the inflated layout or the view is of
         * the wrong class. The layout therefore has to contain every id listed here.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The description strings quote the Java field name, not the resource id. When a
            // lookup fails, the message points at the field to check.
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
            // The field name llNealName differs from its id ll_real_name. The string keeps the
            // field name as written, and the activity's click switch matches on R.id.ll_real_name.
            target.llNealName = finder.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llNealName'", LinearLayout.class);
            target.ivRealName = finder.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
            target.llAnonymity = finder.findRequiredViewAsType(source, R.id.ll_anonymity, "field 'llAnonymity'", LinearLayout.class);
            target.ivAnonymity = finder.findRequiredViewAsType(source, R.id.iv_anonymity, "field 'ivAnonymity'", ImageView.class);
            target.etSettingsName = finder.findRequiredViewAsType(source, R.id.et_settings_name, "field 'etSettingsName'", EditText.class);
            target.rvVotingOptions = finder.findRequiredViewAsType(source, R.id.rv_voting_options, "field 'rvVotingOptions'", RecyclerView.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_Line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_Line'", LinearLayout.class);
            target.btnPublish = finder.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
            target.butDraft = finder.findRequiredViewAsType(source, R.id.but_draft, "field 'butDraft'", Button.class);
            target.clPlate = finder.findRequiredViewAsType(source, R.id.cl_plate, "field 'clPlate'", ConstraintLayout.class);
            target.tvPlate = finder.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
            target.tvSubplate = finder.findRequiredViewAsType(source, R.id.tv_subplate, "field 'tvSubplate'", TextView.class);
            target.clSubplate = finder.findRequiredViewAsType(source, R.id.cl_subplate, "field 'clSubplate'", ConstraintLayout.class);
            target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
            target.clStartTime = finder.findRequiredViewAsType(source, R.id.cl_start_time, "field 'clStartTime'", ConstraintLayout.class);
            target.tvFinishTime = finder.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
            target.clFinishTime = finder.findRequiredViewAsType(source, R.id.cl_finish_time, "field 'clFinishTime'", ConstraintLayout.class);
            target.rlArticleCover = finder.findRequiredViewAsType(source, R.id.rl_article_cover, "field 'rlArticleCover'", RelativeLayout.class);
            // Likewise the field ilArticleCover is bound from the id iv_article_cover and must be
            // an ImageView.
            target.ilArticleCover = finder.findRequiredViewAsType(source, R.id.iv_article_cover, "field 'ilArticleCover'", ImageView.class);
            target.etKeyword = finder.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
            target.etAbstractArticle = finder.findRequiredViewAsType(source, R.id.et_abstract_article, "field 'etAbstractArticle'", EditText.class);
            target.llDelete = finder.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
            // Assigned last, though nothing in the constructor depends on the order of
            // assignments.
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // Copies the field into a local variable so the null check and the clearing below all
            // act on the same reference.
            T target = this.target;
            if (target == null) {
                // Calling unbind() a second time reaches this branch, because the first call set
                // target to null.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Every field assigned in the constructor is set back to null here. A view field
                // added to the activity needs a matching line in both places.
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
                target.btnPublish = null;
                target.butDraft = null;
                target.clPlate = null;
                target.tvPlate = null;
                target.tvSubplate = null;
                target.clSubplate = null;
                target.tvStartTime = null;
                target.clStartTime = null;
                target.tvFinishTime = null;
                target.clFinishTime = null;
                target.rlArticleCover = null;
                target.ilArticleCover = null;
                target.etKeyword = null;
                target.etAbstractArticle = null;
                target.llDelete = null;
                target.right_bar_ll = null;
                // Dropping the reference ends the binder's hold on the activity and arms the
                // double-unbind check above.
                this.target = null;
            }
        }
    }
}
