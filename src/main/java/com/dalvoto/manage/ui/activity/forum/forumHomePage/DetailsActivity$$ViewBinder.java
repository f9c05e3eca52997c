/*
 * Attaches the DetailsActivity's view fields to views in a layout source and later detaches them.
 * bind builds an InnerUnbinder, and its constructor looks up each required view by id, casts it to
 * the field's type and assigns it to the target straight away. unbind sets those same fields back
 * to null and drops its target reference, so the returned Unbinder works only once. The fields
 * assigned in the constructor and the fields nulled in unbind must stay the same set as the
 * activity's bound fields.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.scrollView.FocusedScrollView;
import com.dalvoto.managezr.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no state of its own; all binding state lives in the InnerUnbinder that bind returns.
 */
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the constructor, so every field is already set when this Unbinder
    // is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call fails with the quoted field description if the id is
      // missing from the source or the view has another type, so the layout must contain all 25
      // ids.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", BridgeWebView.class);
      target.llLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
      target.imgLike = finder.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
      target.llReviewbutt = finder.findRequiredViewAsType(source, R.id.ll_review_butt, "field 'llReviewbutt'", LinearLayout.class);
      target.img_review = finder.findRequiredViewAsType(source, R.id.img_review, "field 'img_review'", ImageView.class);
      target.llCollect = finder.findRequiredViewAsType(source, R.id.ll_Collect, "field 'llCollect'", LinearLayout.class);
      target.imgCollect = finder.findRequiredViewAsType(source, R.id.img_Collect, "field 'imgCollect'", ImageView.class);
      target.llSendGifts = finder.findRequiredViewAsType(source, R.id.ll_send_gifts, "field 'llSendGifts'", LinearLayout.class);
      target.rvReview = finder.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
      target.comment_ll = finder.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
      target.comment_layout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
      target.comment_item_layout = finder.findRequiredViewAsType(source, R.id.comment_item_layout, "field 'comment_item_layout'", LinearLayout.class);
      target.comment_et = finder.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", EditText.class);
      target.sv_head = finder.findRequiredViewAsType(source, R.id.sv_head, "field 'sv_head'", FocusedScrollView.class);
      target.tvNumberComments = finder.findRequiredViewAsType(source, R.id.tv_number_comments, "field 'tvNumberComments'", TextView.class);
      target.swAnonymity = finder.findRequiredViewAsType(source, R.id.sw_anonymity, "field 'swAnonymity'", Switch.class);
      target.ivReviewIoca = finder.findRequiredViewAsType(source, R.id.iv_review_ioca, "field 'ivReviewIoca'", ImageView.class);
      target.ivMapStorage = finder.findRequiredViewAsType(source, R.id.iv_map_storage, "field 'ivMapStorage'", ImageView.class);
      target.commentSend = finder.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", TextView.class);
      target.tvAcquiesce = finder.findRequiredViewAsType(source, R.id.tv_acquiesce, "field 'tvAcquiesce'", TextView.class);
      target.tvPostmaster = finder.findRequiredViewAsType(source, R.id.tv_postmaster, "field 'tvPostmaster'", TextView.class);
      target.rl_bottom_comment = finder.findRequiredViewAsType(source, R.id.rl_bottom_comment, "field 'rl_bottom_comment'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Makes unbind one-shot: a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field releases the activity's references to the views once the caller
      // unbinds.
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.smartRefresh = null;
      target.webView = null;
      target.llLike = null;
      target.imgLike = null;
      target.llReviewbutt = null;
      target.img_review = null;
      target.llCollect = null;
      target.imgCollect = null;
      target.llSendGifts = null;
      target.rvReview = null;
      target.comment_ll = null;
      target.comment_layout = null;
      target.comment_item_layout = null;
      target.comment_et = null;
      target.sv_head = null;
      target.tvNumberComments = null;
      target.swAnonymity = null;
      target.ivReviewIoca = null;
      target.ivMapStorage = null;
      target.commentSend = null;
      target.tvAcquiesce = null;
      target.tvPostmaster = null;
      target.rl_bottom_comment = null;

      // Clearing the reference is what makes the guard above throw on any later call.
      this.target = null;
    }
  }
}
