/*
 * Binds medal award records into rows. Each row loads the recipient's avatar through GlideUtils
 * into a round image view and shows the name and send time. It also shows the validity and the
 * reason, each after a fixed label. The context passed to the constructor is kept for the image
 * load.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.DetailsOfTheMedal;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DetailsOfTheMedalAdapter extends BaseQuickAdapter<DetailsOfTheMedal.DetailsOfTheMedalBean.DetailsOfTheMedalBeanList,
        AutoBaseViewHolder> {
    private Context mContext;
    public DetailsOfTheMedalAdapter(Context context) {
        super(R.layout.item_details_of_the_medal);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, DetailsOfTheMedal.DetailsOfTheMedalBean.DetailsOfTheMedalBeanList item) {
        XCRoundImageView headerView = helper.getView(R.id.main_my_header_iv);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSendTime = helper.getView(R.id.tv_sendTime);
        TextView tvTermOfValidity = helper.getView(R.id.tv_termOfValidity);
        TextView tvSendReason = helper.getView(R.id.tvv_sendReason);

        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), headerView,
                R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        tvName.setText(item.getAnonymousName());
        tvSendTime.setText(item.getSendTime());
        // Labels are joined by concatenation, so a null validity or reason shows as the word null
        // after its label.
        tvTermOfValidity.setText("有效期：" + item.getTermOfValidity());
        tvSendReason.setText("颁发理由：" + item.getSendReason());

    }
}
