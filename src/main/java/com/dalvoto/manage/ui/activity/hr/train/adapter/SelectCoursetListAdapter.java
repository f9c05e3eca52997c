/*
 * Renders each training scheme in the shared row layout, showing its theme, year, planned course
 * and lecturer name in the first four label/value rows. The extra rows keep whatever visibility
 * the layout gives them. A tap on the detail view goes to the adapter's child-click listener, and
 * the check icon follows the bean's selection flag.
 */
package com.dalvoto.manage.ui.activity.hr.train.adapter;

import com.dalvoto.manage.ui.activity.hr.train.bean.TrainSchemeBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectCoursetListAdapter extends BaseQuickAdapter<TrainSchemeBean, AutoBaseViewHolder> {
    public SelectCoursetListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, TrainSchemeBean item) {
        TextViewDetailItemGroup yearMonth_layout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPrice_layout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout = helper.getView(R.id.yearRemainderPrice_layout);
        yearMonth_layout.setLeftText("培训主题：");
        yearMonth_layout.setRightText(item.getTrainPlanTitle());
        departBudgetTypeName_layout.setLeftText("年份：");
        departBudgetTypeName_layout.setRightText(item.getTrainPlanYear());
        remainderPrice_layout.setLeftText("计划培训课程：");
        remainderPrice_layout.setRightText(item.getTrainCourseName());
        yearRemainderPrice_layout.setLeftText("培训讲师：");
        yearRemainderPrice_layout.setRightText(item.getTrainPlanPrincipalName());

        // The subordinate image is hidden (setGone with false) and the detail text is shown
        // (setGone with true), which leaves the detail view available as the tap target.
        helper.setGone(R.id.subordinate_image,false).setGone(R.id.detail_tv,true);
        helper.addOnClickListener(R.id.detail_tv);

        // The icon is read from the bean on every bind, so a toggled isSelect is drawn as soon as
        // the row is refreshed, and a recycled row cannot show a stale state.
        if (item.isSelect())
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        else
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);

    }
}
