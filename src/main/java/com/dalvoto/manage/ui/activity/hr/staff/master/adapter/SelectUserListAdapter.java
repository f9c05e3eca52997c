/*
 * Binds MasterDtBean items to the shared three-row detail layout, showing name, department and
 * position and hiding the fourth row. A check icon on each row follows the item's select flag.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.adapter;

import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectUserListAdapter extends BaseQuickAdapter<MasterDtBean, AutoBaseViewHolder> {

    public SelectUserListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }


    /**
     * All views are set on each bind since view holders are recycled. Both icon branches are
     * needed so a reused row never keeps the previous item's checked state.
     */
    @Override
    protected void convert(AutoBaseViewHolder helper, MasterDtBean item) {

        TextView detailTv = helper.getView(R.id.detail_tv);

        TextViewDetailItemGroup yearMonthLayout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeNameLayout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPriceLayout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPriceLayout = helper.getView(R.id.yearRemainderPrice_layout);

        yearMonthLayout.setLeftText("姓名：");
        yearMonthLayout.setRightText(item.getText());


        departBudgetTypeNameLayout.setLeftText("部门：");
        departBudgetTypeNameLayout.setRightText(item.getDepartName());


        remainderPriceLayout.setLeftText("岗位：");
        remainderPriceLayout.setRightText(item.getPositionName());


        detailTv.setVisibility(View.GONE);
        yearRemainderPriceLayout.setVisibility(View.GONE);
        helper.setGone(R.id.subordinate_image, false).setGone(R.id.detail_tv, true);
        // Taps on detail_tv go to the adapter's item-child click listener, so the host can handle
        // them apart from whole-row clicks.
        helper.addOnClickListener(R.id.detail_tv);

        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }

    }
}
