/*
 * Binds each view field of EditorPostPublishingSettingsActivity to the view with the matching
 * resource id, and clears those fields again on unbind. bind hands the work to InnerUnbinder,
 * whose constructor looks up every view through Finder and stores it on the target. unbind sets
 * the same fields back to null and drops the target reference. Binding must happen after the
 * layout exists, and unbind may be called only once per bind.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The type parameter is bounded by the activity class, so subclasses of the activity can use this
 * binder too.
 */
public class EditorPostPublishingSettingsActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor.EditorPostPublishingSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call creates a fresh unbinder that holds its own target, so every binding is
    // undone separately.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity from the constructor until unbind.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor.EditorPostPublishingSettingsActivity> implements Unbinder {
    /**
     * Not null while the bindings are live; null means unbind has already run.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from source or the view is not of the
      // given class. The quoted text only names the field in that error, so for llNealName it
      // names the field, not the id ll_real_name.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.llReprintAllowed = finder.findRequiredViewAsType(source, R.id.ll_reprint_allowed, "field 'llReprintAllowed'", LinearLayout.class);
      target.ivReprintAllowed = finder.findRequiredViewAsType(source, R.id.iv_reprint_allowed, "field 'ivReprintAllowed'", ImageView.class);
      target.llOriginal = finder.findRequiredViewAsType(source, R.id.ll_original, "field 'llOriginal'", LinearLayout.class);
      target.ivOriginal = finder.findRequiredViewAsType(source, R.id.iv_original, "field 'ivOriginal'", ImageView.class);
      target.llReship = finder.findRequiredViewAsType(source, R.id.ll_reship, "field 'llReship'", LinearLayout.class);
      target.ivReship = finder.findRequiredViewAsType(source, R.id.iv_reship, "field 'ivReship'", ImageView.class);
      target.llNealName = finder.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llNealName'", LinearLayout.class);
      target.ivRealName = finder.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
      target.llAnonymity = finder.findRequiredViewAsType(source, R.id.ll_anonymity, "field 'llAnonymity'", LinearLayout.class);
      target.ivAnonymity = finder.findRequiredViewAsType(source, R.id.iv_anonymity, "field 'ivAnonymity'", ImageView.class);
      target.etSettingsName = finder.findRequiredViewAsType(source, R.id.et_settings_name, "field 'etSettingsName'", EditText.class);
      target.tvPlate = finder.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
      target.clPlate = finder.findRequiredViewAsType(source, R.id.cl_plate, "field 'clPlate'", ConstraintLayout.class);
      target.tvSubplate = finder.findRequiredViewAsType(source, R.id.tv_subplate, "field 'tvSubplate'", TextView.class);
      target.clSubplate = finder.findRequiredViewAsType(source, R.id.cl_subplate, "field 'clSubplate'", ConstraintLayout.class);
      target.rlArticleCover = finder.findRequiredViewAsType(source, R.id.rl_article_cover, "field 'rlArticleCover'", RelativeLayout.class);
      target.ilArticleCover = finder.findRequiredViewAsType(source, R.id.iv_article_cover, "field 'ilArticleCover'", ImageView.class);
      target.etKeyword = finder.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
      target.etAbstractArticle = finder.findRequiredViewAsType(source, R.id.et_abstract_article, "field 'etAbstractArticle'", EditText.class);
      target.etRewardPoints = finder.findRequiredViewAsType(source, R.id.et_reward_points, "field 'etRewardPoints'", EditText.class);
      target.etOriginalLink = finder.findRequiredViewAsType(source, R.id.et_original_link, "field 'etOriginalLink'", EditText.class);
      target.butDraft = finder.findRequiredViewAsType(source, R.id.but_draft, "field 'butDraft'", Button.class);
      target.btnPublish = finder.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
      target.llDelete = finder.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is reset here, so the activity keeps no reference to
      // the old view tree.
      target.left_bar_ll = null;
      target.llReprintAllowed = null;
      target.ivReprintAllowed = null;
      target.llOriginal = null;
      target.ivOriginal = null;
      target.llReship = null;
      target.ivReship = null;
      target.llNealName = null;
      target.ivRealName = null;
      target.llAnonymity = null;
      target.ivAnonymity = null;
      target.etSettingsName = null;
      target.tvPlate = null;
      target.clPlate = null;
      target.tvSubplate = null;
      target.clSubplate = null;
      target.rlArticleCover = null;
      target.ilArticleCover = null;
      target.etKeyword = null;
      target.etAbstractArticle = null;
      target.etRewardPoints = null;
      target.etOriginalLink = null;
      target.butDraft = null;
      target.btnPublish = null;
      target.llDelete = null;
      target.right_bar_ll = null;

      // Clearing this reference is what makes a repeated unbind fail at the check above.
      this.target = null;
    }
  }
}
