/*
 * Binds EvaluationStageInfo items to a shared three-row detail layout, relabelling the rows to
 * show stage, target and remark and hiding the fourth row. The check icon on each row follows the
 * item's select flag.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.adapter;

import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectStageListAdapter extends BaseQuickAdapter<EvaluationStageInfo, AutoBaseViewHolder> {

    public SelectStageListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }


    /**
     * Every view is set on each bind because rows are recycled. Without the else branch, a reused
     * row could keep the previous item's checked icon.
     */
    @Override
    protected void convert(AutoBaseViewHolder helper, EvaluationStageInfo item) {

        TextView detailTv = helper.getView(R.id.detail_tv);

        TextViewDetailItemGroup yearMonthLayout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeNameLayout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPriceLayout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPriceLayout = helper.getView(R.id.yearRemainderPrice_layout);

        yearMonthLayout.setLeftText("阶段：");
        yearMonthLayout.setRightText(item.getStage());


        departBudgetTypeNameLayout.setLeftText("目标：");
        departBudgetTypeNameLayout.setRightText(item.getTarget());


        remainderPriceLayout.setLeftText("备注：");
        remainderPriceLayout.setRightText(item.getRemark());
        detailTv.setVisibility(View.GONE);
        yearRemainderPriceLayout.setVisibility(View.GONE);
        helper.setGone(R.id.subordinate_image, false).setGone(R.id.detail_tv, true);
        // Sends taps on detail_tv to the adapter's item-child click listener instead of the
        // whole-row click.
        helper.addOnClickListener(R.id.detail_tv);

        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }


    }
}
