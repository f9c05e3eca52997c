/*
 * Shows one circular medal image per item from its picture path, with menu_error_icon as both
 * placeholder and error image.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalvoto.manage.ui.activity.forum.bean.MedalData;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 勋章中心
 */
public class MedalAdapter extends BaseQuickAdapter<MedalData.MedalDataBean.MedalDataBeanInfo, AutoBaseViewHolder> {

    /**
     * Context handed to GlideUtils for each image load.
     */
    private Context mContext;

    public MedalAdapter(Context context) {
        super(R.layout.item_medal_adapter);
        this.mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, MedalData.MedalDataBean.MedalDataBeanInfo item) {

        ImageView im_medal=helper.getView(R.id.iv_medal);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,  item.getPicturePath(), im_medal, R.mipmap.menu_error_icon, R.mipmap.menu_error_icon);
    }


}
