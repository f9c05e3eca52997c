/*
 * Binds each special-training plan into one reused row layout, filling six label/value rows with
 * its title, year, start and end time, background and purpose. Each row also gets a checked or
 * unchecked icon drawn from the item's selection flag, and taps on its detail view are reported to
 * the adapter's child-click listener.
 */
package com.dalvoto.manage.ui.activity.hr.train.adapter;

import android.view.View;

import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelecSpfaListAdapter extends BaseQuickAdapter<SpecialTrainListBean, AutoBaseViewHolder> {
    public SelecSpfaListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, SpecialTrainListBean item) {
        TextViewDetailItemGroup yearMonth_layout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPrice_layout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout = helper.getView(R.id.yearRemainderPrice_layout);
        TextViewDetailItemGroup name_one_layout = helper.getView(R.id.name_one_layout);
        TextViewDetailItemGroup name_two_layout = helper.getView(R.id.name_two_layout);
        // The two extra rows are made visible on every bind, so they show whatever visibility the
        // shared layout gives them by default.
        name_one_layout.setVisibility(View.VISIBLE);
        name_two_layout.setVisibility(View.VISIBLE);
        yearMonth_layout.setLeftText("培训方案标题：");
        yearMonth_layout.setRightText(item.getSpecialTrainTitle());
        departBudgetTypeName_layout.setLeftText("年份：");
        departBudgetTypeName_layout.setRightText(item.getSpecialTrainYear());
        remainderPrice_layout.setLeftText("开始时间：");
        remainderPrice_layout.setRightText(item.getSpecialTrainStartTime());
        yearRemainderPrice_layout.setLeftText("结束时间：");
        yearRemainderPrice_layout.setRightText(item.getSpecialTrainEndTime());
        name_one_layout.setLeftText("背景：");
        name_one_layout.setRightText(item.getBackdrop());
        name_two_layout.setLeftText("目的：");
        name_two_layout.setRightText(item.getPurpose());


        // setGone(id, false) hides a view and setGone(id, true) shows it, so the subordinate image
        // is removed and the detail text is shown; each call returns the holder, which allows the
        // chaining.
        helper.setGone(R.id.subordinate_image,false).setGone(R.id.detail_tv,true);
        // Registers the detail view so that tapping it reaches the adapter's item-child click
        // listener together with this row's position.
        helper.addOnClickListener(R.id.detail_tv);

        // Both branches set an image, so a recycled row never keeps the previous item's icon;
        // after flipping isSelect, refreshing the row redraws the icon.
        if (item.isSelect())
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        else
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
    }
}
