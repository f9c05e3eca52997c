/*
 * Binds each performance merit-pay entry to one item_grade_list row. BaseQuickAdapter calls
 * convert with a holder for each row. convert looks up the row's label groups and writes the
 * entry's name, source type, year-month, score and two done/not-done flags into them.
 */
package com.dalvoto.manage.ui.activity.hr.performance.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.performance.bean.PrefMeritpayListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GradeListAdapter extends BaseQuickAdapter<PrefMeritpayListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    /**
     * The row layout is fixed here for every row, and the context is kept in mContext.
     */
    public GradeListAdapter(Context context) {
        super(R.layout.item_grade_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, PrefMeritpayListBean.DataBean item) {
        TextViewDetailItemGroup employeeNameLayout = helper.getView(R.id.employeeName_layout);
        TextViewDetailItemGroup fromTypeLayout = helper.getView(R.id.fromType_layout);
        TextViewDetailItemGroup yearMonthLayout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup scoreLayout = helper.getView(R.id.score_layout);
        TextViewLeftRightDetailItemGroup perforCoachCountLayout = helper.getView(R.id.perforCoachCount_layout);
        employeeNameLayout.setRightText(item.getEmployeeName());
        fromTypeLayout.setRightText(item.getFromTypeText());
        yearMonthLayout.setRightText(item.getEmployeeName());
        // The score gets 分 appended, so a score of 85 is shown as 85分.
        scoreLayout.setRightText(item.getScore()+"分");
        // Year and month are joined with a hyphen and no padding, so month 7 stays 7. This is the
        // value the year-month row is left showing.
        yearMonthLayout.setRightText(item.getYear() + "-" + item.getMonth());
        // Only the exact string "0" counts as none. A coaching count of "0" shows 未辅导 (not
        // coached), and any other string, such as "2", shows 已辅导. The interview-notice count maps
        // the same way to 未面谈 or 已面谈.
        perforCoachCountLayout.setOneRightText(item.getPerforCoachCount().equals("0") ? "未辅导" : "已辅导");
        perforCoachCountLayout.setTwoRightText(item.getInterviewNoticeCount().equals("0") ? "未面谈" : "已面谈");
    }
}
