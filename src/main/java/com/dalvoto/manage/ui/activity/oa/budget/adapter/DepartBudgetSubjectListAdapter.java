/*
 * Shows a list of budget subject records, each with its budget type name, its remark and a
 * selection mark. convert hides the year-month and remainder rows and reuses the
 * yearRemainderPrice row with a remark label. The selected state comes only from each item's
 * isSelect, so toggling it and refreshing is left to the host. The host also receives taps on the
 * detail view.
 */
package com.dalvoto.manage.ui.activity.oa.budget.adapter;

import android.view.View;

import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DepartBudgetSubjectListAdapter extends BaseQuickAdapter<SelectBudgetDepartMonthRecordListBean.DataDTO, AutoBaseViewHolder> {

    public DepartBudgetSubjectListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }


    @Override
    protected void convert(final AutoBaseViewHolder helper, final SelectBudgetDepartMonthRecordListBean.DataDTO item) {

        TextViewDetailItemGroup yearMonth_layout = (TextViewDetailItemGroup) helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.yearRemainderPrice_layout);
        // Year-month and remainder are still filled here, but both rows are hidden a few lines
        // below.
        yearMonth_layout.setRightText(item.getYear()+"-"+item.getMonth());
        departBudgetTypeName_layout.setRightText(item.getDepartBudgetTypeName());
        remainderPrice_layout.setRightText(item.getRemainderPrice());
        // This row is relabelled so it shows the item's remark rather than the value its id names.
        yearRemainderPrice_layout.setLeftText("备注");
        yearRemainderPrice_layout.setRightText(item.getRemark());
        yearMonth_layout.setVisibility(View.GONE);
        remainderPrice_layout.setVisibility(View.GONE);
        // The two setGone calls pass opposite flags, so the subordinate image and the detail view
        // always get opposite visibility.
        helper.setGone(R.id.subordinate_image, false).setGone(R.id.detail_tv, true);
        helper.addOnClickListener(R.id.detail_tv);
        // The icon follows isSelect each time the row binds, so a changed flag shows only after
        // the row is rebound.
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }

    }


}
