/*
 * Shows each course in the shared row layout as a name, sequence and job-type row, and hides the
 * fourth row. As in the sibling adapters, taps on the detail view are routed to the adapter's
 * child-click listener, and the check icon mirrors the bean's selection flag.
 */
package com.dalvoto.manage.ui.activity.hr.train.adapter;

import android.view.View;

import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectKCListAdapter extends BaseQuickAdapter<TrainKcBean, AutoBaseViewHolder> {
    public SelectKCListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, TrainKcBean item) {
        TextViewDetailItemGroup yearMonth_layout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPrice_layout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout = helper.getView(R.id.yearRemainderPrice_layout);
        yearMonth_layout.setLeftText("课程名称：");
        yearMonth_layout.setRightText(item.getText());
        departBudgetTypeName_layout.setLeftText("序列：");
        departBudgetTypeName_layout.setRightText(item.getPosSequenceName());
        remainderPrice_layout.setLeftText("职类：");
        remainderPrice_layout.setRightText(item.getPosTypeName());
        // The fourth row is hidden on every bind and never made visible again here, so course rows
        // always show just three fields.
        yearRemainderPrice_layout.setVisibility(View.GONE);

        // Hides the subordinate image and shows the detail text; the second argument of setGone is
        // the visibility flag, so false means gone.
        helper.setGone(R.id.subordinate_image,false).setGone(R.id.detail_tv,true);
        helper.addOnClickListener(R.id.detail_tv);

        // Both branches assign the icon so a reused row holder always reflects this item's
        // isSelect value rather than an earlier one.
        if (item.isSelect())
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        else
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
    }
}
