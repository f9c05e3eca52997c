/*
 * Binds second-level reply rows under a forum comment. Each row shows the author's name and
 * avatar, the time, the reply text with the quoted name highlighted, an optional picture, badges,
 * up to five medals and a like button with its count. Row, reply and like taps go to the listener
 * set with setSecondLevelItemClickListener, which must be set before any tap. Tapping the picture
 * opens ImagePagerActivity directly. The like state lives in the isLike list, keyed by layout
 * position. Each bind writes it and each like tap flips it, so the icon and count toggle locally
 * without a rebind.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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

public class CommentReplyAdapter extends BaseQuickAdapter<CommentList.CommentListBean.CommentListBeanInfo,
        AutoBaseViewHolder> {
    private OnItemClickListener mItemClickListener = null;
    /**
     * Recreated on each bind that has medals, so it refers to the adapter of the most recently
     * bound row.
     */
    private MedalReviewAdapter mMedalReviewAdapter = null;
    /**
     * Like flags as strings. Each bind stores its entry at the row's layout position, and the like handler reads and flips
     * the entry at the row's layout position.
     */
    private List<String> isLike = new ArrayList<>();

    public CommentReplyAdapter(Context context) {
        super(R.layout.item_comment_reply);
        // mContext is not declared in this class; this line assigns the field inherited from
        // BaseQuickAdapter.
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, CommentList.CommentListBean.CommentListBeanInfo item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        XCRoundImageView headerView = helper.getView(R.id.main_my_header_iv);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView isPostmaster = helper.getView(R.id.tv_isPostmaster);
        LinearLayout llIsPostmaster = helper.getView(R.id.ll_isPostmaster);
        LinearLayout llSendGifts = helper.getView(R.id.ll_send_gifts);
        TextView tvContent = helper.getView(io.rong.imkit.R.id.tv_content);
        ImageView ivPicture = helper.getView(R.id.iv_comment_picture);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout llRecover = helper.getView(R.id.ll_recover);
        ImageView ivGiveLike = helper.getView(R.id.iv_give_like);
        LinearLayout llGiveLike = helper.getView(R.id.ll_give_like);
        TextView tvGiveLikeNum = helper.getView(R.id.tv_give_like_num);
        LinearLayout llMedal = helper.getView(R.id.ll_commentary_medal);
        RecyclerView rvMedal = helper.getView(R.id.rv_medal);

        String replyInfo = item.getReplyInfo();
        // Text before the first colon is wrapped in a blue font tag and parsed as HTML. The rest,
        // colon included, is appended unchanged. For "Ann: thanks", "Ann" shows in blue, followed
        // by ": thanks".
        if (item.getReplyInfo().contains(":")) {
            tvContent.setText(Html.fromHtml("<font color=\"#5091FB\">"
                    + replyInfo.substring(0, replyInfo.indexOf(":"))
                    + "</font>" + replyInfo.substring(replyInfo.indexOf(":"))));
        } else {
            tvContent.setText(item.getReplyInfo());
        }

        tvName.setText(item.getAnonymousName());
        tvTime.setText(item.getReplyTime());

        // Pads the list with "0" until the current layout position is a valid index, so the set
        // below cannot go out of range. Binding position 3 into an empty list adds four entries.
        while (isLike.size() <= helper.getLayoutPosition()) {
            isLike.add("0");
        }
        isLike.set(helper.getLayoutPosition(), item.getIsLike());
        tvGiveLikeNum.setText(item.getLikeCount());

        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), headerView,
                R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        if (item.getIsLike().equals("0")) {
            ivGiveLike.setImageResource(R.mipmap.ic_forum_give_like);
        } else {
            ivGiveLike.setImageResource(R.mipmap.ic_forum_give_like_yes);
        }

        // Both badges share one view. An owner flag of "0" shows the view with the postmaster
        // background. A login-user flag of "0" then restyles it. The else-if hides the view only
        // when the owner flag is not "0", so an owner's badge survives the second check.
        if (item.getIsBuildingOwner().equals("0")) {
            llIsPostmaster.setVisibility(View.VISIBLE);
            isPostmaster.setBackgroundResource(R.drawable.bg_postmaster);
            isPostmaster.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            llIsPostmaster.setVisibility(View.GONE);
        }

        if (item.getIsLoginUser().equals("0")) {
            llIsPostmaster.setVisibility(View.VISIBLE);
            isPostmaster.setBackgroundResource(R.drawable.bg_review_in_person);
            isPostmaster.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (!item.getIsBuildingOwner().equals("0")) {
            llIsPostmaster.setVisibility(View.GONE);
        }

        // Visibility is set on both branches because a recycled row view keeps whatever state its
        // previous row left.
        if (item.getCommentReplyPicturePath() == null || item.getCommentReplyPicturePath().equals("")) {
            ivPicture.setVisibility(View.GONE);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getCommentReplyPicturePath()).into(ivPicture);
        }

        if (item.getMedalPathUrlList() != null) {
            llMedal.setVisibility(View.VISIBLE);
            rvMedal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mMedalReviewAdapter = new MedalReviewAdapter(mContext);
            rvMedal.setAdapter(mMedalReviewAdapter);
            List<String> urls = new ArrayList<>();
            // Only the first five medal URLs are shown: a list of 7 yields 5, and a list of 3 is
            // copied whole. A non-null empty list still shows the medal area, with no items in it.
            if (item.getMedalPathUrlList().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    urls.add(item.getMedalPathUrlList().get(i));
                }
            } else {
                urls.addAll(item.getMedalPathUrlList());
            }
            mMedalReviewAdapter.setNewData(urls);
        } else {
            llMedal.setVisibility(View.GONE);
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 as the page number, together with the reply container view and the
                // reply's login-user flag, text, ids and name.
                mItemClickListener.onSecondLevelItemClick(item.getIsLoginUser(),item.getReplyInfo(), item.getId(), item.getBreplyEmplID(),
                        helper.getView(R.id.ll_recover), item.getAnonymousName(), -1, helper.getLayoutPosition());
            }
        });

        llRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onSecondLevelRecoverItemClick(item.getCommentID(), item.getBreplyEmplID(),
                        helper.getView(R.id.ll_recover), item.getAnonymousName(), helper.getLayoutPosition());
            }
        });

        llGiveLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag stored for this position, updates the count text and icon
                // locally, sends the flag as it was before the tap, then flips it. With count "12"
                // and flag "0", the count shows 13, the listener gets "0" and the flag becomes
                // "1". The count text must parse as an integer.
                if (isLike.get(helper.getLayoutPosition()).equals("0")) {
                    tvGiveLikeNum.setText((Integer.valueOf(tvGiveLikeNum.getText().toString()) + 1) + "");
                    ivGiveLike.setImageResource(R.mipmap.ic_forum_give_like_yes);
                    mItemClickListener.onSecondLevelLikeClick(item.getId(), isLike.get(helper.getLayoutPosition()));
                    isLike.set(helper.getLayoutPosition(), "1");
                } else {
                    tvGiveLikeNum.setText((Integer.valueOf(tvGiveLikeNum.getText().toString()) - 1) + "");
                    ivGiveLike.setImageResource(R.mipmap.ic_forum_give_like);
                    mItemClickListener.onSecondLevelLikeClick(item.getId(), isLike.get(helper.getLayoutPosition()));
                    isLike.set(helper.getLayoutPosition(), "0");
                }
            }
        });

        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only this reply's picture, as a one-item list under image_urls, with
                // image_index 0 so the viewer opens on it.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(item.getCommentReplyPicturePath());

                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
            }
        });
    }

    public void setSecondLevelItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Callbacks raised by the row, reply and like handlers, carrying values taken from the bound
     * item and, where given, its layout position.
     */
    public interface OnItemClickListener {
        void onSecondLevelItemClick(String isLoginUser,String replyInfo, String replyID, String emplId, LinearLayout linearLayout,
                                    String anonymousName, int pageNo, int position);

        void onSendLevelItemClick(int position);

        void onSecondLevelRecoverItemClick(String replyID, String emplId, LinearLayout linearLayout,
                                           String anonymousName, int position);

        /**
         * status is the like flag from before the tap. "0" means the tap is adding a like; any
         * other value means it is removing one.
         */
        void onSecondLevelLikeClick(String replyId, String status);
    }
}
