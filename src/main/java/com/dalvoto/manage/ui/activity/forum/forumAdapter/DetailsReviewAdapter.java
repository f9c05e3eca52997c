/*
 * Binds each comment of a forum post into one row. A row shows the author's avatar and name, the
 * floor number and time, an optional picture, the like count and state, an owner or own-comment
 * badge, up to five medals and a nested list of replies. Every tap in a row, including taps on
 * nested replies, goes to the one OnItemClickListener given to setItemClickListener, with the
 * row's layout position read at tap time. Like state per row lives in the isLike list, indexed by
 * layout position; each bind resets it from the data and each tap flips it locally.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.ui.activity.forum.bean.CommentList;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailsReviewAdapter extends BaseQuickAdapter<CommentList.CommentListBean,
        AutoBaseViewHolder> {

    /**
     * Holds the reply adapter built by the latest convert call; every bind replaces it, so refresh
     * notifies the adapter of whichever row was bound last.
     */
    private CommentReplyAdapter mCommentReplyAdapter = null;

    /**
     * Reassigned on every bind whose comment has medals; only the latest instance is kept here.
     */
    private MedalReviewAdapter mMedalReviewAdapter = null;

    /**
     * Receives every row and nested-reply tap; it is null until setItemClickListener runs and must
     * be set before any row can be tapped.
     */
    private OnItemClickListener mItemClickListener = null;

    private OnItemLongClickListener itemLongClickListener = null;

    /**
     * 点赞集合
     */
    private List<String> isLike = new ArrayList<>();

    /**
     * Each row is inflated from item_details_review. The context goes into the mContext inherited
     * from BaseQuickAdapter, which later loads images, reads colors and starts the image viewer.
     */
    public DetailsReviewAdapter(Context context) {
        super(R.layout.item_details_review);
        this.mContext = context;
    }

    /**
     * Rebinding the row rebuilds its reply list from the current item data; the reply adapter held
     * in the field is then told to redraw.
     */
    public void refresh(int position) {
        notifyItemChanged(position);
        mCommentReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every bind and recycle, so nested adapters and click handlers are built fresh each
     * time and capture this item and holder.
     */
    @Override
    protected void convert(AutoBaseViewHolder helper, CommentList.CommentListBean item) {

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        XCRoundImageView circleImageView = helper.getView(R.id.main_my_header_iv);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_isPostmaster = helper.getView(R.id.ll_isPostmaster);
        TextView tv_isPostmaster = helper.getView(R.id.tv_isPostmaster);
        LinearLayout ll_send_gifts = helper.getView(R.id.ll_send_gifts);
        TextView tv_content = helper.getView(io.rong.imkit.R.id.tv_content);
        ImageView iv_comment_picture = helper.getView(R.id.iv_comment_picture);
        TextView tv_time = helper.getView(R.id.tv_time);
        LinearLayout ll_recover = helper.getView(R.id.ll_recover);
        LinearLayout ll_give_like = helper.getView(R.id.ll_give_like);
        ImageView iv_give_like = helper.getView(R.id.iv_give_like);
        TextView tv_give_like_num = helper.getView(R.id.tv_give_like_num);
        LinearLayout ll_commentary_medal = helper.getView(R.id.ll_commentary_medal);
        RecyclerView rv_medal = helper.getView(R.id.rv_medal);
        RecyclerView rv_comment_reply = helper.getView(R.id.rv_comment_reply);
        // 评论图片
        if (item.getCommentPicturePath() != null && !item.getCommentPicturePath().equals("")) {
            // The picture shows only for a non-null, non-empty path; otherwise it is set GONE so a
            // recycled row does not keep an earlier picture.
            iv_comment_picture.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getCommentPicturePath()).into(iv_comment_picture);
        } else {
            iv_comment_picture.setVisibility(View.GONE);
        }
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), circleImageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        tv_name.setText(item.getAnonymousName());
        tv_content.setText(item.getCommentInfo());
        // The floor number is the layout position plus one; for example, the row at position 2
        // shows "3楼 ▪ " followed by the comment time.
        tv_time.setText((helper.getLayoutPosition() + 1) + "楼 ▪ " + item.getCommentTime());
        // The count is taken as text, and the like tap later parses this same text back with
        // Integer.valueOf, so it must be a plain integer.
        tv_give_like_num.setText(item.getLikeCount());

        // 判断是否是楼主
        if (item.getIsBuildingOwner().equals("0")) {
            // A value of "0" from getIsBuildingOwner marks the commenter as the post owner and
            // shows the badge with the bg_postmaster background.
            ll_isPostmaster.setVisibility(View.VISIBLE);
            tv_isPostmaster.setBackgroundResource(R.drawable.bg_postmaster);
            tv_isPostmaster.setTextColor(this.mContext.getResources().getColor(com.sangfor.sdk.R.color.white));
        } else {
            ll_isPostmaster.setVisibility(View.GONE);
        }
        // 判断是否是本人回复
        if (item.getIsLoginUser().equals("0")) {
            // When getIsLoginUser is also "0", this overrides the owner background with
            // bg_review_in_person, so the own-comment style wins. The else-if hides the badge only
            // when the owner check failed too, so an owner badge from the block above stays
            // visible.
            ll_isPostmaster.setVisibility(View.VISIBLE);
            tv_isPostmaster.setBackgroundResource(R.drawable.bg_review_in_person);
            tv_isPostmaster.setTextColor(this.mContext.getResources().getColor(com.sangfor.sdk.R.color.white));
        } else if (!item.getIsBuildingOwner().equals("0")) {
            ll_isPostmaster.setVisibility(View.GONE);
        }
        // isLike is padded with "0" up to this position so that set() stays in range. If it holds
        // 2 entries and position 4 binds, entries 2, 3 and 4 are added, then entry 4 takes this
        // item's value.
        int likePosition = helper.getLayoutPosition();
        while (isLike.size() <= likePosition) {
            isLike.add("0");
        }
        isLike.set(likePosition, item.getIsLike());
        // "0" shows the empty icon; any other value shows the filled one.
        if (item.getIsLike().equals("0")) {
            iv_give_like.setImageResource(R.mipmap.ic_forum_give_like);
        } else {
            iv_give_like.setImageResource(R.mipmap.ic_forum_give_like_yes);
        }
        // 判断是否有勋章
        if (item.getMedalPathUrlList() == null || item.getMedalPathUrlList().size() <= 0) {
            // The medal row is hidden when the list is null or empty.
            ll_commentary_medal.setVisibility(View.GONE);
        } else {
            ll_commentary_medal.setVisibility(View.VISIBLE);
            rv_medal.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.HORIZONTAL, false));
            rv_medal.setAdapter(mMedalReviewAdapter = new MedalReviewAdapter(this.mContext));
            List<String> list = new ArrayList<>();
            // At most five medals are shown: 7 URLs copy the first five, and 3 URLs copy all
            // three.
            if (item.getMedalPathUrlList().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    list.add(item.getMedalPathUrlList().get(i));
                }
            } else {
                list.addAll(item.getMedalPathUrlList());
            }
            mMedalReviewAdapter.setNewData(list);
        }
        ll_send_gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the layout position when the tap happens rather than at bind time, so the
                // position is current even if rows moved since binding.
                mItemClickListener.onSendGiftsItemClick(helper.getLayoutPosition());
            }
        });
        //回复
        ll_recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一级按钮回复
                mItemClickListener.onRecoverItemClick(
                        item.getId(),
                        item.getCommentEmplID(),
                        ll_recover, item.getAnonymousName(),
                        helper.getLayoutPosition());
            }
        });
        // 一级按钮item发起对应的评论
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 此处根据回复人显示不同信息
                mItemClickListener.onItemClick(
                        item.getIsLoginUser(),
                        item.getCommentInfo(),
                        item.getId(),
                        item.getCommentEmplID(),
                        ll_recover, item.getAnonymousName(),
                        helper.getLayoutPosition());
            }
        });
        // 点赞 （0，未点赞，1已点赞）
        ll_give_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking adds one to the shown count ("12" becomes "13") and unliking subtracts
                // one. onLikeClick gets the state before the toggle: "0" when liking, "1" when
                // unliking. Only isLike changes here, not the bound item, so the next bind
                // restores the icon and count from the data unless the host updates it.
                if (isLike.get(helper.getLayoutPosition()).equals("0")) {
                    tv_give_like_num.setText("" + (Integer.valueOf(tv_give_like_num.getText().toString()) + 1));
                    iv_give_like.setImageResource(R.mipmap.ic_forum_give_like_yes);
                    mItemClickListener.onLikeClick(item.getId(), isLike.get(helper.getLayoutPosition()));
                    isLike.set(helper.getLayoutPosition(), "1");
                } else {
                    tv_give_like_num.setText("" + (Integer.valueOf(tv_give_like_num.getText().toString()) - 1));
                    iv_give_like.setImageResource(R.mipmap.ic_forum_give_like);
                    mItemClickListener.onLikeClick(item.getId(), isLike.get(helper.getLayoutPosition()));
                    isLike.set(helper.getLayoutPosition(), "0");
                }
            }
        });
        // 点击评论图片查看大图
        iv_comment_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image viewer with a one-element list under "image_urls" and index 0
                // under "image_index".
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(item.getCommentPicturePath());
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imageUrls);
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
            }
        });
        //回复列表
        List<CommentList.CommentListBean.CommentListBeanInfo> list = new ArrayList<>();
        if (item.getCommentReplyList() != null) {
            list.addAll(item.getCommentReplyList());
        }
        rv_comment_reply.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        // A vertical reply adapter is created on every bind and stored in the field that refresh
        // uses.
        rv_comment_reply.setAdapter(mCommentReplyAdapter = new CommentReplyAdapter(this.mContext));
        mCommentReplyAdapter.setNewData(list);
        // Nested callbacks are sent on to the outer listener, with the reply's own position
        // replaced by this comment's layout position. For item taps, the nested TheFatherPosition
        // is dropped in favour of this row's position, while the reply position is kept.
        mCommentReplyAdapter.setSecondLevelItemClickListener(new CommentReplyAdapter.OnItemClickListener() {
            @Override
            public void onSecondLevelRecoverItemClick(String commentsId, String breplyEmplID, LinearLayout view, String name, int position) {
                //二级回复回复
                mItemClickListener.onSecondLevelRecoverItemClick(
                        commentsId,
                        breplyEmplID,
                        view, name,
                        helper.getLayoutPosition());
            }

            @Override
            public void onSecondLevelItemClick(String isLoginUser, String content, String commentsId, String breplyEmplID, LinearLayout ll_recover, String name, int TheFatherPosition, int position) {
                //二级回复item
                mItemClickListener.onSecondLevelItemClick(isLoginUser, content,
                        commentsId, breplyEmplID,
                        ll_recover,
                        name, helper.getLayoutPosition(), position);
            }

            @Override
            public void onSendLevelItemClick(int position) {

            }

            // The reply id and the reply's like state are passed through unchanged; this adapter
            // keeps no like state for replies.
            @Override
            public void onSecondLevelLikeClick(String id, String isLike) {
                //二级回复点赞
                mItemClickListener.onSecondLevelLikeClick(
                        id, isLike);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 回复item点击
         *
         * @param isLoginUser 此回复是否是回复自己
         * @param content     回复内容
         */
        void onItemClick(String isLoginUser, String content, String Id, String commentEmplId, LinearLayout ll_recover, String name, int position);

        /**
         * 回复回复按钮点击
         */
        void onRecoverItemClick(String Id, String commentEmplId, LinearLayout ll_recover, String name, int position);

        /**
         * 礼物点击
         */
        void onSendGiftsItemClick(int position);

        /**
         * 点赞
         */
        void onLikeClick(String id, String isLike);

        /**
         * 二级回复item点击
         */
        void onSecondLevelItemClick(String isLoginUser, String content,
                                    String commentsId,
                                    String breplyEmplID,
                                    LinearLayout ll_recover,
                                    String name,
                                    int FatherPosition,
                                    int position);

        /**
         * 二级回复点赞
         */
        void onSecondLevelLikeClick(String id, String isLike);

        /**
         * 二级回复回复按钮点击
         */
        void onSecondLevelRecoverItemClick(String commentsId,
                                           String breplyEmplID,
                                           LinearLayout ll_recover,
                                           String name, int position);

        /**
         * 图片点击
         */
        void onPictureViewClick(String path);

    }

    public interface OnItemLongClickListener {
        void oninitiateOnClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
