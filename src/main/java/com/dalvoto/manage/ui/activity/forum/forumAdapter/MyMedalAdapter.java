/*
 * Lists the user's own medals; each row shows the medal's circular image, its name, the reason it
 * was given and the time it was received.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.MedalData;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 我的勋章adapter
 */
public class MyMedalAdapter extends BaseQuickAdapter<MedalData.MedalDataBean.MedalDataBeanInfo, AutoBaseViewHolder> {
    private Context mContext;

    public MyMedalAdapter(Context context) {
        super(R.layout.item_my_medal);
        this.mContext=context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, MedalData.MedalDataBean.MedalDataBeanInfo item) {
        ImageView iv_medal_icon=helper.getView(R.id.iv_medal_icon);
        TextView tv_medal_name=helper.getView(R.id.tv_medal_name);
        TextView tv_get_an_introduction=helper.getView(R.id.tv_get_an_introduction);
        TextView tv_acquisition_time=helper.getView(R.id.tv_acquisition_time);

        // menu_error_icon serves as both placeholder and error image when the picture path does
        // not load.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,  item.getPicturePath(), iv_medal_icon, R.mipmap.menu_error_icon, R.mipmap.menu_error_icon);
        tv_medal_name.setText(item.getMedalName());
        tv_get_an_introduction.setText(item.getSendReason());
        // The creation time is shown exactly as the bean supplies it, with no formatting.
        tv_acquisition_time.setText(item.getCreateTime());
    }
}
