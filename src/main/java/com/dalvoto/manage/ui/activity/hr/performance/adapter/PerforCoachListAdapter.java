/*
 * Renders performance-coaching entries into item_perfor_coach_list rows. BaseQuickAdapter hands
 * each DataBean to convert with a row holder, and convert copies five bean strings into five
 * label-value groups.
 */
package com.dalvoto.manage.ui.activity.hr.performance.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCoachListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Uses the same DataBean type as InterviewNoticeListAdapter but reads the title, department and
 * employee-name getters rather than the interview fields.
 */
public class PerforCoachListAdapter extends BaseQuickAdapter<PerforCoachListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public PerforCoachListAdapter(Context context) {
        super(R.layout.item_perfor_coach_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, PerforCoachListBean.DataBean item) {
        TextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
        TextViewDetailItemGroup departNameLayout = helper.getView(R.id.departName_layout);
        TextViewDetailItemGroup employeeNameLayout = helper.getView(R.id.employeeName_layout);
        TextViewDetailItemGroup createNameLayout = helper.getView(R.id.createName_layout);
        TextViewDetailItemGroup createTimeLayout = helper.getView(R.id.createTime_layout);
        // No formatting or fallback is applied, so each getter's value appears as it is on the
        // right of its row.
        titleLayout.setRightText(item.getTitle());
        departNameLayout.setRightText(item.getDepartName());
        employeeNameLayout.setRightText(item.getEmployeeName());
        createNameLayout.setRightText(item.getCreateName());
        createTimeLayout.setRightText(item.getCreateTime());
    }
}
