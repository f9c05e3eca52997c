/*
 * Binds meeting records to item_recruit_meeting_list rows, showing employee, department, position,
 * date, result and notice-sent status in six detail groups. The result and notice status come from
 * the bean's ready-made Text getters, so any mapping from codes to labels happens before the data
 * reaches this adapter.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitMeetingListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecruitMeetingListAdapter extends BaseQuickAdapter<RecruitMeetingListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public RecruitMeetingListAdapter(Context context) {
        super(R.layout.item_recruit_meeting_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, RecruitMeetingListBean.DataBean item) {

        TextViewDetailItemGroup emplNameLayout = helper.getView(R.id.emplName_layout);
        TextViewDetailItemGroup departNameLayout = helper.getView(R.id.departName_layout);
        TextViewDetailItemGroup positionNameLayout = helper.getView(R.id.positionName_layout);
        TextViewDetailItemGroup competityDateLayout = helper.getView(R.id.competityDate_layout);
        TextViewDetailItemGroup competityResultLayout = helper.getView(R.id.competityResult_layout);
        TextViewDetailItemGroup isSendCompetityNoticeLayout = helper.getView(R.id.isSendCompetityNotice_layout);

        emplNameLayout.setRightText(item.getEmplName());
        departNameLayout.setRightText(item.getDepartName());
        positionNameLayout.setRightText(item.getPositionName());
        // The date string is shown exactly as delivered, with no parsing or reformatting.
        competityDateLayout.setRightText(item.getCompetityDate());
        competityResultLayout.setRightText(item.getCompetityResultText());
        isSendCompetityNoticeLayout.setRightText(item.getIsSendCompetityNoticeText());
    }
}
