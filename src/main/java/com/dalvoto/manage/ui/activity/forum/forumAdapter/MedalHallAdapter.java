/*
 * Lists medals in the medal hall, each row showing the medal's picture in two image views and its
 * name. A tap on the whole row sends the medal's id, not its position, to the listener registered
 * with setItemClickListener. Images go through the GlideUtils circle loader, with menu_error_icon
 * as both placeholder and error image.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.MedalHallBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 勋章中心
 */
public class MedalHallAdapter extends BaseQuickAdapter<MedalHallBean.MedalHallBeanInfo, AutoBaseViewHolder> {

    private Context mContext;

    public MedalHallAdapter(Context context) {
        super(R.layout.item_medal_hall);
        this.mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, MedalHallBean.MedalHallBeanInfo item) {

        LinearLayout ll_overall_situation=helper.getView(R.id.ll_overall_situation);
        ImageView im_iamge=helper.getView(R.id.im_iamge);
        ImageView im_iamge1=helper.getView(R.id.im_iamge1);
        TextView tv_name=helper.getView(R.id.tv_name);
        //勋章图标
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,  item.getPicturePath(), im_iamge, R.mipmap.menu_error_icon, R.mipmap.menu_error_icon);
        // The same picture path is loaded into the second image view as well.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,  item.getPicturePath(), im_iamge1, R.mipmap.menu_error_icon, R.mipmap.menu_error_icon);
        //勋章名称
        tv_name.setText(item.getMedalName());

        ll_overall_situation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the item's id keeps the tap tied to this medal even if rows move.
                mItemClickListener.onItemClick(item.getId());
            }
        });


    }

    public interface OnItemClickListener {
         void onItemClick(String id);
    }

    private MedalHallAdapter.OnItemClickListener mItemClickListener = null; // RecyclerView Item的监听事件

    //实现回调
    public void setItemClickListener(MedalHallAdapter.OnItemClickListener itemClickListener) {
        // The row tap handler calls this listener directly, so it must be set before a row is
        // tapped.
        this.mItemClickListener = itemClickListener;
    }

}
