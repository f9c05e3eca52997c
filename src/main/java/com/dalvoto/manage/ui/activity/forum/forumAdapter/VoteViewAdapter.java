/*
 * Lists the user's voting posts, each with a status badge and, while voting is open, a line
 * showing the option and voter counts. The badge is chosen from three fields in turn: message
 * state, then audit state, then vote result. Rows report a tap on the body, and copy or delete
 * picked from a popup attached to the "more" control, to one OnItemClickListener as a layout
 * position. The CustomAttachPopup is shared by all rows and rebuilt by updateStatus.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.ParticipativeVote;
import com.dalvoto.manage.ui.activity.forum.xpopup.CustomAttachPopup;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

/**
 * 我参与的投票
 */
public class VoteViewAdapter extends BaseQuickAdapter<ParticipativeVote.ParticipativeVoteBean, AutoBaseViewHolder> {

    private Context mContext;
    private OnItemClickListener mItemClickListener = null;

    /**
     * Shared by every row; replaced as a whole each time updateStatus runs.
     */
    private CustomAttachPopup mCustomAttachPopup = null;

    /**
     * Builds a new popup from the given index, and each row reads this field when tapped, so rows
     * already on screen use it too.
     */
    public void updateStatus(int subscript) {
        mCustomAttachPopup = new CustomAttachPopup(mContext, subscript);
    }

    public VoteViewAdapter(Context context) {
        super(R.layout.item_vote_view);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ParticipativeVote.ParticipativeVoteBean item) {


        TextView tvTitle = helper.getView(R.id.tv_title);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvExamine = helper.getView(R.id.tv_examine);
        TextView tvVote = helper.getView(R.id.tv_vote);
        TextView tvTime = helper.getView(R.id.tv_time);

        LinearLayout llItem = helper.getView(R.id.ll_item);

        TextView tvMore = helper.getView(R.id.tv_more);


        tvTitle.setText(item.getTitle());

        //版块的名称
        tvName.setText(item.getSectionName());

        //创建时间
        tvTime.setText(item.getCreateTime());


        // Only a message state of "1" goes through the audit checks; every other value is shown as
        // a draft.
        if (item.getMsgState().equals("1")) {
            //0待审核，1审核通过，2审核未通过
            switch (item.getAuditState()) {
                case "0":
                    //待审核
                    tvVote.setVisibility(View.GONE);
                    tvExamine.setVisibility(View.VISIBLE);

                    tvExamine.setBackgroundResource(R.drawable.bg_forum_examine);
                    tvExamine.setTextColor(mContext.getResources().getColor(R.color.color3));
                    tvExamine.setText("待审核");

                    break;
                case "1":
                    //0投票中，1未开始，2已结束
                    switch (item.getResult()) {
                        case "0":
                            tvVote.setVisibility(View.VISIBLE);
                            tvExamine.setVisibility(View.VISIBLE);

                            tvExamine.setBackgroundResource(R.drawable.ba_forum_blue);
                            tvExamine.setTextColor(mContext.getResources().getColor(R.color.color12));
                            tvExamine.setText("投票中");

                            // For example, 4 options and 12 voters gives "投票选项：4 · 投票人数：12人".
                            tvVote.setText("投票选项：" + item.getVoteOptionCount() + " · 投票人数：" + item.getEmplVoteOptionCount() + "人");
                            break;

                        // Not started, ended and rejected all use the same grey not-pass
                        // background and grey text; only the label differs.
                        case "1":
                            tvVote.setVisibility(View.GONE);
                            tvExamine.setVisibility(View.VISIBLE);

                            tvExamine.setBackgroundResource(R.drawable.ba_forum_not_pass);
                            tvExamine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                            tvExamine.setText("未开始");

                            break;
                        case "2":
                            tvVote.setVisibility(View.GONE);

                            tvExamine.setVisibility(View.VISIBLE);
                            tvExamine.setBackgroundResource(R.drawable.ba_forum_not_pass);

                            tvExamine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                            tvExamine.setText("已结束");

                            break;
                    }
                    break;

                case "2":
                    //审核不通过
                    tvVote.setVisibility(View.GONE);

                    tvExamine.setVisibility(View.VISIBLE);

                    tvExamine.setBackgroundResource(R.drawable.ba_forum_not_pass);
                    tvExamine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                    tvExamine.setText("未通过");
                    break;
            }
        } else {
            //草稿
            tvVote.setVisibility(View.GONE);

            tvExamine.setVisibility(View.VISIBLE);

            tvExamine.setBackgroundResource(R.drawable.bg_forum_draft);
            tvExamine.setTextColor(mContext.getResources().getColor(R.color.color10));
            tvExamine.setText("草稿");
        }


        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when clicked, so it reflects the row's current place in the
                // list.
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });


        // A builder is made on each bind. On a tap, the popup is attached to the tapped "more"
        // control and shown with no shadow background.
        XPopup.Builder builder = new XPopup.Builder(mContext).watchView(llItem).hasShadowBg(false);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.atView(v).asCustom(mCustomAttachPopup).show();
                // The listener is set again on each tap, so callbacks carry the position of the
                // row that opened the shared popup.
                mCustomAttachPopup.setItemClickListener(new CustomAttachPopup.OnItemClickListener() {

                    @Override
                    public void onCopyItemClick() {
                        mItemClickListener.onCopyItemClick(helper.getLayoutPosition());
                    }

                    @Override
                    public void onDeleteItemClick() {
                        //删除我参与的投票
                        mItemClickListener.onDeleteItemClick(helper.getLayoutPosition());
                    }

                });

            }
        });

    }

    /**
     * Each callback gets a layout position; the host maps it to its own list of votes.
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
