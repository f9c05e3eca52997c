/*
 * Binds collected-post rows in a list. Each row shows the title, a counts line built from the
 * view, comment and collect numbers, the collect time and a round avatar. A tap on the row reaches
 * the registered listener as onItemClick. The more button opens a popup whose copy and uncollect
 * choices are forwarded as onCopyItemClick and onDeleteItemClick. Every callback passes the
 * holder's current layout position, so the receiver looks up the item itself. The handlers call
 * the listener directly, so setItemClickListener must run before any tap.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.CollectData;
import com.dalvoto.manage.ui.activity.forum.xpopup.CollectPopup;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

public class CollectViewAdapter extends BaseQuickAdapter<CollectData.CollectDataBean, AutoBaseViewHolder> {
    private Context mContext;
    private CollectViewAdapter.OnItemClickListener mItemClickListener = null;
    /**
     * Replaced with a new popup on every bind, so it holds the one made for the most recently
     * bound row. Every row's more button shows this shared instance.
     */
    private CollectPopup mCollectPopup = null;

    public CollectViewAdapter(Context context) {
        super(R.layout.item_collect_view);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, CollectData.CollectDataBean item) {
        TextView tvTitle = helper.getView(io.rong.imkit.R.id.tv_title);
        TextView tvNum = helper.getView(R.id.tv_num);
        XCRoundImageView headerView = helper.getView(R.id.main_my_header_iv);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        TextView tvMore = helper.getView(R.id.tv_more);
        tvTitle.setText(item.getTitle());
        // Counts are joined by string concatenation. For example, 120 views, 4 comments and 9
        // collects give each number followed by its label, separated by dots.
        tvNum.setText(item.getViewNumber() + "浏览 · " + item.getCommentsCount() + "评论 · " + item.getCollectCount() + "收藏");
        tvTime.setText(item.getCollectTime());
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), headerView,
                R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });

        mCollectPopup = new CollectPopup(mContext);
        // The builder watches the row and is anchored at the tapped view, so the popup appears
        // beside the more button. No shadow background is drawn.
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .watchView(llItem)
                .hasShadowBg(false);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.atView(v).asCustom(mCollectPopup).show();
                // The popup's listener is set again on each tap, so copy and uncollect report the
                // position of the row that was just tapped.
                mCollectPopup.setItemClickListener(new CollectPopup.OnItemClickListener() {
                    /**
                     * 复制
                     */
                    @Override
                    public void onCopyItemClick() {
                        mItemClickListener.onCopyItemClick(helper.getLayoutPosition());
                    }

                    /**
                     * 取消收藏
                     */
                    @Override
                    public void onUncollecttemClick() {
                        mItemClickListener.onDeleteItemClick(helper.getLayoutPosition());
                    }
                });
            }
        });
    }

    public void setItemClickListener(CollectViewAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCopyItemClick(int position);

        void onDeleteItemClick(int position);

    }
}
