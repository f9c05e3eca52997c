/*
 * Binds like records in one of two modes fixed by the constructor's mCurrentPosition: 1 lists
 * likes the user gave, and any other value lists likes the user received. The mode picks which
 * type code labels the row, getType or getLikeType, and whether the other person's avatar and name
 * are shown. Row taps and the unlike and copy actions of one shared GiveLikePopup go to
 * OnItemClickListener with the layout position at tap time. updateStatus must build the popup
 * before any "more" tap.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.LikedData;
import com.dalvoto.manage.ui.activity.forum.xpopup.GiveLikePopup;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

public class GiveLikeViewAdapter extends BaseQuickAdapter<LikedData.LikedDataBean,
        AutoBaseViewHolder> {

    private Context mContext;

    private OnItemClickListener mItemClickListener = null;

    private GiveLikePopup mGiveLikePopup = null;

    /**
     * Set only in the constructor, so each adapter instance stays in one mode for its whole life.
     */
    private int mCurrentPosition;//点赞为1，其他为被点赞

    public GiveLikeViewAdapter(Context context, int mCurrentPosition) {
        super(R.layout.item_give_like_view);
        this.mContext = context;
        this.mCurrentPosition = mCurrentPosition;
    }

    /**
     * Replaces the popup that every row shares with one built from subscript.
     */
    public void updateStatus(int subscript) {
        mGiveLikePopup = new GiveLikePopup(mContext, subscript);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, LikedData.LikedDataBean item) {
        TextView tv_title = helper.getView(io.rong.imkit.R.id.tv_title);
        TextView tv_liked_name = helper.getView(R.id.tv_liked_name);
        LinearLayout ll_original_address = helper.getView(R.id.ll_original_address);
        XCRoundImageView circleImageView = helper.getView(R.id.main_my_header_iv);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_more = helper.getView(R.id.tv_more);

        tv_title.setText(item.getTitle());
        tv_time.setText(item.getLikeTime());
        // In given mode the code comes from getType: "1" is a post and hides the original-address
        // row, while "2" (comment) and "3" (reply) show it.
        if (mCurrentPosition == 1) {
            switch (item.getType()) {
                case "1":
                    tv_liked_name.setText("点赞帖子");
                    ll_original_address.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_liked_name.setText("点赞评论");
                    ll_original_address.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tv_liked_name.setText("点赞回复");
                    ll_original_address.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // In received mode the code comes from getLikeType, with the same three codes and
            // address visibility but wording aimed at the user.
            switch (item.getLikeType()) {
                case "1":
                    tv_liked_name.setText("点赞了你的帖子");
                    ll_original_address.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_liked_name.setText("点赞了你的评论");
                    ll_original_address.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tv_liked_name.setText("点赞了你的回复");
                    ll_original_address.setVisibility(View.VISIBLE);
                    break;
            }
        }
        //点赞时，头像和名字隐藏
        if (mCurrentPosition == 1) {
            // In given mode the row belongs to the user, so the avatar and name are hidden.
            circleImageView.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
        } else {
            // In received mode the liker's anonymous name is shown and the avatar is loaded as a
            // circle, with head_img_icon passed for both fallback images.
            circleImageView.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(item.getAnonymousName());
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), circleImageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the layout position at tap time, so the position stays correct after rows
                // are inserted or removed.
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });
        // One builder per bind, attached to this row's ll_item, with no shadow behind the popup.
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .watchView(ll_item)
                .hasShadowBg(false);

        //点击右侧弹窗
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the shared popup at the tapped view and then replaces its listener, so
                // unlike and copy report the row tapped last.
                builder.atView(v).asCustom(mGiveLikePopup).show();
                mGiveLikePopup.setItemClickListener(new GiveLikePopup.OnItemClickListener() {
                    @Override
                    public void onUnlikeItemClick() {
                        mItemClickListener.onUnlikeItemClick(helper.getLayoutPosition());
                    }

                    @Override
                    public void onCopyItemClick() {
                        mItemClickListener.onCopyItemClick(helper.getLayoutPosition());
                    }
                });
            }
        });

    }


    /**
     * Must be called before any row is tapped, because every handler calls this listener directly.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onUnlikeItemClick(int position);

        void onCopyItemClick(int position);

        void onItemClick(int position);
    }
}
