/*
 * Binds the user's forum event posts into rows showing title, section name, creation time and a
 * status tag built from the draft, audit and registration codes. Row taps, and the delete and copy
 * actions of an attached popup menu, go to OnItemClickListener with the layout position read at
 * tap time. All rows share one CustomAttachPopup, which updateStatus creates, so updateStatus must
 * run before any "more" button is tapped, and the listener must be set before any tap.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.ParticipativeEvents;
import com.dalvoto.manage.ui.activity.forum.xpopup.CustomAttachPopup;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

public class EventsViewAdapter extends BaseQuickAdapter<ParticipativeEvents.ParticipativeEventsBean,
        AutoBaseViewHolder> {
    private Context mContext;
    private OnItemClickListener mItemClickListener = null;
    /**
     * One popup is shared by all rows; each "more" tap shows it at the tapped view and replaces
     * its item listener.
     */
    private CustomAttachPopup mCustomAttachPopup = null;

    public EventsViewAdapter(Context context) {
        super(R.layout.item_events_view);
        this.mContext = context;
    }

    /**
     * Replaces the shared popup with a new one built from subscript; later "more" taps show the
     * new instance.
     */
    public void updateStatus(int subscript) {
        mCustomAttachPopup = new CustomAttachPopup(mContext, subscript);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ParticipativeEvents.ParticipativeEventsBean item) {
        TextView tv_title = helper.getView(io.rong.imkit.R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_examine = helper.getView(R.id.tv_examine);
        TextView tv_time = helper.getView(R.id.tv_time);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_more = helper.getView(R.id.tv_more);

        tv_title.setText(item.getTitle());
        tv_name.setText(item.getSectionName());
        tv_time.setText(item.getCreateTime());
//        0 待审核 | 1 审核通过  |  2  未通过(底色灰色)
        if (item.getMsgState().equals("1")) {
            // auditState "0" is pending and "2" is rejected; "1" moves on to the registration
            // result below.
            switch (item.getAuditState()) {
                case "0":
                    tv_examine.setVisibility(View.VISIBLE);
                    tv_examine.setBackgroundResource(R.drawable.bg_forum_examine);
                    tv_examine.setTextColor(mContext.getResources().getColor(R.color.color3));
                    tv_examine.setText("待审核");
                    break;
//         0 开始报名（底色蓝色）  ，  1  未开始  | 2   结束报名（灰色）
                case "1":
                    // For an approved post, result "0" gives the blue open tag, while "1" and "2"
                    // share the gray not-passed style and differ only in text.
                    switch (item.getResult()) {
                        case "0":
                            tv_examine.setVisibility(View.VISIBLE);
                            tv_examine.setBackgroundResource(R.drawable.ba_forum_blue);
                            tv_examine.setTextColor(mContext.getResources().getColor(R.color.color12));
                            tv_examine.setText("报名中");
                            break;
                        case "1":
                            tv_examine.setVisibility(View.VISIBLE);
                            tv_examine.setBackgroundResource(R.drawable.ba_forum_not_pass);
                            tv_examine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                            tv_examine.setText("未开始");
                            break;
                        case "2":
                            tv_examine.setVisibility(View.VISIBLE);
                            tv_examine.setBackgroundResource(R.drawable.ba_forum_not_pass);
                            tv_examine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                            tv_examine.setText("已结束");
                            break;
                    }

                    break;
                case "2":
                    tv_examine.setVisibility(View.VISIBLE);
                    tv_examine.setBackgroundResource(R.drawable.ba_forum_not_pass);
                    tv_examine.setTextColor(mContext.getResources().getColor(R.color.gray_main_text_color));
                    tv_examine.setText("未通过");
                    break;
            }
        } else {
            // Every non-published state shares the draft look: bg_forum_draft with color10 text.
            tv_examine.setVisibility(View.VISIBLE);
            tv_examine.setBackgroundResource(R.drawable.bg_forum_draft);
            tv_examine.setTextColor(mContext.getResources().getColor(R.color.color10));
            tv_examine.setText("草稿");
        }
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });

        // Built once per bind and used by this row's "more" tap. The popup attaches to ll_item and
        // draws no shadow behind itself.
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .watchView(ll_item)
                .hasShadowBg(false);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown first and its listener set afterwards. Because the listener
                // is replaced on each tap, delete and copy report the position of the row tapped
                // last.
                builder.atView(v).asCustom(mCustomAttachPopup).show();
                mCustomAttachPopup.setItemClickListener(new CustomAttachPopup.OnItemClickListener() {
                    @Override
                    public void onDeleteItemClick() {
                        mItemClickListener.onDeleteItemClick(helper.getLayoutPosition());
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
     * Must be called before any row can be tapped, since the click handlers call this listener
     * directly.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onDeleteItemClick(int position);

        void onCopyItemClick(int position);

        void onItemClick(int position);
    }
}
