/*
 * Lists comments either received on the user's content or written by the user, chosen by the page
 * index given at construction, where 1 means received. Only page 1 shows the commenter's name and
 * avatar, and the action label is worded from the receiver's or the author's side to match. Each
 * row reports a tap on its body, and copy or delete picked from a popup attached to its "more"
 * control, to one OnItemClickListener as a layout position. All rows share the ReviewPopup last
 * built by updateStatus.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.ReviewData;
import com.dalvoto.manage.ui.activity.forum.xpopup.ReviewPopup;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

/**
 * 评论区域
 */
public class ReviewViewAdapter extends BaseQuickAdapter<ReviewData.ReviewDataBean, AutoBaseViewHolder> {

    private Context mContext;
    //初始页面
    private int mCurrentPosition;
    private OnItemClickListener mItemClickListener = null;

    /**
     * Shared by all rows and replaced as a whole by updateStatus, so every row's next "more" tap
     * uses the newest popup.
     */
    private ReviewPopup mReviewPopup = null;

    /**
     * Builds a new ReviewPopup from the given index, and every row reads the field when its "more"
     * control is tapped, so already bound rows pick it up as well.
     */
    public void updateStatus(int subscript) {
        mReviewPopup = new ReviewPopup(mContext, subscript);
    }

    public ReviewViewAdapter(Context context, int currentPosition) {
        super(R.layout.item_review_view);
        mContext = context;
        //初始页面
        mCurrentPosition = currentPosition;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ReviewData.ReviewDataBean item) {


        TextView tvTitle = helper.getView(R.id.tv_title);
        XCRoundImageView ivHeader = helper.getView(R.id.main_my_header_iv);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvLikedName = helper.getView(R.id.tv_liked_name);

        LinearLayout llItem = helper.getView(R.id.ll_item);
        TextView tvMore = helper.getView(R.id.tv_more);


        tvTitle.setText(item.getCommentInfo());

        //评论时间
        tvTime.setText(item.getCommentTime());

        // Comment type "1" is about a post and "2" is about a reply; any other type sets no label
        // text.
        if (mCurrentPosition == 1) {
            //评论我的
            switch (item.getCommentsType()) {
                case "1":
                    //评论了你的帖子
                    tvLikedName.setText("评论了你的帖子");
                    break;
                case "2":
                    //评论了你的回复
                    tvLikedName.setText("评论了你的回复");
                    break;
            }
        } else {
            //我评论的
            switch (item.getCommentsType()) {
                case "1":
                    //评论帖子
                    tvLikedName.setText("评论帖子");
                    break;
                case "2":
                    //评论回复
                    tvLikedName.setText("评论回复");
                    break;
            }
        }

        //评论列表
        if (mCurrentPosition == 1) {
            ivHeader.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);

            //评论人的名字
            tvName.setText(item.getAnonymousName());

            //评论人的头像
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), ivHeader, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        } else {
            ivHeader.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
        }


        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it matches the row's
                // current place in the list.
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });


        // A builder is made on each bind. On a tap, the popup is attached to the tapped "more"
        // control and shown with no shadow background.
        XPopup.Builder builder = new XPopup.Builder(mContext).watchView(llItem).hasShadowBg(false);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.atView(v).asCustom(mReviewPopup).show();
                // The listener is set again on each tap, so copy and delete are reported for the
                // row whose control opened the shared popup.
                mReviewPopup.setItemClickListener(new ReviewPopup.OnItemClickListener() {

                    @Override
                    public void onCopyItemClick() {
                        //复制
                        mItemClickListener.onCopyItemClick(helper.getLayoutPosition());
                    }

                    @Override
                    public void onDeleteItemClick() {
                        //删除
                        mItemClickListener.onDeleteItemClick(helper.getLayoutPosition());
                    }

                });

            }
        });


    }

    /**
     * Each callback gets a layout position; the host maps it to its own data list.
     */
    public interface OnItemClickListener {

        void onCopyItemClick(int position);

        void onDeleteItemClick(int position);

        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
