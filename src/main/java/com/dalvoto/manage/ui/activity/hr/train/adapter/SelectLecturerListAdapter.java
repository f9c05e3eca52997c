/*
 * Fills the shared row layout for each lecturer with name, phone, email, level and allowance. The
 * lecturer-type row is hidden on every bind, while the two extra rows are forced visible.
 * Selection is drawn as a checked or unchecked icon from the bean, and taps on the detail view go
 * to the adapter's child-click listener.
 */
package com.dalvoto.manage.ui.activity.hr.train.adapter;

import android.view.View;

import com.dalvoto.manage.ui.activity.hr.train.bean.LecturerBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectLecturerListAdapter extends BaseQuickAdapter<LecturerBean, AutoBaseViewHolder> {
    public SelectLecturerListAdapter() {
        super(R.layout.item_budget_depart_month_record_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, LecturerBean item) {
        TextViewDetailItemGroup yearMonth_layout = helper.getView(R.id.yearMonth_layout);
        TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
        TextViewDetailItemGroup remainderPrice_layout = helper.getView(R.id.remainderPrice_layout);
        TextViewDetailItemGroup yearRemainderPrice_layout = helper.getView(R.id.yearRemainderPrice_layout);
        TextViewDetailItemGroup name_one_layout = helper.getView(R.id.name_one_layout);
        TextViewDetailItemGroup name_two_layout = helper.getView(R.id.name_two_layout);
        // The extra rows are forced visible and the type row is forced gone on every bind, so each
        // row's visibility is the same for every lecturer regardless of which holder is reused.
        name_one_layout.setVisibility(View.VISIBLE);
        name_two_layout.setVisibility(View.VISIBLE);
        departBudgetTypeName_layout.setVisibility(View.GONE);
        yearMonth_layout.setLeftText("讲师姓名：");
        yearMonth_layout.setRightText(item.getText());
        // The text is set on a row hidden just above, so the lecturer type is not displayed on
        // screen.
        departBudgetTypeName_layout.setLeftText("讲师类型：");
        departBudgetTypeName_layout.setRightText(item.getLecturerTypeText());
        remainderPrice_layout.setLeftText("电话：");
        remainderPrice_layout.setRightText(item.getMobilePhone());
        yearRemainderPrice_layout.setLeftText("邮箱：");
        yearRemainderPrice_layout.setRightText(item.getEmail());
        name_one_layout.setLeftText("讲师级别：");
        name_one_layout.setRightText(item.getLecturerLevelText());
        name_two_layout.setLeftText("讲师津贴：");
        name_two_layout.setRightText(item.getLecturerPay());


        // setGone(id, false) hides the subordinate image and setGone(id, true) shows the detail
        // text that serves as the tap target.
        helper.setGone(R.id.subordinate_image,false).setGone(R.id.detail_tv,true);
        helper.addOnClickListener(R.id.detail_tv);

        // The check icon is reassigned on each bind from isSelect, so changing the flag and
        // refreshing the row is enough to update it.
        if (item.isSelect())
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        else
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
    }
}
