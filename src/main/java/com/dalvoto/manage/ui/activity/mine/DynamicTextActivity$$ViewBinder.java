/*
 * Binds and releases the view fields of DynamicTextActivity for ButterKnife. bind passes the
 * finder, target and source to a new InnerUnbinder. Its constructor looks up each layout id in
 * source and stores the view, cast to the stated class, in the matching activity field. unbind
 * later nulls those same fields and drops its own reference to the target. bind has to run before
 * any activity code reads these fields, and each binding can be released only once.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.scrollView.FocusedScrollView;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DynamicTextActivity$$ViewBinder<T extends DynamicTextActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call creates a fresh unbinder, so a binding is released only through the object
    // returned here.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends DynamicTextActivity> implements Unbinder {
    protected T target;

    /**
     * Every assignment happens here, one view per field, so the activity sees all of its views
     * filled in as soon as the constructor returns.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from source or the view is of another
      // class. The quoted field name is the text that failure reports, so it should match the
      // field on the same line.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.dynamic_text_layout = finder.findRequiredViewAsType(source, R.id.dynamic_text_layout, "field 'dynamic_text_layout'", LinearLayout.class);
      target.head_iv = finder.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
      target.name_tv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
      target.date_tv = finder.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
      target.messageContent_tv = finder.findRequiredViewAsType(source, R.id.messageContent_tv, "field 'messageContent_tv'", TextView.class);
      target.tv_content_status = finder.findRequiredViewAsType(source, R.id.tv_content_status, "field 'tv_content_status'", TextView.class);
      target.delete_tv = finder.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
      target.state_tv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
      target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
      // imgRecyclerView and mRecyclerView are both RecyclerViews but take different ids,
      // item_list_recycler and performance_list_recycler. Mixing them up would hand the attachment
      // grid to the comment list.
      target.imgRecyclerView = finder.findRequiredViewAsType(source, R.id.item_list_recycler, "field 'imgRecyclerView'", RecyclerView.class);
      target.sv_head = finder.findRequiredViewAsType(source, R.id.sv_head, "field 'sv_head'", FocusedScrollView.class);
      target.like_person = finder.findRequiredViewAsType(source, R.id.like_person, "field 'like_person'", TextView.class);
      target.likes_layout = finder.findRequiredViewAsType(source, R.id.likes_layout, "field 'likes_layout'", LinearLayout.class);
      target.comment_layout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
      target.comment_item_layout = finder.findRequiredViewAsType(source, R.id.comment_item_layout, "field 'comment_item_layout'", LinearLayout.class);
      target.comment_et = finder.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", EditText.class);
      target.comment_send = finder.findRequiredViewAsType(source, R.id.comment_send, "field 'comment_send'", TextView.class);
      // dept_txt is bound to item_top_title_tv_data, not to an id carrying its own name.
      target.dept_txt = finder.findRequiredViewAsType(source, R.id.item_top_title_tv_data, "field 'dept_txt'", TextView.class);
      target.comment_ll = finder.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
      target.collect_ll = finder.findRequiredViewAsType(source, R.id.collect_ll, "field 'collect_ll'", LinearLayout.class);
      target.img_collect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
      target.like_ll = finder.findRequiredViewAsType(source, R.id.like_ll, "field 'like_ll'", LinearLayout.class);
      target.img_like = finder.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
      target.share_ll = finder.findRequiredViewAsType(source, R.id.share_ll, "field 'share_ll'", LinearLayout.class);
      target.img_share = finder.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field set in the constructor, one for one, so the views are no longer
      // reachable through the activity.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.dynamic_text_layout = null;
      target.head_iv = null;
      target.name_tv = null;
      target.date_tv = null;
      target.messageContent_tv = null;
      target.tv_content_status = null;
      target.delete_tv = null;
      target.state_tv = null;
      target.comment = null;
      target.imgRecyclerView = null;
      target.sv_head = null;
      target.like_person = null;
      target.likes_layout = null;
      target.comment_layout = null;
      target.comment_item_layout = null;
      target.comment_et = null;
      target.comment_send = null;
      target.dept_txt = null;
      target.comment_ll = null;
      target.collect_ll = null;
      target.img_collect = null;
      target.like_ll = null;
      target.img_like = null;
      target.share_ll = null;
      target.img_share = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Clearing target last is what arms the guard above for any later call.
      this.target = null;
    }
  }
}
