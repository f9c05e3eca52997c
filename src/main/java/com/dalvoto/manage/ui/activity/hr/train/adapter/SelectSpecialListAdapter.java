/*
 * Binds each SpecialFaBean into a row of a selectable list of special trainings, reusing a
 * budget-record item layout. It relabels that layout's four rows and fills in only the training
 * title. A checked or unchecked icon mirrors the bean's selection flag. The detail text is
 * registered as a child click target, so taps on it are reported apart from a tap on the whole
 * row.
 */
package com.dalvoto.manage.ui.activity.hr.train.adapter;

import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialFaBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectSpecialListAdapter extends BaseQuickAdapter<SpecialFaBean, AutoBaseViewHolder> {

    public SelectSpecialListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, SpecialFaBean item) {
        TextViewDetailItemGroup yearMonthLayout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeLayout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPriceLayout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPriceLayout = helper.getView(R.id.yearRemainderPrice_layout);
        // Only the title row gets a right-hand value; the year, planned course and lecturer rows
        // receive their left labels alone.
        yearMonthLayout.setLeftText("培训主题：");
        yearMonthLayout.setRightText(item.getSpecialTrainTitle());
        departBudgetTypeLayout.setLeftText("年份：");
        remainderPriceLayout.setLeftText("计划培训课程：");
        yearRemainderPriceLayout.setLeftText("培训讲师：");
        helper.setGone(R.id.subordinate_image, false);
        helper.setGone(R.id.detail_tv, true);
        // Taps on this view go to the adapter's child-click listener instead of its item-click
        // listener.
        helper.addOnClickListener(R.id.detail_tv);
        // The icon is chosen again on every bind, so a recycled row never keeps the previous
        // item's check state.
        if (item.isSelect()){
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        }else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }

}
