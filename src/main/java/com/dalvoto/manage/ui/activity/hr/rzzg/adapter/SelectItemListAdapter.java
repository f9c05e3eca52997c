/*
 * Binds one selectable row of the position-lookup picker, filling a shared detail-row layout
 * according to which list is being picked. The hosting screen calls setItemType once with a code
 * from 1 to 5 before data arrives, and convert reads that code on every bind to choose the
 * left-hand labels and the right-hand value. Rows show the item text plus either its remark or its
 * factor value, and a checkbox icon that mirrors the item's select flag.
 */
package com.dalvoto.manage.ui.activity.hr.rzzg.adapter;

import android.view.View;

import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectItemListAdapter extends BaseQuickAdapter<PoliticalTypeListBean.ListData, AutoBaseViewHolder> {

    /**
     * Picker code: 1 sequence, 2 job category, 3 job rank, 4 job grade, 5 coefficient level; the
     * default 0 matches no branch in convert, so the layout's own labels remain.
     */
    public int itemType = 0;

    public SelectItemListAdapter() {
        // Reuses a budget record row layout, so convert must hide the rows and the image this
        // picker does not need.
        super(R.layout.item_budget_depart_month_record_list);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, final PoliticalTypeListBean.ListData item) {
        TextViewDetailItemGroup v_yearMonth = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup v_remainderPrice = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout =
                helper.getView(R.id.yearRemainderPrice_layout);

        // Labels are set on every bind because recycled rows carry over whatever the previous item
        // left.
        if (itemType == 1) {
            v_yearMonth.setLeftText("序列名称：");
            v_remainderPrice.setRightText(item.getRemark());
            v_remainderPrice.setLeftText("备注：");
        } else if (itemType == 2) {
            v_yearMonth.setLeftText("职类名称：");
            v_remainderPrice.setRightText(item.getRemark());
            v_remainderPrice.setLeftText("备注：");
        } else if (itemType == 3) {
            v_yearMonth.setLeftText("职级名称：");
            v_remainderPrice.setRightText(item.getRemark());
            v_remainderPrice.setLeftText("备注：");
        } else if (itemType == 4) {
            v_yearMonth.setLeftText("职等名称：");
            v_remainderPrice.setRightText(item.getRemark());
            v_remainderPrice.setLeftText("备注：");
        } else if (itemType == 5) {
            v_yearMonth.setLeftText("等级：");
            v_remainderPrice.setLeftText("系数：");
            v_remainderPrice.setRightText(item.getFactorValue());
        }

        v_yearMonth.setRightText(item.getText());
        // Only the first two detail rows are used; the other two are removed from layout, not just
        // made invisible.
        departBudgetTypeName_layout.setVisibility(View.GONE);
        yearRemainderPrice_layout.setVisibility(View.GONE);
        // With the library's setGone, passing false sets the view to GONE.
        helper.setGone(R.id.subordinate_image, false);
        // Registers the detail text as a child click target, so taps on it reach the adapter's
        // child-click listener rather than the row click.
        helper.addOnClickListener(R.id.detail_tv);

        // The icon only reflects the select flag; toggling it happens in the activity, which then
        // refreshes the whole list.
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }
}
