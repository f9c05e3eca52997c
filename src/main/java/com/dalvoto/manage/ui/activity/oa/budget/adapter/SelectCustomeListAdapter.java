/*
 * Renders customer entries into rows of a layout that also holds budget record fields. Its four
 * label/value rows are relabelled for customer name, address, contact person and contact phone.
 * BaseQuickAdapter calls convert for each visible row. addOnClickListener routes taps on detail_tv
 * to the adapter's child-click handler, so the owning screen can react per item. The selection
 * icon follows item.isSelect(), so toggling that flag and refreshing the row changes the check
 * mark.
 */
package com.dalvoto.manage.ui.activity.oa.budget.adapter;

import com.dalvoto.manage.model.bean.OA.weikang.CustomListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectCustomeListAdapter extends BaseQuickAdapter<CustomListBean.DataDTO, AutoBaseViewHolder> {
    public SelectCustomeListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }
    @Override
    protected void convert(AutoBaseViewHolder helper, CustomListBean.DataDTO item) {
        // The view ids come from the budget record layout, so each one is reused here for a
        // customer field.
        TextViewDetailItemGroup yearMonth_layout = (TextViewDetailItemGroup) helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.yearRemainderPrice_layout);
        yearMonth_layout.setLeftText("客户名称：");
        yearMonth_layout.setRightText(item.getCustomerName());

        departBudgetTypeName_layout.setLeftText("客户地址：");
        departBudgetTypeName_layout.setRightText(item.getServiceAddr());

        remainderPrice_layout.setLeftText("客户联系人：");
        remainderPrice_layout.setRightText(item.getLinkMan());

        yearRemainderPrice_layout.setLeftText("联系人电话：");
        yearRemainderPrice_layout.setRightText(item.getTel());

        // Hides the subordinate image and shows the detail text, following BaseQuickAdapter's
        // setGone semantics, where true means visible.
        helper.setGone(R.id.subordinate_image, false)
                .setGone(R.id.detail_tv, true);
        helper.addOnClickListener(R.id.detail_tv);
        // Both branches set an icon, so a recycled row never keeps the check mark of the item it
        // showed before.
        if (item.isSelect()){
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        }else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }
}
