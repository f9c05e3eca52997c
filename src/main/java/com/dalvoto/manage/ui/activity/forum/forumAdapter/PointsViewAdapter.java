/*
 * Lists points records, putting each record's description text, the time the points were earned
 * and the description value into three text views as they come.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.IntegralDetail;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *积分信息
 */
public class PointsViewAdapter extends BaseQuickAdapter<IntegralDetail.IntegralDetailBean, AutoBaseViewHolder> {
    private Context mContext;

    public PointsViewAdapter(Context context) {
        super(R.layout.item_points_view);
         this.mContext=context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, IntegralDetail.IntegralDetailBean item) {
        TextView tv_name_points=helper.getView(R.id.tv_name_points);
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_num=helper.getView(R.id.tv_num);

        tv_name_points.setText(item.getDescriptionTypeText());
        tv_time.setText(item.getGetIntegralTime());
        // The value string goes straight into the view, so any sign or unit must already be part
        // of it.
        tv_num.setText(item.getDescriptionValue());
    }
}
