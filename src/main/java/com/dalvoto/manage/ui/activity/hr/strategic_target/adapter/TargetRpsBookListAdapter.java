/*
 * Fills each target-responsibility-book row of item_target_rps_book_list. The title is composed
 * from the signer's name and department with a fixed suffix. The start date, end date, state text
 * and sign date are copied straight from the item.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.TargetRpsBookListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TargetRpsBookListAdapter extends BaseQuickAdapter<TargetRpsBookListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public TargetRpsBookListAdapter(Context context) {
        super(R.layout.item_target_rps_book_list);
        this.mContext = context;
    }

    @Override
    protected void convert(final AutoBaseViewHolder helper, TargetRpsBookListBean.DataBean item) {
        TextViewDetailItemGroup titleLayout = (TextViewDetailItemGroup) helper.getView(R.id.title_layout);
        TextViewDetailItemGroup checkStartDateLayout = (TextViewDetailItemGroup) helper.getView(R.id.checkStartDate_layout);
        TextViewDetailItemGroup checkEndDateLayout = (TextViewDetailItemGroup) helper.getView(R.id.checkEndDate_layout);
        TextViewDetailItemGroup stateLayout = (TextViewDetailItemGroup) helper.getView(R.id.state_layout);
        TextViewDetailItemGroup signDateLayout = (TextViewDetailItemGroup) helper.getView(R.id.signDate_layout);
        // The title is built rather than read. A signer name A and department B give "A(B)-目标责任书".
        // If either value is null, string concatenation makes it appear as the text null.
        titleLayout.setRightText(item.getSignEmplName() + "(" + item.getDepartName() + ")" + "-目标责任书");
        // Dates and state text are passed through unchanged; no formatting happens here.
        checkStartDateLayout.setRightText(item.getCheckStartDate());
        checkEndDateLayout.setRightText(item.getCheckEndDate());
        stateLayout.setRightText(item.getStateText());
        signDateLayout.setRightText(item.getSignDate());
    }
}
