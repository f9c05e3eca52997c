/*
 * Lists the user's posts with the title, section name, creation time, a combined line of view,
 * comment and save counts, and a status badge. The badge depends on msgState and auditState. A tap
 * on a row reports its layout position. The "more" button opens a CustomAttachPopup whose copy and
 * delete choices also report the row's layout position, all to the one listener registered with
 * setItemClickListener.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.PostDataList;
import com.dalvoto.manage.ui.activity.forum.xpopup.CustomAttachPopup;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

public class PostViewAdapter extends BaseQuickAdapter<PostDataList.PostDataListBean, AutoBaseViewHolder> {
    private Context mContext;
    private CustomAttachPopup mCustomAttachPopup=null;

    public PostViewAdapter(Context context) {
        super(R.layout.item_post_view);
        this.mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, PostDataList.PostDataListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_examine = helper.getView(R.id.tv_examine);

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_more = helper.getView(R.id.tv_more);


        //标题
        tv_title.setText(item.getTitle());
        //板块名称
        tv_name.setText(item.getSectionName());
        //创建时间
        tv_time.setText(item.getCreateTime());
        //浏览数、评论数、收藏数
        tv_num.setText(item.getViewNumber() + "浏览" + " · " + item.getCommentsCount() + "评论" + " · " + item.getCollectCount() + "收藏");
        //审核状态,0 待审核，1审核通过,2审核不通过
        if (item.getMsgState().equals("1")) {
            // auditState is checked only when msgState is "1"; a value outside "0", "1" and "2"
            // matches no case and leaves the badge's visibility, background and text as they were.
            switch (item.getAuditState()) {
                case "0":
                    tv_examine.setVisibility(View.VISIBLE);
                    tv_examine.setBackgroundResource(R.drawable.bg_forum_examine);
                    tv_examine.setTextColor(mContext.getResources().getColor(R.color.color3));
                    tv_examine.setText("待审核");
                    break;
                case "1":
                    // Approved posts show no badge at all.
                    tv_examine.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_examine.setVisibility(View.VISIBLE);
                    tv_examine.setBackgroundResource(R.drawable.ba_forum_not_pass);
                    tv_examine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                    tv_examine.setText("未通过");
                    break;
            }
        } else {
            // Any msgState other than "1" is shown as a draft.
            tv_examine.setVisibility(View.VISIBLE);
            tv_examine.setBackgroundResource(R.drawable.bg_forum_draft);
            tv_examine.setTextColor(mContext.getResources().getColor(R.color.color10));
            tv_examine.setText("草稿");
        }

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so it reflects where the row currently
                // sits.
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });

        // XPopUp
        mCustomAttachPopup = new CustomAttachPopup(mContext,-1);
        // The builder watches ll_item and has no dimmed shadow background; atView in the handler
        // anchors the popup to the tapped "more" button.
        XPopup.Builder builder = new XPopup.Builder(mContext).watchView(ll_item).hasShadowBg(false);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多
                builder.atView(v).asCustom(mCustomAttachPopup)
                        .show();
                // The popup's listener is attached after show; copy and delete each forward this
                // row's layout position as it is when the choice is made.
                mCustomAttachPopup.setItemClickListener(new CustomAttachPopup.OnItemClickListener() {
                    @Override
                    public void onCopyItemClick() {
                        mItemClickListener.onCopyItemClick(helper.getLayoutPosition());
                    }

                    @Override
                    public void onDeleteItemClick() {
                        mItemClickListener.onDeleteItemClick(helper.getLayoutPosition());
                    }
                });
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
        void onCopyItemClick(int pos);
        void onDeleteItemClick(int pos);
    }

    /**
     * All three callbacks are invoked directly from the click handlers, so this listener must be
     * set before any row is tapped.
     */
    private PostViewAdapter.OnItemClickListener mItemClickListener = null; // RecyclerView Item的监听事件

    //实现回调
    public void setItemClickListener(PostViewAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
