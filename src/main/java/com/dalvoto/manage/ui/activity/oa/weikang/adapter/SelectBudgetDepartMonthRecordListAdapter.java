/*
 * Binds each budget department month record to one row of the item layout. The row shows the year
 * and month joined by a hyphen, the budget type name, the remaining amount and the year remaining
 * amount. A check icon follows the item's select flag. The host screen owns the selection state
 * and handles taps on the detail text.
 */
package com.dalvoto.manage.ui.activity.oa.weikang.adapter;

import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectBudgetDepartMonthRecordListAdapter extends BaseQuickAdapter<SelectBudgetDepartMonthRecordListBean.DataDTO, AutoBaseViewHolder> {

    public SelectBudgetDepartMonthRecordListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }


    @Override
    protected void convert(AutoBaseViewHolder helper, SelectBudgetDepartMonthRecordListBean.DataDTO item) {
        TextViewDetailItemGroup yearMonthLayout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeNameLayout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPriceLayout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPriceLayout = helper.getView(R.id.yearRemainderPrice_layout);
        // Year and month are joined as given, with no zero padding, so a month of 5 shows as "5"
        // and not "05".
        yearMonthLayout.setRightText(item.getYear() + "-" + item.getMonth());
        departBudgetTypeNameLayout.setRightText(item.getDepartBudgetTypeName());
        remainderPriceLayout.setRightText(item.getRemainderPrice());
        yearRemainderPriceLayout.setRightText(item.getYearRemainderPrice());
        // setGone with false hides the subordinate arrow and with true shows the detail text.
        // addOnClickListener then routes taps on that text to the adapter's child-click listener.
        helper.setGone(R.id.subordinate_image, false)
                .setGone(R.id.detail_tv, true);
        helper.addOnClickListener(R.id.detail_tv);
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }

}
