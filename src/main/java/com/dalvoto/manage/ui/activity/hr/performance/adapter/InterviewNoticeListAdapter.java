/*
 * Adapts interview-notice entries to item_interview_notice_list rows. The entries are
 * PerforCoachListBean.DataBean, the element type the coaching list adapter also uses, but convert
 * reads the check-info title, getEmplName and the interview time instead.
 */
package com.dalvoto.manage.ui.activity.hr.performance.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCoachListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class InterviewNoticeListAdapter extends BaseQuickAdapter<PerforCoachListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    /**
     * Passing the row layout to the superclass lets BaseQuickAdapter inflate it for each row,
     * while the context is only stored.
     */
    public InterviewNoticeListAdapter(Context context) {
        super(R.layout.item_interview_notice_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, PerforCoachListBean.DataBean item) {
        TextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
        TextViewDetailItemGroup employeeNameLayout = helper.getView(R.id.employeeName_layout);
        TextViewDetailItemGroup interviewTimeLayout = helper.getView(R.id.interviewTime_layout);
        TextViewDetailItemGroup createNameLayout = helper.getView(R.id.createName_layout);
        TextViewDetailItemGroup createTimeLayout = helper.getView(R.id.createTime_layout);
        // Each of the five strings goes unchanged into the right side of its label group, so
        // whatever the bean holds, even an empty string, is what the row shows.
        titleLayout.setRightText(item.getCheckInfoTitle());
        employeeNameLayout.setRightText(item.getEmplName());
        interviewTimeLayout.setRightText(item.getInterviewTime());
        createNameLayout.setRightText(item.getCreateName());
        createTimeLayout.setRightText(item.getCreateTime());
    }

}
